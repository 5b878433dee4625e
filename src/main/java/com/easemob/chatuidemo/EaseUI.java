/*
 * Keeps one shared helper that starts the chat SDK once, registers a single message listener and
 * decides how each incoming message is surfaced to the user. A message in the conversation that is
 * currently open, as set through setToChatUsername, only triggers a tone or vibration. While any
 * activity is started, other messages show a floating banner over the current activity. Otherwise
 * they raise a system notification through the notifier. A handler on the main looper shows the
 * banner and schedules its removal, and the banner's touch listener can postpone or force that
 * removal. Each received message, read receipt and delivery receipt is also broadcast inside the
 * app's own package.
 */
package com.easemob.chatuidemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.activity.WelcomeActivity;
import com.android.application.DaowayApplication;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMRecallMessageInfo;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.List;

/**
 * EaseMob SDK helper class
 * 
 * you can get EMChatManager: EMClient.getInstance().chatManager()
 * you can get EMContactManager: EMClient.getInstance().contactManager()
 * you can get EMGroupManager: EMClient.getInstance().groupManager()
 * 
 */
public final class EaseUI {
    private final static String TAG = EaseUI.class.getSimpleName();

    /**
     * Action broadcast once for every received message, carrying the message id in the extra
     * "msgId", whichever way the message was surfaced.
     */
    public static final String NEW_CHAT_MASSAGE = "com.android.daoway.new_chat_massage";
    /**
     * Action broadcast with no extras when messages are read or delivered, so open screens can
     * refresh their receipt state.
     */
    public static final String REFRESH_UI_MASSAGE = "com.android.daowaymerchant.new_chat_massage";

    /**
     * While this is set, matching messages only play a tone or vibrate, with no banner and no
     * notification; clearToChatUsername returns to the default routing.
     */
    public void setToChatUsername(String toChatUsername) {
        this.toChatUsername = toChatUsername;
    }
    public void clearToChatUsername() {
        toChatUsername = null;
    }
    public String getToChatUsername() {
        return toChatUsername;
    }

    /**
     * Null when no chat is open; the listener compares with equals on the message side, so a null
     * value never matches any message.
     */
    private String toChatUsername;

    /**
     * Assigned only in init; the listener, the notifier and the banner all read it, so they depend
     * on init having run first.
     */
    private Context appContext = null;
    private static EaseUI instance = null;
    /**
     * Guards init so a repeated call returns true without initializing the SDK again or adding a
     * second listener.
     */
    private boolean sdkInited = false;
    
    private EaseNotifier notifier = null;

    private boolean isNeedPush;

    private EaseUI() {
        // Fixed for the lifetime of the singleton; checkIsNeedPush always returns true.
        isNeedPush = checkIsNeedPush();
    }

    public boolean isNeedPush() {
        return isNeedPush;
    }

