/*
 * Binds a list of Demand records to RecyclerView cards and handles taps on the cards' buttons and
 * thumbnails through one shared listener. onBindViewHolder sets padding and the invite button's
 * position tag, then handleDemand fills texts, images and status-dependent controls. While
 * binding, it stores on each clickable view the value that view's click needs, as a view tag.
 * onClick reads that tag back and routes to voice playback, the image viewer, chat, a map chooser,
 * an ignore request to the server, or the price-selection screen. The adapter keeps a single
 * MediaPlayer and AnimationDrawable, and a new voice tap stops the previous clip before starting
 * another.
 */
package com.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.MyDemandActivity;
import com.android.activity.SelectedDemandPriceActivity;
import com.android.activity.TouchImageActivity;
import com.android.activity.dialog.MyProgressBarDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Demand;
import com.android.bean.ShareData;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.OpenLocalMapUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.ActionSheet;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener itself so every holder registers the adapter as listener; item
 * data reaches onClick only through the view tags set in handleDemand and onBindViewHolder.
 */
public class MyDemandAdapter extends RecyclerView.Adapter<MyDemandAdapter.ViewHolder> implements View.OnClickListener{
    /**
     * Created anew on each playVoice call and set back to null by its own completion callback.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Speaker-icon frame animation of the card whose voice button was tapped last; onClick assigns
     * it before playVoice, which starts it through showAnimation.
     */
    private AnimationDrawable voiceAnimation;
    private Context mContext;
    private ArrayList<Demand> mList;
    /**
     * Side length in pixels of each square thumbnail, shared by all holders.
     */
    private int imgWH;
    private MyProgressBarDialog mProgressBarDialog;
    private DecimalFormat decimalFormat;
    private SimpleDateFormat sdf;

