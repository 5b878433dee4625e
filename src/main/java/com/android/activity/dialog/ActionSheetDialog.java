package com.android.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

/**
 * Description：iOS风格的ActionSheet
 *
 */
public class ActionSheetDialog {
	/**
	 * This stays null when the constructor gets a null context. show() and dismiss() check for
	 * null, so both then do nothing.
	 */
	private Dialog mDialog;

	public interface ActionSheetDialogListener {
		void onOtherButtonClick(int position);
	}

	public ActionSheetDialog(Context context, View layoutView,
			boolean cancelable, boolean canceledOnTouchOutside) {
		// The builder's view is not attached when context is null.
		if (context == null) {
			return;
		}
		mDialog = new Dialog(context, R.style.dialog_no_title);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(layoutView);
		mDialog.setCancelable(cancelable);// 按返回键是否取消
		mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);// 点击屏幕外是否取消
		// ActionSheet box gravity
		Window window = mDialog.getWindow();
		if (window != null) {
			WindowManager.LayoutParams wlp = window.getAttributes();
			// The window is set to the full screen width so the sheet spans the bottom edge.
			wlp.width = Util.getScreenWidth(context);
			window.setAttributes(wlp);
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.shareDialogWindowAnim);
		}
	}

	public void dismiss() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	/**
	 * Show the ActionSheet,It will be called after all parameters set.
	 */
	public void show() {
		if (mDialog == null) {
			return;
		}
		if (!mDialog.isShowing()) {
			mDialog.show();
		}
	}

	/**
	 * Create a builder for a {@link ActionSheetDialog}.
	 */
	public static Builder createBuilder(Context context) {
		return new Builder(context);
	}

	public static class Builder {
		/**
		 * Default value will be true.<br/>
		 * See setCancelableOnTouchOutside(boolean cancelable)
		 */
		private boolean mCancelableOnTouchOutside = true;
		private Context mContext;
		private String[] mOtherButtonTitles;
		private String mCancelButtonTitle;
		private ActionSheetDialogListener mListener;

		/**
		 * This is set only at the end of show(). The button listeners read it at click time, which
		 * is why they check it for null.
		 */
		ActionSheetDialog actionSheet = null;

		/**
		 * Create a builder for a {@link ActionSheetDialog}.
		 * 
		 * @param context
		 *            the context of creating dialog.
		 */
		public Builder(Context context) {
			mContext = context;
		}

		/**
		 * Cancel Button Title
		 */
		public Builder setCancelButtonTitle(String title) {
			mCancelButtonTitle = title;
			return Builder.this;
		}

		/**
		 * Set cancel button title from string's id.
		 */
		public Builder setCancelButtonTitle(int titleId) {
			return setCancelButtonTitle(mContext.getString(titleId));
		}

		/**
		 * Other Button Titles
		 */
		public Builder setOtherButtonTitles(String... titles) {
			mOtherButtonTitles = titles;
			return Builder.this;
		}

		/**
		 * Set the listener to be called when button(except cancel button) is
		 * clicked.
		 */
		public Builder setListener(ActionSheetDialogListener listener) {
			mListener = listener;
			return Builder.this;
		}

		/**
		 * Sets whether this dialog is canceled when touched outside the window's
		 * bounds.<br/>
		 * The same value is also used for canceling with the back key.
		 * <p>
		 * Default to true
		 * 
		 * @param cancelable
		 */
		public Builder setCancelableOnTouchOutside(boolean cancelable) {
			mCancelableOnTouchOutside = cancelable;
			return Builder.this;
		}

		/**
		 * Create and show the ActionSheetDialog.
		 */
		public ActionSheetDialog show() {
			
			View view = View.inflate(mContext,
					R.layout.dialog_actionsheet, null);

			final ScrollView scrollLayout = (ScrollView) view
					.findViewById(R.id.scroll_layout);
			final LinearLayout llayOther = (LinearLayout) view
					.findViewById(R.id.llay_other);

			TextView txtCancel = (TextView) view.findViewById(R.id.txt_cancel);
			txtCancel.setText(mCancelButtonTitle);
			// Cancel only dismisses the sheet; the listener is never called for it.
			txtCancel.setOnClickListener(v -> {
					if (actionSheet != null) {
						actionSheet.dismiss();
					}
			});

			// add Other Buttons
			if (mOtherButtonTitles != null && mOtherButtonTitles.length != 0) {
				for (int i = 0; i < mOtherButtonTitles.length; i++) {
					// The loop index is copied so each click lambda reports its own position.
					final int index = i;
					TextView textView = new TextView(mContext);
					textView.setText(mOtherButtonTitles[i]);
					textView.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
					textView.setTextColor(0xFF1E82FF);
					textView.setTextSize(16);
					// 10dp is converted to pixels and rounded. At density 3.0 that is 10 * 3.0 +
					// 0.5 = 30.5, which becomes 30px.
					int dp_10 = (int) (10 * mContext.getResources()
							.getDisplayMetrics().density + 0.5f);
					textView.setPadding(0, dp_10, 0, dp_10);
					textView.setGravity(Gravity.CENTER);
					textView.setBackgroundResource(getOtherButtonBg(
							mOtherButtonTitles, i));
					textView.setOnClickListener(v -> {
							if (mListener != null) {
								mListener.onOtherButtonClick(index);
							}
							if (actionSheet != null) {
								actionSheet.dismiss();
							}
					});
					llayOther.addView(textView);
				}

				// show at most 10 items, the rest scroll
				scrollLayout.getViewTreeObserver().addOnGlobalLayoutListener(
						new ViewTreeObserver.OnGlobalLayoutListener() {
							@Override
							public void onGlobalLayout() {
								int itemsHeight = 0;
								int itemCount = llayOther.getChildCount();

								// The first row's height is used for every row. For example, 12
								// rows of 120px give a 10 * 120 = 1200px list, and the other two
								// rows scroll.
								if (itemCount != 0) {
									itemsHeight = llayOther.getChildAt(0)
											.getHeight();
									if (itemCount <= 10) {
										itemsHeight = itemsHeight * itemCount;
									} else {
										itemsHeight = itemsHeight * 10;
									}
								}

								LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT, itemsHeight);
								scrollLayout.setLayoutParams(layoutParams);
								// The listener is removed after one pass, so setLayoutParams does
								// not keep triggering fresh layout callbacks.
								scrollLayout.getViewTreeObserver()
										.removeGlobalOnLayoutListener(this);
							}
						});
			}
			
			// The one flag controls both cancelling by the back key and cancelling by a touch
			// outside.
			actionSheet = new ActionSheetDialog(mContext, view,
					mCancelableOnTouchOutside, mCancelableOnTouchOutside);
			actionSheet.show();

			return actionSheet;
		}

		/**
		 * Get Buttons Background by Positions. There are three cases: the only
		 * button; the top button; the bottom button or the middle button
		 */
		public int getOtherButtonBg(String[] otherButtonTitles, int position) {
			// One button gets the single background. Two get top and bottom. More than two get
			// top, middle and bottom.
			if (otherButtonTitles.length == 1) {
				return R.drawable.slt_as_ios7_other_bt_single;
			} else if (otherButtonTitles.length == 2) {
				if (position == 0) {
					return R.drawable.slt_as_ios7_other_bt_top;
				} else if (position == 1) {
					return R.drawable.slt_as_ios7_other_bt_bottom;
				}
			} else if (otherButtonTitles.length > 2) {
				if (position == 0) {
					return R.drawable.slt_as_ios7_other_bt_top;
				} else if (position == otherButtonTitles.length - 1) {
					return R.drawable.slt_as_ios7_other_bt_bottom;
				} else {
					return R.drawable.slt_as_ios7_other_bt_middle;
				}
			}
			// 0 is returned only for an empty array or an out-of-range position. Passing it to
			// setBackgroundResource leaves the view with no background.
			return 0;
		}

	}

}