    /**
     * singleton accessor
     */
    public synchronized static EaseUI getInstance() {
        // The synchronized accessor ensures concurrent first calls create only one instance.
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * init method
     * 
     * @param context
     * @param options
     *            the options of init function of SDK, you can pass null if you
     *            don't want to custom it
     * 
     */
    public synchronized boolean init(Context context, EMOptions options) {
        // Order matters: the client must be initialized before the notifier and the listener are
        // set up, and the flag is set last. Every path returns true.
        if (sdkInited) {
            return true;
        }

        appContext = context;

        // A null argument falls back to the defaults built by initChatOptions.
        if (options == null) {
            EMClient.getInstance().init(context, initChatOptions());
        } else {
            EMClient.getInstance().init(context, options);
        }

        initNotifier();
        registerMessageListener();
        sdkInited = true;
        return true;
    }

    protected EMOptions initChatOptions(){
        Log.d(TAG, "init HuanXin Options");

        EMOptions options = new EMOptions();
        // set if accept the invitation automatically
        options.setAcceptInvitationAlways(false);
        // set if you need read ack
        options.setRequireAck(true);
        // set if you need delivery ack
        options.setRequireDeliveryAck(false);

        return options;
    }

    void initNotifier(){
        // Relies on appContext having been assigned in init before this runs.
        notifier = createNotifier();
        notifier.init(appContext);
    }

    private void registerMessageListener() {
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {

                    // A message belongs to the open chat if its sender, recipient or conversation
                    // id equals toChatUsername.
                    if(message.getFrom().equals(toChatUsername)||message.getTo().equals(toChatUsername) ||
                            message.conversationId().equals(toChatUsername)){
                        EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
                    } else {
                        // A positive start count means some activity of the app is started, so a
                        // banner is used; otherwise a system notification is posted.
                        if (DaowayApplication.activityStartCount > 0) {
                            Message mes = mHandler.obtainMessage(HANDLER_MESSAGE_SHOW_WINDOW);
                            // Only the id travels through the handler; the message is fetched
                            // again from the chat manager when the banner is shown.
                            mes.obj = message.getMsgId();
                            mHandler.sendMessage(mes);

                            EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
                        }else {
                            EaseUI.getInstance().getNotifier().onNewMsg(message);
                        }
                    }

                    String msgId = message.getMsgId();
                    // setPackage limits delivery of this broadcast to receivers in the app's own
                    // package.
                    Intent intent = new Intent(NEW_CHAT_MASSAGE);
                    intent.setPackage(appContext.getPackageName());
                    intent.putExtra("msgId", msgId);
                    appContext.sendBroadcast(intent);
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    // Command messages carry acknowledgements, which are handed to the
                    // ding-message helper one by one.
                    EaseDingMessageHelper.get().handleAckMessage(message);
                }
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                Intent intent = new Intent(REFRESH_UI_MASSAGE);
                intent.setPackage(appContext.getPackageName());
                appContext.sendBroadcast(intent);
            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {
                Intent intent = new Intent(REFRESH_UI_MASSAGE);
                intent.setPackage(appContext.getPackageName());
                appContext.sendBroadcast(intent);
            }

            @Override
            public void onMessageRecalledWithExt(List<EMRecallMessageInfo> recallMessageInfos) {
                // Recalls fall through to the listener's default behaviour, and message changes
                // are ignored.
                EMMessageListener.super.onMessageRecalledWithExt(recallMessageInfos);
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {}
        });
    }

    protected EaseNotifier createNotifier() {
        return new EaseNotifier();
    }

    public EaseNotifier getNotifier(){
        // A notifier created here lazily is not passed through init(appContext), unlike the one
        // built by initNotifier.
        if(notifier == null){
            notifier = new EaseNotifier();
        }
        
        return notifier;
    }

    public Context getContext(){
        return appContext;
    }

    private boolean checkIsNeedPush() {
        boolean is = true;
        return is;
    }