    public MyDemandAdapter(Context context, ArrayList<Demand> datas) {
        mContext = context;
        mList = datas;
        // Screen width minus 95dp, split into four. For example, a 1080px screen where dip2px
        // gives 285px yields (1080 - 285) / 4 = 198px after integer division.
        imgWH = (Util.getScreenWidth(context)
                - DisplayUtil.dip2px(context, 95)) / 4;
        mProgressBarDialog=new MyProgressBarDialog(context);
        decimalFormat=Util.getDecimalFormat();
        // Used only for the recommendation's modify time on invited cards.
        sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_my_demand,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int p=DisplayUtil.dip2px(mContext,10);
        // Every card gets 10dp top and side padding, and only the last also gets bottom padding,
        // so the gaps between cards and after the list are all 10dp.
        if(position == mList.size()-1){
            holder.rootLayout.setPadding(p,p,p,p);
        }else {
            holder.rootLayout.setPadding(p,p,p,0);
        }

        // Position read back in onClick to fetch the Demand for the price-selection screen.
        holder.btn_invited.setTag(position);
        handleDemand(holder, mList.get(position));
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


	public class ViewHolder extends RecyclerView.ViewHolder{
		FrameLayout rootLayout;
		// 订单的发布时间
		TextView tv_publish_time;
		// 操作有效期
		TextView tv_validity;
		// 预算
		TextView tv_budget;
		// 技工头像
		ImageView iv_user_icon;
		// 技工名字
		TextView tv_user_name;
		// 地址
		TextView tv_service_address;
		// 打开地图
		 TextView btn_map;
		// 服务时间
		TextView tv_service_time;
		// 语音的布局
		 View btn_voice;
		// 播放语言的图标
		 ImageView iv_play_voice;
		// 语音的长度
		 TextView tv_voice_length;
		// 服务内容
		 TextView tv_content;
		// 图片的布局
		 View picLayout;
		// 图片1
		 ImageView iv_pic1;
		// 图片2
		 ImageView iv_pic2;
		// 图片3
		 ImageView iv_pic3;
		// 状态的标示
		 ImageView iv_mark;
		// 状态的标记
		TextView tv_mark;
		// 应邀时间
		 TextView tv_invited_time;
		// 价格的布局
		 View price_layout;
		// 价格的图片
		 ImageView iv_p_pic;
		// 价格名称
		 TextView tv_p_price_name;
		// 价格
		TextView tv_p_price;
		// 价格单位
		 TextView tv_p_price_unit;
		// 聊天
		 Button btn_chat;
		// 忽略
		 Button btn_ignore;
		// 应邀
		 Button btn_invited;

		public ViewHolder(View view) {
			super(view);
			rootLayout= (FrameLayout) view.findViewById(R.id.item_demand_root_layout);
			tv_publish_time = (TextView) view.findViewById(R.id.item_demand_tv_public_time);
			tv_validity = (TextView) view.findViewById(R.id.item_demand_tv_validity);
			tv_budget = (TextView) view.findViewById(R.id.item_demand_tv_budget);
			iv_user_icon = (ImageView) view.findViewById(R.id.item_demand_iv_tech_icon);
			tv_user_name = (TextView) view.findViewById(R.id.item_demand_tv_tech_name);
			tv_service_address = (TextView) view.findViewById(R.id.item_demand_tv_service_address);
			btn_map = (TextView) view.findViewById(R.id.item_demand_btn_map);
			tv_service_time = (TextView) view.findViewById(R.id.item_demand_tv_service_time);
			btn_voice = view.findViewById(R.id.item_demand_btn_voice);
			iv_play_voice = (ImageView) view.findViewById(R.id.item_demand_iv_voice);

			tv_voice_length = (TextView) view.findViewById(R.id.item_demand_tv_voice_length);
			tv_content = (TextView) view.findViewById(R.id.item_demand_tv_desc);
			picLayout = view.findViewById(R.id.item_demand_pic_layout);
			iv_pic1 = (ImageView) view.findViewById(R.id.item_demand_iv_pic_1);
			iv_pic2 = (ImageView) view.findViewById(R.id.item_demand_iv_pic_2);
			iv_pic3 = (ImageView) view.findViewById(R.id.item_demand_iv_pic_3);
			iv_mark = (ImageView) view.findViewById(R.id.item_demand_img_mark);
			tv_mark = (TextView) view.findViewById(R.id.item_demand_tv_mark);
			tv_invited_time = (TextView) view.findViewById(R.id.item_demand_tv_invited_time);
			price_layout = view.findViewById(R.id.item_demand_p_layout);
			iv_p_pic = (ImageView) view.findViewById(R.id.item_demand_p_iv_pic);
			tv_p_price_name = (TextView) view.findViewById(R.id.item_demand_p_tv_name);
			tv_p_price = (TextView) view.findViewById(R.id.item_demand_p_tv_price);
			tv_p_price_unit = (TextView) view.findViewById(R.id.item_demand_p_tv_price_unit);
			btn_chat = (Button) view.findViewById(R.id.item_demand_btn_chat);
			btn_ignore = (Button) view.findViewById(R.id.item_demand_btn_ignore);
			btn_invited = (Button) view.findViewById(R.id.item_demand_btn_invited);

			 // Thumbnails are forced square at imgWH before any image loads, so the row keeps its
			 // size while images arrive.
			 ViewGroup.LayoutParams layoutParams= iv_pic1.getLayoutParams();
			 layoutParams.width= imgWH;
			 layoutParams.height= imgWH;
			 iv_pic1.setLayoutParams(layoutParams);
			 layoutParams= iv_pic2.getLayoutParams();
			 layoutParams.width= imgWH;
			 layoutParams.height= imgWH;
			 iv_pic2.setLayoutParams(layoutParams);
			 // Reuses the params object already sized for iv_pic2, so the third thumbnail is imgWH
			 // square too.
			 iv_pic3.setLayoutParams(layoutParams);

			 // All clickable views share the adapter as listener; onClick tells them apart by view
			 // id.
			 btn_voice.setOnClickListener(MyDemandAdapter.this);
			 btn_chat.setOnClickListener(MyDemandAdapter.this);
			 btn_map.setOnClickListener(MyDemandAdapter.this);
			 btn_ignore.setOnClickListener(MyDemandAdapter.this);
			 btn_invited.setOnClickListener(MyDemandAdapter.this);
			 iv_pic1.setOnClickListener(MyDemandAdapter.this);
			 iv_pic2.setOnClickListener(MyDemandAdapter.this);
			 iv_pic3.setOnClickListener(MyDemandAdapter.this);
		}
	}

    /**
     * Sets every view on each bind, including visibility, because holders are recycled and would
     * otherwise show another demand's state.
     */
    private void handleDemand(ViewHolder holder, Demand bean){
        holder.tv_publish_time.setText(bean.getCreatetime());
        //设置服务事件
        holder.tv_service_time.setText(bean.getAppointTime());
        //操作有效期
        holder.tv_validity.setText(formatDate(bean.getExpiryDate()));
        //设置预算
        if(bean.getBill()>0.009){
            // Bills above 0.009 count as a set budget: 12.5 shows as the formatted number plus 元,
            // while 0 or 0.005 show 不限.
            String budget=decimalFormat.format(bean.getBill())+"元";
            holder.tv_budget.setText(budget);
        }else {
            holder.tv_budget.setText("不限");
        }
        //设置技工的信息
        holder.tv_user_name.setText(bean.getNick());
        // Loads the avatar as a circle, with the default head icon until it loads or if it fails.
        MyImageLoader.getInstance().loadCircleImageE(mContext,bean.getUser_icon(),R.mipmap.img_head_icon_default,holder.iv_user_icon);
        //聊天对象的id
        holder.btn_chat.setTag(bean.getUserId());
        //设置地址
        holder.tv_service_address.setText(bean.getAddress());
        // The address goes into the map button's tag so onClick can open the map chooser without
        // the Demand.
        holder.btn_map.setTag(bean.getAddress());

        //设置语音
        String audioUrl=bean.getAudio_url();
        // Null or empty URL hides the voice row; otherwise the URL is tagged for playback and the
        // length shows with a trailing apostrophe, e.g. 15 becomes 15'.
        if (TextUtils.isEmpty(audioUrl)) {
            holder.btn_voice.setVisibility(View.GONE);
        } else {
            holder.btn_voice.setVisibility(View.VISIBLE);
            holder.btn_voice.setTag(audioUrl);
            holder.tv_voice_length.setText(String.format(Locale.CHINA,"%d'", bean.getLength()));
        }

        holder.tv_content.setText(bean.getContent());

        ArrayList<String> imgList= bean.getImgs();
        // A null or empty image list hides the whole picture row.
        if (imgList == null || imgList.size() == 0) {
            holder.picLayout.setVisibility(View.GONE);
        } else {
            holder.picLayout.setVisibility(View.VISIBLE);
            handleImagePic(holder, imgList);
        }

        holder.tv_mark.setText(bean.getStatus());
        // Price block and invited time start hidden, and only the 6/8 branch with a recommendation
        // shows them again.
        holder.price_layout.setVisibility(View.GONE);
        holder.tv_invited_time.setVisibility(View.GONE);
        // Status id picks the mark icon and whether the ignore and invite buttons show: 2 and 7
        // show both buttons.
        switch (bean.getStatusId()){
            case 2:
            case 7:
                holder.iv_mark.setImageResource(R.mipmap.img_demand_list_status_1);
                holder.btn_ignore.setVisibility(View.VISIBLE);
                holder.btn_invited.setVisibility(View.VISIBLE);
                break;
            case 6:
            case 8:
                //应邀回
                Demand.Recommend recommend=bean.getRecommendMap();
                // Without a recommendation, the price block stays hidden but the card still takes
                // the case 1 icon and button state.
                if(recommend!=null){
                    holder.price_layout.setVisibility(View.VISIBLE);
                    holder.tv_invited_time.setVisibility(View.VISIBLE);
                    holder.tv_p_price_name.setText(recommend.getPriceName());
                    MyImageLoader.getInstance().loadRoundImageE(mContext,recommend.getPicUrl(),R.mipmap.default_image,3,holder.iv_p_pic);
                    holder.tv_p_price.setText(decimalFormat.format(recommend.getPrice()));
                    holder.tv_p_price_unit.setText(recommend.getUnit());
                    // Formats the recommendation's modify time as yyyy-MM-dd HH:mm behind the
                    // invited-time label.
                    String timeStr=sdf.format(recommend.getModifytime());
                    holder.tv_invited_time.setText(String.format("应邀时间：%s",timeStr));
                }
            // Cases 6 and 8 fall through here on purpose, so invited cards share the status_2 icon
            // and hidden buttons with status 1.
            case 1:
                holder.iv_mark.setImageResource(R.mipmap.img_demand_list_status_2);
                holder.btn_ignore.setVisibility(View.GONE);
                holder.btn_invited.setVisibility(View.GONE);
                break;
            // Statuses 3, 4, 5 and 9 get the status_0 icon and no action buttons.
            case 3:
            case 4:
            case 5:
            case 9:
                holder.iv_mark.setImageResource(R.mipmap.img_demand_list_status_0);
                holder.btn_ignore.setVisibility(View.GONE);
                holder.btn_invited.setVisibility(View.GONE);
                break;
        }
        Demand.Recommend recommendMap=bean.getRecommendMap();
        // The ignore button carries the recommendation id, or null when there is none;
        // requestIgnoreDemand receives it as is.
        holder.btn_ignore.setTag(recommendMap!=null ? recommendMap.getId() : null);
    }

   /**
    * Cases fall through from the highest count down. For a two-image list, index 1 loads into
    * pic2, index 0 into pic1, and pic3 stays hidden from the reset above. Each shown thumbnail is
    * tagged with the whole list so the viewer can page through every image.
    */
   private void handleImagePic(ViewHolder holder, ArrayList<String> imgList) {
       holder.iv_pic2.setVisibility(View.GONE);
       holder.iv_pic3.setVisibility(View.GONE);
       switch (imgList.size()) {
           case 3:
               MyImageLoader.getInstance().loadRoundImageE(mContext, imgList.get(2), R.mipmap.default_image, 3, holder.iv_pic3);
               holder.iv_pic3.setVisibility(View.VISIBLE);
               holder.iv_pic3.setTag(imgList);
           case 2:
               MyImageLoader.getInstance().loadRoundImageE(mContext, imgList.get(1), R.mipmap.default_image, 3, holder.iv_pic2);
               holder.iv_pic2.setVisibility(View.VISIBLE);
               holder.iv_pic2.setTag(imgList);
           case 1:
               MyImageLoader.getInstance().loadRoundImageE(mContext, imgList.get(0), R.mipmap.default_image, 3, holder.iv_pic1);
               holder.iv_pic1.setTag(imgList);
               break;
       }
   }

   /**
    * Hours up to 24 show as hours, and longer spans as whole days by integer division: 24 gives
    * 24小时, 30 gives 1天, 48 gives 2天.
    */
   private String formatDate(int hour){
        if(hour<=24){
            return String.format(Locale.getDefault(), "%d小时",
                    hour);
        }else{
            return String.format(Locale.getDefault(), "%d天",
                    hour / 24);
        }

    }

   /**
    * Plays the clip over the speakerphone on the ring stream. prepare() runs synchronously, so a
    * slow URL blocks the caller. Any failure in setup or start is only printed, and the animation
    * does not start.
    */
   private void playVoice(String url) {
       AudioManager audioManager = (AudioManager) (mContext
               .getSystemService(Context.AUDIO_SERVICE));
       if (audioManager != null) {
           audioManager.setMode(AudioManager.MODE_NORMAL);
           audioManager.setSpeakerphoneOn(true);
       }
       mediaPlayer = new MediaPlayer();
       mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
       try {
           mediaPlayer.setDataSource(url);
           mediaPlayer.prepare();
           // On completion the player is released and nulled first, so the following stopPlayVoice
           // only resets the icon animation.
           mediaPlayer.setOnCompletionListener(player -> {
               mediaPlayer.release();
               mediaPlayer = null;
               stopPlayVoice();
           });
           mediaPlayer.start();
           showAnimation();
       } catch (Exception e1) {
           e1.printStackTrace();
       }
   }

   /**
    * Relies on onClick having set voiceAnimation before playVoice is called.
    */
   private void showAnimation() {
       // 播放动画
       voiceAnimation.start();
   }

   /**
    * Rewinds the icon to frame 0 so it shows its idle state. An IllegalStateException from
    * stopping a player that is not in a stoppable state is caught and printed.
    */
   private void stopPlayVoice() {
       try {
           if(voiceAnimation!=null){
               voiceAnimation.stop();
               voiceAnimation.selectDrawable(0);
           }
           if (mediaPlayer != null) {
               mediaPlayer.stop();
               mediaPlayer.release();
           }
       } catch (IllegalStateException e) {
           e.printStackTrace();
       }
   }

    @Override
    public void onClick(View view) {
        // Taps that Util treats as a fast double click are ignored entirely.
        if (!Util.isFastDoubleClick()) {
            int i = view.getId();
            if (i == R.id.item_demand_btn_voice) {
                // Any clip already playing is stopped before the new one, so two cards never play
                // at once.
                stopPlayVoice();
                String voiceUrl = (String) view.getTag();
                // Assumes the voice view is a LinearLayout whose first child is an ImageView
                // holding an AnimationDrawable; a different layout would fail these casts.
                ImageView imageView = (ImageView) ((LinearLayout) view)
                        .getChildAt(0);
                voiceAnimation = (AnimationDrawable) imageView.getDrawable();
                playVoice(voiceUrl);
            } else if (i == R.id.item_demand_iv_pic_1) {
                // The three thumbnails open the viewer at index 0, 1 or 2 of the shared tagged
                // list.
                showPicBig((ArrayList<String>) view.getTag(), 0);
            } else if (i == R.id.item_demand_iv_pic_2) {
                showPicBig((ArrayList<String>) view.getTag(), 1);
            } else if (i == R.id.item_demand_iv_pic_3) {
                showPicBig((ArrayList<String>) view.getTag(), 2);
            } else if (i == R.id.item_demand_btn_chat) {
                String to = (String) view.getTag();
                // The chat intent comes from Util and receives the tagged user id as the userId
                // extra.
                Intent mIntent = Util
                        .getIntentFromCheckedMenuListPermissions(mContext);
                mIntent.putExtra("userId", to);
                mContext.startActivity(mIntent);
            } else if (i == R.id.item_demand_btn_map) {
                String address = (String) view.getTag();
                // Empty addresses and the literal text "null" open nothing; spaces are removed
                // before the address goes into a map URL.
                if (!TextUtils.isEmpty(address) && !"null".equals(address)) {
                    openLocalMap(address.replaceAll(" ", ""));
                }
            } else if (i == R.id.item_demand_btn_ignore) {
                requestIgnoreDemand((String) view.getTag());
            } else if (i == R.id.item_demand_btn_invited) {
                // Reads the recommendation id of the Demand at the tagged position and starts the
                // price screen for a result with request code 111, delivered to the host activity.
                int position = (int) view.getTag();
                Demand demand = mList.get(position);
                Intent intent = new Intent(mContext,
                        SelectedDemandPriceActivity.class);
                intent.putExtra("id",demand.getRecommendMap().getId());
                intent.putExtra("city", demand.getCity());
                ((Activity)mContext).startActivityForResult(intent, 111);
            }
        }
    }

    private void openLocalMap(final String address) {

		// The map sheet casts mContext to FragmentActivity for its fragment manager, so any
		// AppCompat host (MyDemandActivity) serves.
		mContext.setTheme(R.style.ActionSheetStyleiOS7);
		ActionSheet.Builder builder = ActionSheet.createBuilder(mContext,
				((androidx.fragment.app.FragmentActivity) mContext).getSupportFragmentManager());
		builder.setCancelButtonTitle("取消");
		// Options list only the map apps OpenLocalMapUtil reports as installed, and the web map is
		// always added last, so it is never empty.
		ArrayList<String> otherStr = new ArrayList<>();
		boolean installed_gaode = OpenLocalMapUtil
				.isAuToNaveInstalled(mContext);
		if (installed_gaode) {
			otherStr.add("高德地图");
		}
		boolean installed_baidu = OpenLocalMapUtil
				.isBaiduMapInstalled(mContext);
		if (installed_baidu) {
			otherStr.add("百度地图");
		}
		otherStr.add("网页地图");
		builder.setOtherButtonTitles(otherStr.toArray(new String[otherStr
				.size()]));
		builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
			@Override
			public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
			}

			@Override
			public void onOtherButtonClick(ActionSheet actionSheet, int index) {
				String[] otherButtonTitles = actionSheet
						.getOtherButtonTitles();
				if (otherButtonTitles == null
						|| otherButtonTitles.length <= 0) {
					return;
				}
				// Dispatches on the tapped button's title rather than its index, because the index
				// of each option shifts with which apps are installed.
				if (TextUtils.equals(otherButtonTitles[index], "百度地图")) {
					String url1 = "baidumap://map/geocoder?src="
							+ mContext.getPackageName() + "&address="
							+ address;
					Intent baiduIntent = new Intent();
					baiduIntent.setData(Uri.parse(url1));
					mContext.startActivity(baiduIntent);

				} else if (TextUtils.equals(otherButtonTitles[index],
						"高德地图")) {
					String url2 = String
							.format(Locale.getDefault(),
									"androidamap://viewMap?poiname=%s"
											+ "&sourceApplication=%s&dev=0", address,
									mContext.getPackageName());
					Intent gaodeIntent = new Intent();
					gaodeIntent.setData(Uri.parse(url2));
					mContext.startActivity(gaodeIntent);
				} else {
					// Any title other than the two app names, in practice the web map entry, opens
					// a web geocoder page through ACTION_VIEW.
					Uri mUri = Uri
							.parse("http://api.map.baidu.com/geocoder?address=" + address
									+ "&output=html&src=" + mContext.getPackageName());
					Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
					mContext.startActivity(mIntent);
				}
			}

		});
		builder.show();
	}

    /**忽略需求
     * @param id id
     */
    private void requestIgnoreDemand(String id) {
        // Posts status INGORE, the demand id and the logged-in user id to the orders feedback
        // endpoint built from the id. A null id is placed in the path as is.
        String url = DaowayApplication.BASE_URL;
        RequestParams rp = new RequestParams();
        rp.setPost(true);
        rp.addBodyParameter("id", id);
        rp.addBodyParameter("status","INGORE");
        rp.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        DownloadTask task = new DownloadTask();
        task.mUrl = url + "/daoway/rest/orders/"+id+"/feedback_booking_by_seller";
        task.requestParams = rp;
        task.mTag = "requestIgnoreDemand";
        task.mId = "requestIgnoreDemand";
        task.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject result) {
                if(mProgressBarDialog!=null){
                    mProgressBarDialog.cancel();
                }
                // After success, the list is refreshed only when the host is MyDemandActivity.
                if(mContext instanceof MyDemandActivity){
                    ((MyDemandActivity)mContext).refreshOrderRadar();
                }
            }

            @Override
            public void onFail(String message, int code, boolean flag) {
                // Failure shows the server message in a dialog, which requires mContext to be an
                // Activity.
                MyToast.showDialog((Activity) mContext,
                        message);
                if(mProgressBarDialog!=null){
                    mProgressBarDialog.cancel();
                }
            }
        });
    }

    /**放大图片
     * @param datas 数据
     * @param position 位置 int
     */
    private void showPicBig(ArrayList<String> datas, int position) {
        // Ignores a null list or an index outside it.
        if (datas != null && position >= 0
                && datas.size() > position) {
            ArrayList<ShareData> mShareDatas = new ArrayList<>();
            for (String data : datas) {
                ShareData shareData = new ShareData();
                shareData.setImgUrl(data);
                // Each URL is wrapped in a ShareData with type "0" and passed with the tapped
                // index so the viewer opens on that image.
                shareData.setType("0");
                mShareDatas.add(shareData);
            }
            Intent imagePagerActivity = new Intent(mContext,
                    TouchImageActivity.class);
            imagePagerActivity.putExtra("imageData", mShareDatas);
            imagePagerActivity.putExtra("position", position);
            mContext.startActivity(imagePagerActivity);
        }
    }
}
