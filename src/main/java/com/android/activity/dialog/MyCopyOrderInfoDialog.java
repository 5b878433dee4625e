/*
 * Shows an order summary card in a full-width dialog and turns that card into an image that can be
 * saved to the photo gallery or shared. The constructor shows the dialog at once and fills the
 * card from the order: shop title, appointment time, masked phone and address, total, and up to
 * two priced items. On Android Q and later, Save writes through MediaStore. On older versions it
 * first checks storage permissions, then writes a PNG file from a background thread and reports
 * back through the main-thread handler. Share renders the card off the UI thread and hands the
 * result to a listener that returns to the UI thread to share it. Every save and share route draws
 * the card through createViewBitmap, so the card must already be laid out.
 */
package com.android.activity.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.activity.OrderDetailsActivity;
import com.android.bean.OrderDetails;
import com.android.bean.Price;
import com.android.control.MyImageLoader;
import com.android.control.manager.ShareManager;
import com.android.control.tool.BitmapUtil;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.PermissionsChecker;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * @Description 保存订单到本地相册
 */
public class MyCopyOrderInfoDialog implements View.OnClickListener {

	/**
	 * Created and shown in the constructor; every other method works on this same instance.
	 */
	private Dialog mDialog;
	/**
	 * The card view that is rendered into the saved or shared bitmap.
	 */
	private View imageLayout;
	private OrderDetailsActivity activity;
	private OrderDetails orderDetails;
	private DecimalFormat df;
	/**
	 * Total price printed on the card; it is passed in rather than read from orderDetails.
	 */
	private double totalMoneyAll;
	/**
	 * Assigned in toShare before its rendering thread starts; it carries the bitmap from that
	 * thread back to the sharing code.
	 */
	private OnInitShareBitmapListener mListener;
	/**
	 * Created lazily on the first save or share and reused afterwards; the handler and the share
	 * callback cancel it.
	 */
	private MyProgressBarDialog mProgressDialog;

	/**
	 * show() runs before setContentView, and the card root is then stretched to the full screen
	 * width with wrap-content height.
	 */
	public MyCopyOrderInfoDialog(final OrderDetailsActivity activity,
			final OrderDetails orderDetails, double totalMoneyAll) {
		this.activity = activity;
		this.orderDetails = orderDetails;
		this.totalMoneyAll = totalMoneyAll;
		df = Util.getDecimalFormat00();
		mDialog = new Dialog(activity, R.style.dialog_no_title);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.show();
		Window window = mDialog.getWindow();
		window.setContentView(R.layout.view_copy_order_info_dialog);
		window.findViewById(R.id.layout_alert_dialog).setLayoutParams(
				new FrameLayout.LayoutParams(Util
						.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));
		initView(window);
	}

	/**
	 * Runs once from the constructor: binds the three buttons to this listener and fills the card
	 * from orderDetails.
	 */
	private void initView(Window window) {
		imageLayout = window.findViewById(R.id.dialog_copy_order_card_layout);
		window.findViewById(R.id.dialog_copy_order_btn_close).setOnClickListener(this);
		window.findViewById(R.id.dialog_copy_order_btn_save).setOnClickListener(this);
		window.findViewById(R.id.dialog_copy_order_btn_share).setOnClickListener(this);
		ImageView ivIcon = (ImageView) window.findViewById(R.id.dialog_copy_order_iv_icon);
		TextView tvNickName = (TextView) window.findViewById(R.id.dialog_copy_order_tv_shop_name);
		TextView tvTime = (TextView) window.findViewById(R.id.dialog_copy_order_tv_time);
		TextView tvPhone = (TextView) window.findViewById(R.id.dialog_copy_order_tv_phone);
		TextView tvAddress = (TextView) window.findViewById(R.id.dialog_copy_order_tv_address);
		TextView tvTotalBill = (TextView) window.findViewById(R.id.dialog_copy_order_tv_total_bill);
		ImageView bottomIv = (ImageView) window.findViewById(R.id.dialog_copy_order_bottom_iv);
		// The bottom image is the screen width minus 100dp and keeps a 628:216 ratio; for example,
		// a width of 942 px gives 942 / 628 * 216 = 324 px.
		int screenWidth = Util.getScreenWidth(activity);
		ViewGroup.LayoutParams params = bottomIv.getLayoutParams();
		params.width = screenWidth - DisplayUtil.dip2px(activity, 100);
		params.height = (int) (((float)params.width / 628F) * 216F);
		bottomIv.setLayoutParams(params);
		MyImageLoader.getInstance().loadCircleImageE(activity, orderDetails.getServImgUrl(),
				R.mipmap.img_pic_default, ivIcon);
		tvNickName.setText(String.format(Locale.CHINA, "%s 邀你接单", orderDetails.getServiceTitle()));
		// E prints the weekday in parentheses; appointTime is read as epoch milliseconds.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd(E)HH:mm", Locale.CHINA);
		tvTime.setText(sdf.format(new Date(orderDetails.getAppointTime())));
		String buyerPhone = orderDetails.getBuyerPhone();
		// Only 11-character numbers are masked and shown, keeping the first three and last four
		// characters, so 12345678901 becomes 123****8901; any other value leaves the phone view as
		// laid out.
		if (buyerPhone != null && buyerPhone.length() == 11) {
			tvPhone.setText(buyerPhone.substring(0, 3) + "****" +
					buyerPhone.substring(7));
		}
		String address = orderDetails.getAddress();
		// Keeps the first two space-separated parts and hides the rest, so "A B C" shows "A B
		// ***". A null address, or one with fewer than two parts, throws; the exception is caught
		// and the address view is left unchanged.
		try {
			String[] split = address.split(" ");
			tvAddress.setText(split[0] + " " + split[1] + " ***");
		} catch (Exception e) {
			e.printStackTrace();
		}
		tvTotalBill.setText(String.format(Locale.CHINA, "总价:%s元", df.format(totalMoneyAll)));
		LinearLayout layout = (LinearLayout) window.findViewById(R.id.dialog_copy_order_item_layout);
		ArrayList<Price> items = orderDetails.getItems();
		// At most the first two items appear on the card; an empty list adds none.
		if (items.size() > 0) {
			View itemView = createItemView(items.get(0));
			layout.addView(itemView);
		}
		if (items.size() > 1) {
			View itemView2 = createItemView(items.get(1));
			layout.addView(itemView2);
		}
	}