    private static final int HANDLER_MESSAGE_SHOW_WINDOW = 0;
    private static final int HANDLER_MESSAGE_CLOSE_WINDOW = 2;
    /**
     * Runs on the main looper, so the window work happens on the UI thread. SHOW renders the
     * banner, then drops any pending close and schedules a new one 5000 ms later, so the newest
     * message gets the full five seconds. CLOSE hides the banner unless it is being touched.
     */
    Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message mes) {
            switch (mes.what){
                case HANDLER_MESSAGE_SHOW_WINDOW:
                   try {
                       String msgId  = (String) mes.obj;
                       EMMessage message = EMClient.getInstance().chatManager().getMessage(msgId);
                       showFloatWindow(message);
                   }catch (Exception e){
                       e.printStackTrace();
                   }
                    if(mHandler.hasMessages(HANDLER_MESSAGE_CLOSE_WINDOW))
                        mHandler.removeMessages(HANDLER_MESSAGE_CLOSE_WINDOW);
                    mHandler.sendEmptyMessageDelayed(HANDLER_MESSAGE_CLOSE_WINDOW,5000);
                    break;
                case HANDLER_MESSAGE_CLOSE_WINDOW:
                    closeFloatWindow();
                    break;
            }
            return false;
        }
    });

    private WindowManager windowManager;
    private WindowManager.LayoutParams wmParams;
    private ViewHolder mViewHolder;
    public void showFloatWindow(EMMessage message) {
        final Activity activity = DaowayApplication.getInstance().currActivity;
        // Returns silently when nobody is logged in, when the message could not be found or when
        // there is no current activity to attach to.
        if (DaowayApplication.getLoginUser() == null || message == null || activity == null) {
            return;
        }

        // The window manager is refreshed from the current activity on each show; closeFloatWindow
        // removes the view through whichever one was stored last.
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        // The banner view is inflated once and reused for every later message.
        if (mViewHolder == null) {
            mViewHolder = createWindowView();
        }

        setConvertView(mViewHolder, message);

        // The layout params are built once, but the window token below is replaced on each call,
        // because an attached-dialog window needs the token of the activity it sits over.
        if (wmParams == null){
            wmParams = new WindowManager.LayoutParams();
            wmParams.format = PixelFormat.RGBA_8888;
            wmParams.width = WindowManager.LayoutParams.FILL_PARENT;
            wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmParams.gravity = Gravity.TOP;
            wmParams.windowAnimations = R.style.AnimTop;
            wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER;
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        }

        wmParams.y = 0;

        wmParams.token = activity.getWindow().getDecorView().getWindowToken();

        try {
            // If the banner is already attached, only its layout is updated, so a second message
            // replaces the content instead of adding another window. A failure is printed, and
            // isShow is still set to true.
            boolean isShow = mViewHolder.isShow;
            if(!isShow)
                windowManager.addView(mViewHolder.rootView, wmParams);
            else
                windowManager.updateViewLayout(mViewHolder.rootView, wmParams);
        }catch (Exception e){
            e.printStackTrace();
        }
        mViewHolder.isShow = true;
    }

    public void closeFloatWindow() {
        // Removal is skipped while a finger is down; the up and cancel handlers schedule a fresh
        // close instead.
        if(mViewHolder!=null && mViewHolder.isShow && !mViewHolder.isTouch){
            mViewHolder.isShow = false;
            try {
                windowManager.removeView(mViewHolder.rootView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private ViewHolder createWindowView() {
        ViewHolder viewHolder = new ViewHolder();
        View view = View.inflate(DaowayApplication.getContext(), R.layout.chat_float_window_view, null);
        viewHolder.ivIcon = (ImageView) view.findViewById(R.id.chat_float_iv_icon);
        viewHolder.tvName = (TextView) view.findViewById(R.id.chat_float_tv_name);
        viewHolder.commonLayout = view.findViewById(R.id.chat_float_common_layout);
        viewHolder.tvDesc = (TextView) view.findViewById(R.id.chat_float_tv_desc);
        viewHolder.tvReply = (TextView) view.findViewById(R.id.chat_float_tv_reply);
        viewHolder.btnLayout = view.findViewById(R.id.chat_float_layout);
        viewHolder.rootView = view;

        // The click reads the Bundle stored as the tag by setConvertView. Over WelcomeActivity the
        // chat is opened after 1500 ms, otherwise at once, and the banner is closed in both cases.
        viewHolder.btnLayout.setOnClickListener(clickedView -> {
            try {
                Bundle bundle  = (Bundle) clickedView.getTag();
                Activity currentActivity = DaowayApplication.getInstance().currActivity;
                if(currentActivity instanceof WelcomeActivity){
                    new Handler(Looper.getMainLooper()).postDelayed(() -> openChatActivity(bundle),1500);
                }else {
                    openChatActivity(bundle);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            closeFloatWindow();
        });

        // The cast assumes the button layout sits inside a FrameLayout in the inflated layout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewHolder.btnLayout.getLayoutParams();
        // Pushes the card below the status bar plus 15 dp, for example a 72 px status bar at
        // density 3 gives 72 + 45 = 117 px.
        params.topMargin = DaowayApplication.getStatusHeight() + DisplayUtil.dip2px(DaowayApplication.getContext(),15);
        viewHolder.btnLayout.setOnTouchListener(new View.OnTouchListener() {
            private float startY;
            private boolean isMove;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getRawY();
                        isMove = false;
                        mViewHolder.isTouch = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Vertical drag since ACTION_DOWN in raw pixels; more than 50 px in either
                        // direction marks the gesture as a move. Only upward drags (negative
                        // values) shift the card.
                        int newY = (int) (event.getRawY()-startY);
                        if (Math.abs(newY)>50){
                            isMove = true;
                        }
                        if(newY<0){
                            v.setTranslationY(newY);
                            // Fades the card as it rises. With a bottom of 400 px, a drag of -80
                            // gives 320 × 1.25 / 400 = 1.0, and -200 gives 0.625, so fading starts
                            // after the first fifth of the height.
                            v.setAlpha((v.getBottom() + newY) * 1.25f / v.getBottom());
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture releases the touch lock and gives the banner another
                        // 3000 ms.
                        mViewHolder.isTouch = false;
                        if(mHandler.hasMessages(HANDLER_MESSAGE_CLOSE_WINDOW))
                            mHandler.removeMessages(HANDLER_MESSAGE_CLOSE_WINDOW);
                        mHandler.sendEmptyMessageDelayed(HANDLER_MESSAGE_CLOSE_WINDOW,3000);
                        break;
                    case MotionEvent.ACTION_UP:
                        int endY = (int) event.getRawY();
                        mViewHolder.isTouch = false;
                        // Lifting more than 50 px above the start counts as a swipe away: the
                        // banner closes at once and the event is consumed, so no click fires.
                        if(startY - endY>50){
                            closeFloatWindow();
                            return true;
                        }
                        if(mHandler.hasMessages(HANDLER_MESSAGE_CLOSE_WINDOW))
                            mHandler.removeMessages(HANDLER_MESSAGE_CLOSE_WINDOW);
                        mHandler.sendEmptyMessageDelayed(HANDLER_MESSAGE_CLOSE_WINDOW,3000);
                        // A drag that ended without dismissing is consumed so it is not taken as a
                        // click; a plain tap returns false and reaches the click listener.
                        if(isMove){
                            return true;
                        }

                        break;
                }
                return false;
            }
        });

        return viewHolder;
    }

    private void setConvertView(ViewHolder viewHolder, EMMessage data) {
        if(data == null) return;
        viewHolder.ivIcon.setVisibility(View.VISIBLE);
        String iconUrl = data.getStringAttribute("iconUrl", "");
        // Only a message from "system" in a one-to-one chat with no icon URL gets the built-in
        // icon and fixed label. Any other message loads its rounded avatar with a default
        // placeholder and takes its name from the "realUserName" attribute.
        if(TextUtils.isEmpty(iconUrl) && "system".equals(data.getFrom())
                && data.getChatType() == EMMessage.ChatType.Chat) {
            viewHolder.ivIcon.setImageResource(R.mipmap.seviece_type_default_icon);
            viewHolder.tvName.setText("到位官方客服");
        }else {
            MyImageLoader.getInstance().loadRoundImageE(appContext, iconUrl, R.mipmap.icon_chat_head_default, 8, viewHolder.ivIcon);
            String userName = data.getStringAttribute("realUserName", "");
            viewHolder.tvName.setText(MyTextUtil.getStringDefaultEmpty(userName));
        }

        String content = getMessage(data);
        // The summary is shown as spannable text so SmileUtils can render emoji.
        viewHolder.tvDesc.setText(SmileUtils.getSmiledText(appContext, content), TextView.BufferType.SPANNABLE);

        Bundle bundle = new Bundle();
        // Stores the chat type ("group" or "single") and the conversation id for the click handler
        // to pass on to openChatActivity.
        bundle.putString("chat_type",data.getChatType() == EMMessage.ChatType.GroupChat ? "group":"single");
        bundle.putString("userId",data.conversationId());
        viewHolder.btnLayout.setTag(bundle);

        // Clears any alpha and offset left behind by a swipe on the previous banner, since the
        // view is reused.
        viewHolder.btnLayout.setAlpha(1f);
        viewHolder.btnLayout.setTranslationY(0);
    }

    /**
     * Builds a one-line preview: fixed labels for image, location, voice and video, and for text
     * either the voice label when "is_voice_call" is set or the body passed through
     * Util.replaceChatPhoneNumbers. Other types yield an empty string.
     */
    private String getMessage(EMMessage message) {
        String content = "";
        switch (message.getType()) {
            case IMAGE:
                content = "[图片]";
                break;
            case TXT:
                content = message.getBooleanAttribute("is_voice_call", false) ?
                        "[语音]" : Util.replaceChatPhoneNumbers(((EMTextMessageBody) message.getBody()).getMessage(),message.getFrom());
                break;
            case LOCATION:
                content = "[位置]";
                break;
            case VOICE:
                content = "[语音]";
                break;
            case VIDEO:
                content = "[视频]";
                break;
        }
        return content;
    }

    /**
     * Holds the reused banner views. isShow tracks whether rootView is attached to the window, and
     * isTouch is true between a finger going down and its release or cancel.
     */
    private static class ViewHolder{
        View rootView;
        ImageView ivIcon;
        TextView tvName;
        View commonLayout;
        TextView tvDesc;
        TextView tvReply;
        View btnLayout;
        boolean isShow;
        boolean isTouch;
    }

    private void openChatActivity(Bundle bundle) {
        try {
            Intent intent = Util.getIntentFromCheckedMenuListPermissions(appContext);
            // NEW_TASK is needed because the activity is started from a non-activity context; any
            // failure is only printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("userId", bundle.getString("userId"));
            intent.putExtra("chat_type",bundle.getString("chat_type"));
            appContext.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