	/**
	 * Inflates one price row with no parent so it can be added to the item layout; the SKU price
	 * is shown when the item has a SKU name, otherwise the base price.
	 */
	private View createItemView(Price item) {
		View view = View.inflate(activity, R.layout.item_copy_order_price_item, null);
		ImageView mPic = view.findViewById(R.id.item_price_iv_pic);
		TextView mName = view.findViewById(R.id.item_price_tv_name);
		TextView mBill = view.findViewById(R.id.item_price_tv_bill);
		TextView tvNum = view.findViewById(R.id.item_price_tv_num);
		MyImageLoader.getInstance().loadRoundImageE(activity, item.getPicUrl(),
				R.mipmap.img_pic_default, 8, mPic);
		mName.setText(item.getName());
		double price = TextUtils.isEmpty(item.getSkuName())
				? item.getPrice() : item.getSkuPrice();
		mBill.setText(String.format("¥%s", df.format(price)));
		tvNum.setText(String.format(Locale.getDefault(), "×%d", item.getQuantity()));
		return view;
	}

	@Override
	public void onClick(View v) {
		// Clicks that Util.isFastDoubleClick flags are dropped entirely.
		if (Util.isFastDoubleClick()) {
			// 快速重复点击，不响应
		} else {
			int id = v.getId();
			if (id == R.id.dialog_copy_order_btn_close) {
				mDialog.dismiss();
			} else if (id == R.id.dialog_copy_order_btn_save) {
				// From Android Q the image goes through MediaStore, which needs no storage
				// permission here.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
					saveSignImage();
				} else {
					String[] permissions = {
							Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE
					};
					PermissionsChecker permissionsChecker = new PermissionsChecker(activity);
					// Without both permissions, the activity shows an explanation and asks for
					// them under request code 104; nothing is saved on this click.
					if (permissionsChecker.lacksPermissions(permissions)) {
						activity.showPermissionFloatWindow(
								"请允许到位商家版使用“存储”权限",
								"允许将图片存入您的相册，才能保存技师工装照片到您的相册哦～");
						activity.requestPermissions(permissions, 104);
					} else {
						//保存到手机存储卡
						save2StorageCard();
					}
				}
			} else if (id == R.id.dialog_copy_order_btn_share) {
				//分享给微信好友
				toShare();
			}
		}
	}

	/**
	 * Shows the progress dialog, then renders the card on the calling thread; only the file write
	 * moves to a background thread. If rendering throws, the exception is caught and the progress
	 * dialog is left to its own ten-second timeout.
	 */
	private void save2StorageCard(){
		if (mProgressDialog == null) {
			mProgressDialog = new MyProgressBarDialog(activity);
		}
		mProgressDialog.show();
		try {
			saveMyBitmap(createViewBitmap(imageLayout));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the bitmap as a PNG named after the order id in a DCIM subfolder of external storage,
	 * replacing any earlier file of that name. The result goes to the main-thread handler: what 1
	 * with the file path on success, or what 0 after an IOException.
	 */
	public void saveMyBitmap(final Bitmap mBitmap) {
		new Thread(() -> {
			String path = Environment.getExternalStorageDirectory() + "/DCIM/daoway/";
			File fileS = new File(path);
			if (!fileS.exists()) {
				fileS.mkdirs();
			}
			File f = new File(path + orderDetails.getOrderId() + ".png");
			try {
				if(!f.exists()){
					f.createNewFile();
				}
				FileOutputStream fOut = new FileOutputStream(f);
				mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
				fOut.flush();
				fOut.close();
				Message message = Message.obtain();
				message.obj = f.getPath();
				message.what = 1;
				handler.sendMessage(message);
			} catch (IOException e) {
				handler.sendEmptyMessage(0);
				e.printStackTrace();
			}
		}).start();
	}

	/**
	 * Inserts a gallery entry named after the order id, then writes the rendered card as a PNG
	 * into the returned Uri. On success it shows a toast and closes this dialog. If the insert or
	 * the stream is null, or anything throws, no message is shown and the dialog stays open.
	 */
	public void saveSignImage() {
		try {
			String fileName = orderDetails.getOrderId() + ".png";
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
			// On Q and later, RELATIVE_PATH places the file under DCIM; older versions set the
			// DATA column instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
				values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
			} else {
				values.put(MediaStore.MediaColumns.DATA, Environment.
						getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).
						getPath());
			}
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
			Uri uri =  activity.getContentResolver().
					insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			if (uri != null) {
				OutputStream outputStream = activity.
						getContentResolver().openOutputStream(uri);
				if (outputStream != null) {
					Bitmap bitmap = createViewBitmap(imageLayout);
					bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
					outputStream.flush();
					outputStream.close();
					MyToast.showToast(activity, "保存成功");
					if (mProgressDialog != null) {
						mProgressDialog.cancel();
					}
					mDialog.dismiss();
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Renders the card on a new thread. The listener builds a thumbnail on that same thread, then
	 * switches to the UI thread for the share call, which works with the activity.
	 */
	private void toShare() {
		if (mProgressDialog == null) {
			mProgressDialog = new MyProgressBarDialog(activity);
		}
		mProgressDialog.show();
		mListener = (bitmap) -> {
			Bitmap thumb = null;
			if (bitmap != null) {
				thumb = BitmapUtil.compressImage(bitmap, 60);
			}
			Bitmap finalThumb = thumb;
			activity.runOnUiThread(() -> {
				// A null bitmap only shows a failure toast; the progress dialog and this dialog
				// stay open.
				if (bitmap == null) {
					MyToast.showToast(activity, "生成图片失败");
				} else {
					UMImage image = new UMImage(activity, bitmap);
					if (finalThumb != null) {
						image.setThumb(new UMImage(activity, finalThumb));
					}
					image.compressStyle = UMImage.CompressStyle.SCALE;
					image.compressFormat = Bitmap.CompressFormat.PNG;
					new ShareManager().shareImage2WX(activity, image);
					mProgressDialog.cancel();
					mDialog.dismiss();
				}
			});
		};
		new Thread(() -> {
			Bitmap bitmap = createViewBitmap(imageLayout);
			if (mListener != null) {
				mListener.onFinish(bitmap);
			}
		}).start();
	}

	/**
	 * Draws the view at its current laid-out size into a new ARGB_8888 bitmap; a view with zero
	 * width or height makes Bitmap.createBitmap throw IllegalArgumentException.
	 */
	public Bitmap createViewBitmap(View view) {
		int w = view.getWidth();
		int h = view.getHeight();

		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		view.draw(c);
		return bmp;
	}

	/**
	 * Bound to the main looper, so the toasts and dialog calls triggered from saveMyBitmap's
	 * worker thread run on the UI thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// what 0 means the write failed, so the progress dialog is closed and a failure toast
			// is shown; any other value carries the saved file path in obj.
			if (msg.what == 0) {
				if (mProgressDialog != null) {
					mProgressDialog.cancel();
				}
				MyToast.showToast(activity, "保存失败");
			} else {
				// 保存成功，通知图库刷新
				String path = (String) msg.obj;
				// This broadcast asks the system media scanner to scan the saved file.
				activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
						Uri.parse("file://" + path)));
				MyToast.showToast(activity, "图片保存成功");
				if (mProgressDialog != null) {
					mProgressDialog.cancel();
				}
				mDialog.dismiss();
			}
			// Returning false lets the Handler's own handleMessage run as well, which does nothing
			// for a plain Handler.
			return false;
		}
	});

	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		mDialog.setOnDismissListener(listener);
	}

	public void setCanceledOnTouchOutside(boolean bool){
		if (mDialog != null) {
			mDialog.setCanceledOnTouchOutside(bool);
		}
	}

	public void setCancelable(boolean bool) {
		if (mDialog != null) {
			mDialog.setCancelable(bool);
		}
	}

	public void dismiss() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	/**
	 * Does nothing while the dialog is already visible.
	 */
	public void show() {
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
	}

	/**
	 * Used by toShare to pass the rendered bitmap out of its worker thread.
	 */
	private interface OnInitShareBitmapListener {
		void onFinish(Bitmap bitmap);
	}
}
