/*
 * Runs a one-to-one or group chat screen on top of the EMClient IM SDK: it restores the peer id
 * and chat type, builds the input bar, emoji pager and message list, then fetches the peer's
 * profile and, once that succeeds, the server message history. History entries not already in the
 * local conversation are rebuilt as EMMessage objects on a background thread and stored, and the
 * newest create_time is saved so the next fetch asks only for later messages. Text, voice,
 * picture, price, order and compressed video messages are appended to the shared conversation and
 * shown through MessageAdapter, which is refreshed after each new message. The input bar moves
 * between keyboard, voice, emoji and button-panel states through shared visibility flags. Three
 * main-looper Handlers debounce scrolling, draw the microphone level and end a voice recording
 * after one minute.
 */
package com.easemob.chatuidemo.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.activity.ChatSendPriceActivity;
import com.android.activity.ClientInfoActivity;
import com.android.activity.FeedbackOrderNewActivity;
import com.android.activity.MainActivity;
import com.android.activity.OrderDetailsActivity;
import com.android.activity.SelectedOrderActivity;
import com.android.activity.TechnicianInfoActivity;
import com.android.activity.dialog.ActionSheetDialog;
import com.android.activity.dialog.MyProgressBarDialog;
import com.android.application.DaowayApplication;
import com.android.bean.ChatMsgItem;
import com.android.bean.User;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.Path;
import com.android.control.tool.BitmapUtil;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MD5Util;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.OpenLocalMapUtil;
import com.android.control.tool.PermissionsChecker;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.data.DB;
import com.android.service.EMChatLoginService;
import com.android.view.ActionSheet;
import com.android.view.MySimpleTextWatcher;
import com.android.view.MyToast;
import com.android.view.imageviewtool.GlideEngine;
import com.android.view.picture.style.MeOnVideoThumbnailEventListener;
import com.android.view.picture.style.MyPictureSelectorStyle;
import com.easemob.chatuidemo.EaseUI;
import com.easemob.chatuidemo.adapter.ExpressionAdapter;
import com.easemob.chatuidemo.adapter.ExpressionPagerAdapter;
import com.easemob.chatuidemo.adapter.MessageAdapter;
import com.easemob.chatuidemo.utils.EaseFileUtils;
import com.easemob.chatuidemo.utils.ImageUtils;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.easemob.chatuidemo.widget.ExpandGridView;
import com.easemob.chatuidemo.widget.PasteEditText;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.VoiceRecorder;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.vincent.videocompressor.VideoCompress;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天页面
 *
 */
public class MyChatActivity extends BaseActivity implements View.OnClickListener {
    /**
     * A result code, not a request code: onActivityResult checks it before RESULT_OK for any
     * request and, when it is seen, passes RESULT_OK up to this screen's caller and closes the
     * chat.
     */
    public static final int RESULT_CODE_EXIT_GROUP = 7;
    /**
     * Request codes for startActivityForResult; onActivityResult uses REQUEST_CODE_CAMERA to send
     * cameraFile and REQUEST_CODE_LOCAL to send the picked image URI.
     */
    public static final int REQUEST_CODE_CAMERA = 18;
    public static final int REQUEST_CODE_LOCAL = 19;

    /**
     * Only CHAT_TYPE_GROUP is ever compared against chatType; any other value, null included, is
     * handled as a one-to-one chat.
     */
    public static final String CHAT_TYPE_SINGLE = "single";
    public static final String CHAT_TYPE_GROUP = "group";
    /**
     * The two push codes route the results of the price picker and the order picker to sendPrice
     * and sendOrder; CALL_REQUEST_CODE is only looked at in the fallback branch of
     * onActivityResult.
     */
    public static final int CALL_REQUEST_CODE = 3305;
    public static final int REQUEST_CODE_PUSH_PRICE = 26;
    public static final int REQUEST_CODE_PUSH_ORDER = 27;

    /**
     * 是否来自远程的消息
     */
    public static final String MSG_IS_REMOTE = "MSG_IS_REMOTE";
    /**
     * Page size for local history: setUpView and each older-page load ask loadMoreMsgFromDB for up
     * to 50 messages, and a page shorter than 50 ends paging by clearing haveMoreData.
     */
    private final int pagesize = 50;

    private View layoutBottom, layoutBottom_2,
            moreLayout;
    private LinearLayout emojiIconContainer, btnContainer;
    private ImageView iv_emoticons_normal, iv_emoticons_checked;
    private ProgressBar loadmorePB;
    private ImageView btnMore;
    public String playMsgId;
    private View atLayout;

    /**
     * toChatUserId comes from the intent or saved state; techDwid, friendCity, clientType, orderId
     * and the display names are filled by loadFriendInfo; autoSendMsg is sent once after the first
     * history response and then cleared.
     */
    private String toChatUserId, techDwid, techNickAndPhone, chatType,
            orderId, clientType, autoSendMsg, friendCity;
    /**
     * Peer coordinates from the friend info, defaulting to 0 when missing. A pair in which either
     * value is 0 counts as no location, which greys the city button and makes openLocalMap do
     * nothing.
     */
    private Double friendLat, friendLng;
    private TextView chatTitleName, btnCity;
    /**
     * Participant profiles keyed by user id, parsed from the friend info "users" object. They
     * supply nicknames and portraits for message attributes and the feedback picker, and the map
     * stays null until that response arrives.
     */
    private HashMap<String, ChatMsgItem> usersMap;
    private View btnTitleMore, btnSendOrder;
    private boolean isloading;
    /**
     * Starts true and is cleared once a page of older messages comes back empty or shorter than
     * pagesize; after that, reaching the top of the list loads nothing more.
     */
    private boolean haveMoreData = true;
    private EMConversation conversation;

    private View recordingContainer;
    private TextView recordingHint;
    private ImageView micImage;
    private View buttonSetModeKeyboard;
    private View buttonSetModeVoice;

    private PasteEditText mEditTextContent;
    private RecyclerView mRecyclerView;
    private View buttonSend;
    private TextView buttonPressToSpeak;
    private MessageAdapter adapter;
    /**
     * The file handed to the camera app. It is set in selectPicFromCamera and read back when
     * REQUEST_CODE_CAMERA returns; it is not part of the saved state, so after a recreation it is
     * null and nothing is sent.
     */
    private File cameraFile;
    /**
     * Six level frames, indexed by micImageHandler with msg.what 0 to 5.
     */
    private Drawable[] micImages;
    /**
     * The logged-in user's id. Each history entry's sender is compared with it to decide whether
     * the entry is rebuilt as a sent or a received message.
     */
    private String mUserId = "";
    /**
     * Filled from usersMap by refreshViewData and written into the weichat visitor attribute of
     * each outgoing message; it stays empty until the friend info arrives.
     */
    private String mRealUserName = "";    //真实用户名
    private String toChatNickName, toChatUserPhoto;
    /**
     * Set when a recording starts and cleared by release or by the one-minute timer, so that an
     * ACTION_UP after the timer fired does not stop and send the same recording twice.
     */
    private boolean isSpeakPressed;
    private VoiceRecorder voiceRecorder;

    /**
     * Emoji resource names ee_1 to ee_35, split across the two emoji pages by getGridChildView.
     */
    private List<String> reslist;
    private MyProgressBarDialog mProgressBarDialog;

    /**
     * The title-bar menu popup; each menu action dismisses it before it navigates.
     */
    private PopupWindow mPopup;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the peer id and chat type survive recreation. autoSendMsg is not saved, so onCreate
        // leaves it null after a restore and nothing is auto-sent again.
        outState.putString("userId", toChatUserId);
        outState.putString("chat_type", chatType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // A fresh launch reads userId, send_msg and chat_type from the intent; a recreation reads
        // only the two saved keys.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            toChatUserId = intent.getStringExtra("userId");
            autoSendMsg = intent.getStringExtra("send_msg");
            chatType = intent.getStringExtra("chat_type");
        } else {
            toChatUserId = savedInstanceState.getString("userId");
            chatType = savedInstanceState.getString("chat_type");
        }
        // Without a peer id or a logged-in user there is nothing to show, so finishNow closes the
        // screen, starting the main screen first if needed.
        if (TextUtils.isEmpty(toChatUserId)) {
            finishNow();
            return;
        }
        mProgressBarDialog = new MyProgressBarDialog(this, true);
        User user = DaowayApplication.getLoginUser();
        if (user == null) {
            finishNow();
            return;
        }
        mUserId = user.getUserId();
        // Views, conversation and friend info are only built when the SDK is initialised and
        // logged in. Otherwise a login is started and adapter stays null, so the onResume that
        // follows calls finishNow and the chat closes.
        if (EMClient.getInstance().isSdkInited()
                && EMClient.getInstance().isLoggedIn()) {
            initView();
            setUpView();
            loadFriendInfo();
        } else {
            // 重新登录环信
            EMChatLoginService emLogin = new EMChatLoginService();
            emLogin.startLoginEMChat();
        }
    }

    // 发送已读
    public void sendMsgRead(String msgId) {
        // Reports msgId as read for this peer by requesting /im/rest/message/read with friendId,
        // id and userId query parameters. Both callbacks are empty, so a failure is silent and
        // nothing in the UI changes. The task id ends with the peer id.
        String baseUrl = DaowayApplication.BASE_URL;
        String myId = toChatUserId;
        String userId = DaowayApplication.getLoginUserId();
        String url = baseUrl + "/im/rest/message/read?friendId=" + myId + "&id=" + msgId + "&userId=" + userId;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "sendMsgRead";
        task.mId = "sendMsgRead" + toChatUserId;
        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject data) {
            }

            @Override
            public void onFail(String error, int errorCode, boolean cancel) {

            }
        });
    }

    /**
     * Logs in to the IM SDK again only when a user is stored and the client reports no connection.
     * The call is asynchronous: the sending method goes on appending its message at once. On
     * success all conversations are reloaded and server history is fetched again; errors are
     * ignored.
     */
    private void reLogin() {
        // 断网情况下，需重新登录环信
        User userInfo = DaowayApplication.getLoginUser();
        if (userInfo != null) {
            if (!EMClient.getInstance().isConnected()) {
                // 登录环信失败，发送消息前，尝试再次登录
                EMClient.getInstance().login(userInfo.getUserId(), userInfo.getEaseMobPwd(),
                        new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                EMClient.getInstance().chatManager().loadAllConversations();
                                loadServerMessages();
                            }

                            @Override
                            public void onProgress(int pro, String des) {
                            }

                            @Override
                            public void onError(int erro, String des) {
                            }
                        });

            }
        }
    }

    /**
     * initView
     */
    protected void initView() {
        // Binds the input bar, list, panels and title controls and wires their listeners; it must
        // run before setUpView, which uses mRecyclerView, moreLayout and the emoji toggle icons
        // set up here.
        layoutBottom = findViewById(R.id.bar_bottom);
        layoutBottom_2 = findViewById(R.id.bar_bottom_2);
        findViewById(R.id.chat_btn_back).setOnClickListener(this);
        btnTitleMore = findViewById(R.id.chat_btn_title_more);
        btnCity = findViewById(R.id.chat_btn_city);
        btnTitleMore.setOnClickListener(this);
        btnCity.setOnClickListener(this);
        recordingContainer = findViewById(R.id.recording_container);
        micImage = findViewById(R.id.mic_image);
        recordingHint = findViewById(R.id.recording_hint);
        mRecyclerView = findViewById(R.id.list);
        // Reverse layout draws adapter position 0 at the bottom edge. The scroll handler relies on
        // this: scrolling to position 0 is how the list is taken to its bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyChatActivity.this, RecyclerView.VERTICAL, true);
        linearLayoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mEditTextContent = findViewById(R.id.et_sendmessage);
        buttonSetModeKeyboard = findViewById(R.id.btn_set_mode_keyboard);
        buttonSetModeVoice = findViewById(R.id.btn_set_mode_voice);
        buttonSend = findViewById(R.id.btn_send);
        buttonSend.setBackground(MyTextUtil.getGradientDrawable(ContextCompat.getColor(this, R.color.text_1), 8));
        buttonPressToSpeak = findViewById(R.id.btn_press_to_speak);
        ViewPager expressionViewpager = findViewById(R.id.vPager);
        emojiIconContainer = findViewById(R.id.ll_face_container);
        btnContainer = findViewById(R.id.ll_btn_container);
        iv_emoticons_normal = findViewById(R.id.iv_emoticons_normal);
        iv_emoticons_checked = findViewById(R.id.iv_emoticons_checked);
        loadmorePB = findViewById(R.id.pb_load_more);
        btnMore = findViewById(R.id.btn_more);
        // The emoji toggle starts closed: iv_emoticons_normal shown, iv_emoticons_checked hidden.
        // The two icons are flipped together throughout this class, and which one is visible tells
        // other handlers whether the emoji panel is open.
        iv_emoticons_normal.setVisibility(View.VISIBLE);
        iv_emoticons_checked.setVisibility(View.GONE);
        moreLayout = findViewById(R.id.more_layout);
        buttonSetModeVoice.setOnClickListener(this);
        buttonSetModeKeyboard.setOnClickListener(this);

        iv_emoticons_normal.setOnClickListener(this);
        iv_emoticons_checked.setOnClickListener(this);
        buttonSend.setOnClickListener(this);
        btnMore.setOnClickListener(this);

        findViewById(R.id.btn_take_picture).setOnClickListener(this);
        findViewById(R.id.btn_video).setOnClickListener(this);
        findViewById(R.id.btn_send_price).setOnClickListener(this);
        btnSendOrder = findViewById(R.id.btn_send_order);
        btnSendOrder.setOnClickListener(this);

        /**@人**/
        atLayout = findViewById(R.id.chat_bottom_at_layout);
        TextView atUser = findViewById(R.id.chat_tv_at_user);
        TextView atTech = findViewById(R.id.chat_tv_at_tech);
        // Quick-mention buttons; a tap inserts "@用户 " or "@技师 " through appendTextAt.
        atUser.setText("@用户");
        atTech.setText("@技师");
        atUser.setOnClickListener(this);
        atTech.setOnClickListener(this);

        chatTitleName = findViewById(R.id.chat_text_name);
        // drawable 初始化
        micImages = new Drawable[]{
                ContextCompat.getDrawable(this, R.mipmap.record_animate_01),
                ContextCompat.getDrawable(this, R.mipmap.record_animate_02),
                ContextCompat.getDrawable(this, R.mipmap.record_animate_03),
                ContextCompat.getDrawable(this, R.mipmap.record_animate_04),
                ContextCompat.getDrawable(this, R.mipmap.record_animate_05),
                ContextCompat.getDrawable(this, R.mipmap.record_animate_06)
        };
        // 表情list
        reslist = getExpressionRes(35);
        // 35 names give two pages: getGridChildView(1) takes ee_1 to ee_20 and getGridChildView(2)
        // takes ee_21 to ee_35, and each gets a delete cell appended, so the pages have 21 and 16
        // cells.
        List<View> views = new ArrayList<>();
        View gv1 = getGridChildView(1);
        View gv2 = getGridChildView(2);
        views.add(gv1);
        views.add(gv2);
        ExpressionPagerAdapter expressionPagerAdapter = new ExpressionPagerAdapter(views);
        expressionViewpager.setAdapter(expressionPagerAdapter);

        // micImageHandler is a field initialised with the object itself, so it already exists when
        // the recorder is built here.
        voiceRecorder = new VoiceRecorder(micImageHandler);
        buttonPressToSpeak.setOnTouchListener(new PressToSpeakListen());

        mEditTextContent.setOnFocusChangeListener((v, hasFocus) -> {
            // On focus the keyboard is shown only when the emoji panel is not open (checked icon
            // hidden). With emoji open the field still takes focus, so emoji can be inserted, but
            // the keyboard stays hidden. The more-button icon is reset in both cases.
            if (hasFocus) {
                //避免自动弹出软件盘
                if (iv_emoticons_checked.getVisibility() != View.VISIBLE) {
                    if (moreLayout.getVisibility() == View.VISIBLE) {
                        moreLayout.setVisibility(View.GONE);
                    }
                    showSoftInput();
                    iv_emoticons_normal.setVisibility(View.VISIBLE);
                    iv_emoticons_checked.setVisibility(View.GONE);
                }
                btnMore.setImageResource(R.drawable.type_select_btn);
            }
        });

        // A tap on the field closes the bottom panel and resets both toggles even when focus does
        // not change, a case the focus listener alone would not see.
        mEditTextContent.setOnClickListener(v -> {
            moreLayout.setVisibility(View.GONE);
            iv_emoticons_normal.setVisibility(View.VISIBLE);
            iv_emoticons_checked.setVisibility(View.GONE);
            btnMore.setImageResource(R.drawable.type_select_btn);
        });

        mEditTextContent.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text swaps the more button for the send button and clearing the text
                // swaps them back; showInputEditTextLayout applies the same rule when returning to
                // keyboard mode.
                if (!TextUtils.isEmpty(s)) {
                    MyChatActivity.this.btnMore.setVisibility(View.GONE);
                    MyChatActivity.this.buttonSend.setVisibility(View.VISIBLE);
                } else {
                    MyChatActivity.this.btnMore.setVisibility(View.VISIBLE);
                    MyChatActivity.this.buttonSend.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setUpView() {
        try {
            // Group conversations need the GroupChat type; the final true asks the SDK to create
            // the conversation if it does not exist yet. Any exception here closes the screen
            // before the adapter is created.
            EMConversation.EMConversationType conversationType = TextUtils.equals(chatType, "group") ?
                    EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
            conversation = EMClient.getInstance().chatManager().getConversation(toChatUserId,
                    conversationType, true);
        } catch (Exception e) {
            finishNow();
            return;
        }
        if (conversation != null) {
            // 设置当前会话未读数为0
            conversation.markAllMessagesAsRead();
        }
        // usersMap is normally still null here; refreshViewData passes the parsed map to the
        // adapter once the friend info arrives.
        adapter = new MessageAdapter(this, conversation, usersMap);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new ListScrollListener());
        // 当输入法或者键盘或其他可见性发生改变的时候
        mRecyclerView.addOnLayoutChangeListener((View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) -> {
            // A smaller bottom means the list got shorter, for example when the keyboard opens;
            // scrolling then keeps the newest messages in view.
            if (bottom < oldBottom) {
                // 将列表滑动到底部
                scrollToBottomPosition();
            }
        });
        // 触摸内容区域，键盘收起
        mRecyclerView.setOnTouchListener((v, event) -> {
            // On touch-down the text context menu and keyboard are dismissed and the panel is
            // closed on the next loop pass. Returning false leaves the event to the RecyclerView,
            // so scrolling still works.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (adapter != null) {
                    adapter.dismissTextContextMenu();
                }
                hideSoftInput();
                new Handler(Looper.getMainLooper()).post(() -> {
                    moreLayout.setVisibility(View.GONE);
                    iv_emoticons_normal.setVisibility(View.VISIBLE);
                    iv_emoticons_checked.setVisibility(View.GONE);
                    btnMore.setImageResource(R.drawable.type_select_btn);
                });
            }
            // true 不再响应触摸事件的其他处理
            return false;
        });
        // When opened with forward_msg_id, that stored message is re-sent to this peer now that
        // the conversation and adapter exist.
        String forward_msg_id = getIntent().getStringExtra("forward_msg_id");
        if (forward_msg_id != null) {
            // 发送要转发的消息
            forwardMessage(forward_msg_id);
        }
        //保证是从最后一条已有的信息
        try {
            if (conversation != null) {
                // Loads one page of up to 50 messages from the local store, using the first
                // in-memory message's id as the starting point, so the list opens with more than
                // the messages already in memory.
                List<EMMessage> msgList = conversation.getAllMessages();
                if (msgList != null && msgList.size() > 0) {
                    conversation.loadMoreMsgFromDB(msgList.get(0).getMsgId(), pagesize);
                    adapter.refresh();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //滚动至底部
        new Handler(Looper.getMainLooper()).post(MyChatActivity.this::scrollToBottomPosition);
        // -1 means the close state is not known yet: a group bar stays as laid out, and a single
        // chat still shows its input bar.
        refreshBottomViewStatus(-1);
    }

    /**
     * 加载聊天用户信息
     */
    private void loadFriendInfo() {
        // Fetches /im/rest/friend/info for this peer while the progress dialog shows. The success
        // path parses "users" first and "info" second, sizes the title, and only then starts
        // loadServerMessages, so history is requested after profile data is present.
        User user = DaowayApplication.getLoginUser();
        if (user == null) return;
        // 加载用户信息
        mProgressBarDialog.show();
        String baseUrl = DaowayApplication.BASE_URL;
        String myId = toChatUserId;
        String userId = DaowayApplication.getLoginUserId();
        String url = baseUrl + "/im/rest/friend/info?friendId=" + myId + "&userId=" + userId;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadFriendInfo";
        task.mId = "loadFriendInfo";
        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";
        DownloadCenter.getInstance(MyChatActivity.this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject data) {
                JSONObject objData = data.optJSONObject("data");
                // Without a data object nothing else in this handler runs, the history load
                // included.
                if (objData == null) return;
                if (mProgressBarDialog != null) {
                    mProgressBarDialog.cancel();
                }
                // 刷新对应的数据
                try {
                    // The users map is parsed before the info block because that block looks up
                    // the peer's entry to build techNickAndPhone; refreshViewData also copies
                    // names and portraits out of it.
                    JSONObject objUsers = objData.optJSONObject("users");
                    if (objUsers != null) {
                        usersMap = GsonFactory.getSingletonGson().fromJson(objUsers.toString(),
                                new TypeToken<HashMap<String, ChatMsgItem>>() {
                                }.getType());
                    }
                    refreshViewData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject objInfo = objData.optJSONObject("info");
                    if (objInfo != null) {
                        // Values from info overwrite the nickname and portrait that
                        // refreshViewData set just above. A missing lat or lng reads as 0.
                        techDwid = objInfo.optString("tech_id");
                        toChatNickName = MyTextUtil.getStringDefaultEmpty(objInfo.optString("nickname"));
                        toChatUserPhoto = MyTextUtil.getStringDefaultEmpty(objInfo.optString("portrait"));
                        friendCity = objInfo.optString("city");
                        friendLat = objInfo.optDouble("lat", 0);
                        friendLng = objInfo.optDouble("lng", 0);
                        clientType = objInfo.optString("client");
                        chatTitleName.setText(toChatNickName);
                        String phoneNo = MyTextUtil.getStringDefaultEmpty(objInfo.optString("phone"));
                        ChatMsgItem item = usersMap != null ? usersMap.get(toChatUserId) : null;
                        // For a peer whose users-map entry has a DWT client type, the name comes
                        // from that entry, otherwise from info. Either way the result has the form
                        // name(phone); nickname "A" and phone "123" give "A(123)".
                        if (item != null && item.clientStartsWith("DWT")) {
                            techNickAndPhone = String.format("%s(%s)", item.getNickname(), phoneNo);
                        } else {
                            techNickAndPhone = String.format("%s(%s)", toChatNickName, phoneNo);
                        }
                        // close = 1 switches a group chat to its closed bottom bar; a missing
                        // value reads as 0, which shows the normal bar. ext_id becomes the order
                        // id used by the order-details and feedback actions.
                        int stop = objInfo.optInt("close");
                        orderId = objInfo.optString("ext_id");
                        refreshBottomViewStatus(stop);
                        // The recommend-order button is shown only for client types starting with
                        // DWT.
                        if (btnSendOrder != null) {
                            btnSendOrder.setVisibility(clientType != null &&
                                    clientType.startsWith("DWT") ? View.VISIBLE : View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Title width budget: screen width less 65 dp, less 56 dp more when the title menu
                // button is shown, and less the city label's text width plus 31 dp when the city
                // button is shown. On a 360 dp wide screen with the menu button and no city this
                // leaves 360 − 65 − 56 = 239 dp.
                int imgWidth = Util.getScreenWidth(MyChatActivity.this) -
                        DisplayUtil.dip2px(MyChatActivity.this, 65);
                try {
                    // Client types starting with DWB, DWS, DWT or DWGP get the title menu button;
                    // the others keep the visibility it has in the layout.
                    if (clientType != null && (clientType.startsWith("DWB") ||
                            clientType.startsWith("DWS") || clientType.startsWith("DWT") ||
                            clientType.startsWith("DWGP"))) {
                        btnTitleMore.setVisibility(View.VISIBLE);
                        imgWidth -= DisplayUtil.dip2px(MyChatActivity.this, 56);
                    }
                    // The city button is hidden for DWA client types or an empty city. Otherwise
                    // it shows the city, in the active style with the loc1 icon when both
                    // coordinates are non-zero and in grey with loc0 when either is 0.
                    if ((clientType != null && clientType.startsWith("DWA")) ||
                            MyTextUtil.isEmptyString(friendCity)) {
                        btnCity.setVisibility(View.GONE);
                    } else {
                        btnCity.setVisibility(View.VISIBLE);
                        btnCity.setText(friendCity);
                        imgWidth -= MyTextUtil.getStringWidth(btnCity) + DisplayUtil.dip2px(MyChatActivity.this, 31);
                        if (friendLat != 0 && friendLng != 0) {
                            btnCity.setTextColor(ContextCompat.getColor(MyChatActivity.this, R.color.text_theme_color));
                            Drawable drawable = ContextCompat.getDrawable(MyChatActivity.this, R.mipmap.img_chat_list_title_loc1);
                            if (drawable != null) {
                                // setCompoundDrawables draws nothing sensible without bounds, so
                                // the drawable's minimum size is set as its bounds first.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            }
                            btnCity.setCompoundDrawables(drawable, null, null, null);
                            btnCity.setBackgroundResource(R.drawable.view_shape_r9_ebf8f9_bg);
                        } else {
                            btnCity.setTextColor(ContextCompat.getColor(MyChatActivity.this, R.color.text_desc));
                            Drawable drawable = ContextCompat.getDrawable(MyChatActivity.this, R.mipmap.img_chat_list_title_loc0);
                            if (drawable != null) {
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            }
                            btnCity.setCompoundDrawables(drawable, null, null, null);
                            btnCity.setBackgroundResource(R.drawable.view_shape_r9_gray_bg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (chatTitleName != null) {
                    chatTitleName.setMaxWidth(imgWidth);
                }
                // 加载聊天内容
                loadServerMessages();

            }

            @Override
            public void onFail(String error, int errorCode, boolean cancel) {
                if (mProgressBarDialog != null) {
                    mProgressBarDialog.cancel();
                }
                MyToast.showToast(MyChatActivity.this, error, cancel);
            }
        });
    }

    /**
     * 改变聊天信息时，加载该用户之后的聊天信息；从后台加载聊天信息
     */
    private void loadServerMessages() {
        // Requests /im/rest/message/history for this user and peer. startTime is the newest
        // create_time saved by the previous parse; when none is stored it reads 0 and the request
        // carries no start time. Parsing runs on its own thread, so loadServerMessagesCompleted
        // runs in this callback without waiting for the parse.
        User user = DaowayApplication.getLoginUser();
        if (user == null) return;
        mProgressBarDialog.show();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(DaowayApplication.BASE_URL).append("/im/rest/message/history?");
        stringBuilder.append("userId=").append(user.getUserId());
        stringBuilder.append("&friendId=").append(toChatUserId);
        long lastTime = DB.getChatLastMsgTime(this, toChatUserId);
        if (lastTime != 0) {
            stringBuilder.append("&startTime=").append(lastTime);
        }
        DownloadTask task = new DownloadTask();
        task.mUrl = stringBuilder.toString();
        task.mTag = "loadServerMessages";
        task.mId = "loadServerMessages";

        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject data) {
                // A missing data array is passed on as null, and parserMsgJSONArray then does
                // nothing.
                JSONArray array = data.optJSONArray("data");
                try {
                    parserMsgJSONArray(array);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadServerMessagesCompleted();
                if (mProgressBarDialog != null) {
                    mProgressBarDialog.cancel();
                }
            }

            @Override
            public void onFail(String error, int errorCode, boolean cancel) {
                if (mProgressBarDialog != null) {
                    mProgressBarDialog.cancel();
                }
                MyToast.showToast(MyChatActivity.this, error);
            }
        });
    }

    /**
     * Turns server history entries into local messages on a new thread. A null or empty array
     * starts no thread, so the saved last time stays as it was. The conversation's in-memory list
     * is read once, before the loop.
     */
    private void parserMsgJSONArray(JSONArray array) {
        if (array != null && array.length() > 0) {
            new Thread(() -> {
                if (conversation == null) {
                    return;
                }
                List<EMMessage> messages = new ArrayList<>();
                List<EMMessage> allMessages = conversation.getAllMessages();
                long last_time = 0;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    // last_time tracks the newest create_time seen, skipped duplicates included;
                    // entries stamped 1000, 3000 and 2000 leave it at 3000, which is stored and
                    // sent as startTime on the next fetch.
                    last_time = Math.max(jsonObject.optLong("create_time"), last_time);
                    String msgId = jsonObject.optString("id");
                    String sendId = jsonObject.optString("send_id");
                    boolean isExist = false;
                    for (EMMessage message : allMessages) {
                        try {
                            String sendId_2 = message.getStringAttribute("sendId");
                            // An entry counts as already present when a loaded message carries the
                            // same non-empty sendId attribute or has the same message id.
                            if (!TextUtils.isEmpty(sendId) && TextUtils.equals(sendId, sendId_2)) {
                                isExist = true;
                                break;
                            }
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(message.getMsgId(), msgId)) {
                            isExist = true;
                            break;
                        }
                    }
                    // Besides the in-memory scan, getMessage looks the id up in the SDK store, so
                    // a message saved earlier but not loaded into the list is not rebuilt a second
                    // time.
                    if (!isExist && EMClient.getInstance().chatManager().getMessage(msgId) == null) {
                        EMMessage message = null;
                        EMMessage.Type msgType = null;
                        EMMessageBody body = null;
                        String type = jsonObject.optString("type");
                        String msgBody = jsonObject.optString("message");
                        String receiverId = jsonObject.optString("receiver");
                        String senderId = jsonObject.optString("sender");
                        // Only text, emoji, picture, audio and video types are mapped; any other
                        // type leaves msgType null and the entry is dropped by the check below.
                        switch (type) {
                            case "text":
                            case "emoji": {
                                msgType = EMMessage.Type.TXT;
                                body = new EMTextMessageBody(msgBody);
                                break;
                            }
                            case "picture": {
                                msgType = EMMessage.Type.IMAGE;
                                // The message field holds the media URL, used both as remote URL
                                // and as thumbnail URL. An optional property JSON supplies
                                // thumbnail width and height; unparsable JSON leaves the size
                                // unset.
                                EMImageMessageBody imageMessageBody = new EMImageMessageBody(new File(msgBody));
                                imageMessageBody.setRemoteUrl(msgBody);
                                imageMessageBody.setThumbnailUrl(msgBody);
                                String property = jsonObject.optString("property");
                                if (!TextUtils.isEmpty(property)) {
                                    try {
                                        JSONObject object = new JSONObject(property);
                                        int width = object.optInt("width");
                                        int height = object.optInt("height");
                                        imageMessageBody.setThumbnailSize(width, height);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                body = imageMessageBody;
                                break;
                            }
                            case "audio": {
                                msgType = EMMessage.Type.VOICE;
                                // The duration comes from the property JSON and stays 0 when the
                                // property is empty, unparsable or has no duration.
                                String property = jsonObject.optString("property");
                                int duration = 0;
                                if (!TextUtils.isEmpty(property)) {
                                    try {
                                        JSONObject object = new JSONObject(property);
                                        // 语音时长duration
                                        duration = object.optInt("duration", 0);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                EMVoiceMessageBody voiceMessageBody = new EMVoiceMessageBody(new File(msgBody), duration);
                                voiceMessageBody.setRemoteUrl(msgBody);
                                body = voiceMessageBody;
                                break;
                            }
                            case "video": {
                                msgType = EMMessage.Type.VIDEO;
                                EMVideoMessageBody videoMessageBody = new EMVideoMessageBody();
                                // Video thumbnails come from property.preview, not from the
                                // message URL; width and height come from the same property
                                // object.
                                videoMessageBody.setRemoteUrl(msgBody);
                                String property = jsonObject.optString("property");
                                if (!TextUtils.isEmpty(property)) {
                                    try {
                                        JSONObject object = new JSONObject(property);
                                        String preview = object.optString("preview");
                                        videoMessageBody.setThumbnailUrl(preview);
                                        int width = object.optInt("width");
                                        int height = object.optInt("height");
                                        videoMessageBody.setThumbnailSize(width, height);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                body = videoMessageBody;
                                break;
                            }
                        }
                        if (msgType != null && body != null) {
                            // Direction follows the sender: the user's own entries become send
                            // messages with both from and to set; all others become receive
                            // messages, which set to only in group chats.
                            if (mUserId.equals(senderId)) {
                                message = EMMessage.createSendMessage(msgType);
                                message.setFrom(senderId);
                                message.setTo(receiverId);
                            } else {
                                message = EMMessage.createReceiveMessage(msgType);
                                message.setFrom(senderId);
                                if (TextUtils.equals(chatType, CHAT_TYPE_GROUP)) {
                                    message.setTo(receiverId);
                                }
                            }
                            // real_sender is copied only when present, and MSG_IS_REMOTE marks the
                            // message as rebuilt from server history.
                            String realSender = jsonObject.optString("real_sender");
                            if (!MyTextUtil.isEmptyString(realSender)) {
                                message.setAttribute("real_sender", realSender);
                            }
                            message.setAttribute(MSG_IS_REMOTE, true);
                            message.addBody(body);
                            // realUserName and iconUrl are looked up by this entry's sender id in
                            // single chats; in group chats the group's own name and photo are
                            // used.
                            setEMMessageAttribute(message, senderId);
                            message.setChatType(TextUtils.equals(chatType, CHAT_TYPE_GROUP) ?
                                    EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);

                            // The server id and create_time replace the generated ones, so the
                            // dedupe by id above matches on later fetches and the message carries
                            // its real time; status SUCCESS is set because the message already
                            // exists on the server.
                            message.setStatus(EMMessage.Status.SUCCESS);
                            message.setMsgId(msgId);
                            message.setMsgTime(jsonObject.optLong("create_time"));
                            // is_read = 1 gives unread false and acked true; any other value, 0 or
                            // missing, gives unread true and acked false.
                            int is_read = jsonObject.optInt("is_read");
                            // 是否未读
                            message.setUnread(is_read != 1);
                            // 对方已读
                            message.setAcked(is_read == 1);
                            messages.add(message);
                            // Each new message is inserted into the conversation and saved one by
                            // one, and the whole batch is passed to importMessages after the loop
                            // when it is not empty.
                            conversation.insertMessage(message);
                            EMClient.getInstance().chatManager().saveMessage(message);
                        }
                    }
                }
                if (!messages.isEmpty()) {
                    EMClient.getInstance().chatManager().importMessages(messages);
                }
                final long saveTime = last_time;
                // The last-time save and all UI work are posted back to the main looper 100 ms
                // later: the list is refreshed, scrolled to the newest item and the dialog closed.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    DB.saveChatLastMsgTime(MyChatActivity.this, toChatUserId, saveTime);
                    if (adapter != null) {
                        adapter.refresh();
                    }
                    scrollToBottomPosition();
                    if (mProgressBarDialog != null) {
                        mProgressBarDialog.cancel();
                    }
                }, 100);
            }).start();
        }
    }

    /**
     * 监听列表滑动状态
     */
    private class ListScrollListener extends RecyclerView.OnScrollListener {
        /**
         * When scrolling stops with the last adapter position fully visible, which is the top of
         * the reversed list, one page of older messages is read from the local store starting at
         * that item's id. A page of 0 or fewer than 50 messages clears haveMoreData; a read error
         * only hides the spinner.
         */
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager != null) {
                    int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    int itemCount = adapter.getItemCount() - 1;
                    if (lastCompletelyVisibleItemPosition == itemCount &&
                            !isloading && haveMoreData) {
                        loadmorePB.setVisibility(View.VISIBLE);
                        List<EMMessage> messages;
                        try {
                            messages = conversation.loadMoreMsgFromDB(adapter.getItem(itemCount).getMsgId(), pagesize);
                        } catch (Exception e1) {
                            loadmorePB.setVisibility(View.GONE);
                            return;
                        }
                        if (messages.size() != 0) {
                            adapter.refresh();
                            if (messages.size() != pagesize) {
                                haveMoreData = false;
                            }
                        } else {
                            haveMoreData = false;
                        }
                        loadmorePB.setVisibility(View.GONE);
                        isloading = false;
                    }
                }
            }
        }
    }

    /**
     * 列表滚动到底部位置
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        // Handles what = 0 by scrolling to position 0 with offset 0, the bottom edge of the
        // reversed list; other what values are ignored.
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0 && mRecyclerView != null) {
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (manager != null) {
                    manager.scrollToPositionWithOffset(0, 0);
                }
            }
            return false;
        }
    });

    /**
     * 结束加载数据
     */
    private synchronized void loadServerMessagesCompleted() {
        // autoSendMsg from the launch intent is sent once after the first history response and
        // then nulled, so later reloads do not send it again. A refresh one second later redraws
        // the list, and DB.saveYYUserList is called for the peer.
        if (!MyTextUtil.isEmptyString(autoSendMsg)) {
            sendText(autoSendMsg);
            autoSendMsg = null;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (adapter != null) {
                    adapter.refresh();
                }
            }, 1000);
            // 与我聊过的技师列表，经常联系列表
            DB.saveYYUserList(this, toChatUserId);
        }
    }

    /**
     * 滚动到底部
     */
    public void scrollToBottomPosition() {
        // Debounce: a pending scroll request is dropped and a single one is queued 200 ms out, so
        // several calls within 200 ms cause one scroll.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 200);
    }

    // 打开本地地图
    private void openLocalMap() {
        // Only runs when both coordinates are non-zero. The sheet lists each of the two map apps
        // that is installed and always ends with a web map entry, so it offers one to three
        // choices.
        if (friendLat != 0 && friendLng != 0) {
            setTheme(R.style.ActionSheetStyleiOS7);
            ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
            builder.setCancelButtonTitle("取消");
            List<String> other = new ArrayList<>();
            if (OpenLocalMapUtil.isAuToNaveInstalled(this)) {
                other.add("高德地图");
            }
            if (OpenLocalMapUtil.isBaiduMapInstalled(this)) {
                other.add("百度地图");
            }
            other.add("网页地图");
            builder.setOtherButtonTitles(other.toArray(new String[0]));
            builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                @Override
                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                }

                @Override
                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                    // Choices are matched by title, not by index, because the list changes with
                    // which apps are installed. The "高德地图" choice converts the coordinates with
                    // Util.bd09_To_Gcj02 first; the other two use friendLat and friendLng as
                    // stored.
                    String[] buttonTitles = actionSheet.getOtherButtonTitles();
                    if (buttonTitles != null && buttonTitles.length > 0) {
                        if (TextUtils.equals(buttonTitles[index], "百度地图")) {
                            // 去百度地图
                            String uri = String.format(Locale.getDefault(), "baidumap://map/geocoder?location=%f,%f" +
                                    "&src=%s", friendLat, friendLng, MyChatActivity.this.getPackageName());
                            Intent i = new Intent();
                            i.setData(Uri.parse(uri));
                            startActivity(i);
                        } else if (TextUtils.equals(buttonTitles[index], "高德地图")) {
                            double[] latLng = Util.bd09_To_Gcj02(friendLat, friendLng);
                            String uri = String.format(Locale.getDefault(), "androidamap://viewReGeo?lat=%f&lon=%f" +
                                    "&sourceApplication=%s&dev=0", latLng[0], latLng[1], MyChatActivity.this.getPackageName());
                            Intent i = new Intent();
                            i.setData(Uri.parse(uri));
                            startActivity(i);
                        } else {
                            // 去浏览器
                            Uri webRequest = Uri.parse(String.format(Locale.getDefault(), "http://api.map.baidu.com/geocoder?" +
                                            "location=%f,%f&output=html&src=%s", friendLat, friendLng,
                                    MyChatActivity.this.getPackageName()));
                            Intent t = new Intent(Intent.ACTION_VIEW, webRequest);
                            startActivity(t);
                        }
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Copies the peer's nickname and portrait, and the user's own nickname used in the weichat
     * attribute, out of usersMap, then hands the map to the adapter; a null map is passed on as
     * null.
     */
    private void refreshViewData() {
        if (usersMap != null) {
            ChatMsgItem item = usersMap.get(toChatUserId);
            if (item != null) {
                toChatNickName = item.getNickname();
                toChatUserPhoto = item.getPortrait();
            }
            if (mUserId != null) {
                item = usersMap.get(mUserId);
                if (item != null) {
                    mRealUserName = item.getNickname();
                }
            }
        }
        if (adapter != null) {
            adapter.setUsersMap(usersMap);
        }
    }

    /**
     * Group chats: stop 1 hides the input bar and mention row and shows the alternate bar; any
     * other value except -1 shows the input bar and mention row. Single chats ignore stop and show
     * the input bar unless the peer id starts with "notice".
     */
    private void refreshBottomViewStatus(int stop) {
        if (TextUtils.equals(chatType, CHAT_TYPE_GROUP)) {
            if (stop != -1) {
                if (stop == 1) {
                    atLayout.setVisibility(View.GONE);
                    layoutBottom.setVisibility(View.GONE);
                    layoutBottom_2.setVisibility(View.VISIBLE);
                } else {
                    atLayout.setVisibility(View.VISIBLE);
                    layoutBottom.setVisibility(View.VISIBLE);
                    layoutBottom_2.setVisibility(View.GONE);
                }
            }
        } else {
            if (toChatUserId != null && !toChatUserId.startsWith("notice")) {
                layoutBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    public void saveMedia(EMMessage message) {
        // Below Android Q the file copy in save2StorageCard needs WRITE_EXTERNAL_STORAGE; if it is
        // missing, it is requested with code 0xB9 (185) and this call ends. From Q on, saving goes
        // through MediaStore and starts straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (new PermissionsChecker(this).lacksPermissions(perms)) {
                showPermissionFloatWindow("请允许示例商家版使用“存储”权限",
                        "允许访问相册，才能选择照片/视频上传，用于设置服务图片、服务详情或发送给咨询的用户哦～");
                requestPermissions(perms, 0xB9);
                return;
            }
        }
        saveMedia2(message);
    }

    private void saveMedia2(EMMessage message) {
        // Only image and video messages are saved; null and other types are ignored. A local file
        // that still exists is copied directly, otherwise the remote URL is fetched first through
        // loadRemoteFile.
        if (message != null) {
            if (message.getType() == EMMessage.Type.IMAGE) { // 本地文件存在则直接保存，否则先下载
                String path = ((EMImageMessageBody) message.getBody()).getLocalUrl();
                if (MyTextUtil.isEmptyString(path) || !new File(path).exists()) {
                    loadRemoteFile(((EMImageMessageBody) message.getBody()).getRemoteUrl(), true);
                } else {
                    save2StorageCard(path, true);
                }
            } else if (message.getType() == EMMessage.Type.VIDEO) {
                String path = ((EMVideoMessageBody) message.getBody()).getLocalUrl();
                if (MyTextUtil.isEmptyString(path) || !new File(path).exists()) {
                    loadRemoteFile(((EMVideoMessageBody) message.getBody()).getRemoteUrl(), false);
                } else {
                    save2StorageCard(path, false);
                }
            }
        }
    }

    private void loadRemoteFile(String url, boolean isImage) {
        // The downloaded file is saved as soon as it arrives; a null file does nothing and a load
        // failure shows the failure toast.
        MyImageLoader.getInstance().loadFile(MyChatActivity.this, url, new MyImageLoader.MyTargetFileListener() {
            @Override
            public void onResult(File resource) {
                if (resource != null) {
                    save2StorageCard(resource.getAbsolutePath(), isImage);
                }
            }

            @Override
            public void onFail() {
                MyToast.showToast("保存失败");
            }
        });
    }

    private void save2StorageCard(String path, boolean isImage) {
        // From Android Q a MediaStore row is inserted under DCIM for images or Movies for videos,
        // the file is copied into it in 1 KB chunks, and IS_PENDING is then set to 0. Older
        // versions copy into DCIM/sample/ on external storage and broadcast a media scan. Any
        // exception ends in the failure toast; success is reported once, after either branch.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues values = new ContentValues();
                Uri mediaUri;
                if (isImage) {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                    // IS_PENDING 1 keeps the new image out of other apps' view until the copy
                    // finishes and the update below clears it.
                    values.put(MediaStore.Images.Media.IS_PENDING, 1);
                    mediaUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                    mediaUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                }
                try {
                    InputStream ins = Files.newInputStream(Paths.get(path));
                    OutputStream out = resolver.openOutputStream(mediaUri);
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    while ((byteCount = ins.read(buffer)) > 0) {
                        out.write(buffer, 0, byteCount);
                    }
                    if (isImage) {
                        values.put(MediaStore.Images.Media.IS_PENDING, 0);
                    } else {
                        values.put(MediaStore.Video.Media.IS_PENDING, 0);
                    }
                    resolver.update(mediaUri, values, null, null);
                    ins.close();
                    out.close();
                } catch (IOException e) {
                    // ContentResolver.delete(Uri, Bundle) exists only from API 30 (R), so the
                    // half-written row is removed only there before the failure toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        resolver.delete(mediaUri, null);
                    }
                    MyToast.showToast("保存失败");
                    return;
                }
            } else {
                String dir = Environment.getExternalStorageDirectory() + "/DCIM/sample/";
                File file = new File(dir);
                if (!file.exists()) {
                    file.mkdirs();//新建文件夹
                }
                // The name is the MD5 of the source path, so saving the same source again writes
                // over the same file: a given path always maps to DCIM/sample/<md5>.png, or .mp4
                // for video.
                String targetPath = dir + MD5Util.MD5(path) + (isImage ? ".png" : ".mp4");
                File target = new File(targetPath);
                if (!target.exists()) {
                    target.createNewFile();
                }
                // 创建一个输入流
                InputStream ins = new FileInputStream(path);
                // 创建一个带缓存功能的输出流
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(target));
                byte[] buffer = new byte[1024];
                int byteCount;
                while ((byteCount = ins.read(buffer)) > 0) {
                    bos.write(buffer, 0, byteCount);
                }
                bos.flush();
                bos.close();
                ins.close();
                // The scan broadcast makes the copied file show up in the gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(targetPath)));
                sendBroadcast(intent);
            }
            MyToast.showToast("保存成功");
        } catch (Exception e) {
            MyToast.showToast("保存失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The hex codes passed to requestPermissions arrive here as decimals: 0xB4 = 180 (camera)
        // re-runs selectPicFromCamera, 0xB5 = 181 re-runs selectPicFromLocal and 0xB7 = 183
        // re-runs selectVideo on grant. For 0xB6 = 182 (recording) and 0xB9 = 185 (saving) only a
        // denial is acted on.
        if (requestCode == 180) {
            if (hasAllPermissionsGranted(grantResults)) {
                selectPicFromCamera();
            } else {
                showMissingPermissionDialog("您未开启相机权限", "点击“去开启” -> 权限 -> 允许使用相机即可拍照");
            }
        } else if (requestCode == 181) {
            if (hasAllPermissionsGranted(grantResults)) {
                selectPicFromLocal();
            } else {
                showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可选择");
            }
        } else if (requestCode == 182) {
            if (!hasAllPermissionsGranted(grantResults)) {
                showMissingPermissionDialog("您未开启录音权限", "点击“去开启” -> 权限 -> 允许录音即可发送语音");
            }
        } else if (requestCode == 183) {
            if (hasAllPermissionsGranted(grantResults)) {
                selectVideo();
            } else {
                showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可选择");
            }
        } else if (requestCode == 0xB9) {
            if (!hasAllPermissionsGranted(grantResults)) {
                showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可保存");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before RESULT_OK and for any request code.
        if (resultCode == RESULT_CODE_EXIT_GROUP) { // 退出群
            setResult(RESULT_OK);
            finishNow();
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) { // 发送照片
                if (cameraFile != null && cameraFile.exists())
                    sendPicture(cameraFile.getAbsolutePath());
            } else if (requestCode == REQUEST_CODE_PUSH_PRICE) {
                if (data != null) {
                    String recommend = data.getStringExtra("recommend");
                    String priceName = data.getStringExtra("price_name");
                    sendPrice(recommend, priceName);
                }
            } else if (requestCode == REQUEST_CODE_PUSH_ORDER) {
                if (data != null) {
                    String info = data.getStringExtra("order_info");
                    String content = data.getStringExtra("content");
                    sendOrder(info, content);
                }
            } else if (requestCode == REQUEST_CODE_LOCAL) { // 发送本地图片
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        sendPicByUri(selectedImage);
                    }
                }
            } else {
                // 重新设置adapter,适配最新消息
                if (conversation.getAllMessages().size() > 0) {
                    // For any other request, a non-empty conversation is redrawn and RESULT_OK is
                    // passed to this screen's caller.
                    adapter.refresh();
                    setResult(RESULT_OK);
                    return;
                }
                if (requestCode == CALL_REQUEST_CODE && data != null) {
                    data.getBooleanExtra("id", false);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // One isFastDoubleClick guard covers all the buttons routed here, so a second tap in quick
        // succession is ignored.
        if (!Util.isFastDoubleClick()) {
            int id = view.getId();
            if (id == R.id.chat_btn_back) {
                finishNow();
            } else if (id == R.id.btn_take_picture) {//拍照
                selectPicDialog();
            } else if (id == R.id.btn_video) {//视频
                selectVideo();
            } else if (id == R.id.btn_send_price) {// 发送报价信息
                Intent intent = new Intent(MyChatActivity.this, ChatSendPriceActivity.class);
                intent.putExtra("city", friendCity);
                startActivityForResult(intent, REQUEST_CODE_PUSH_PRICE);
            } else if (id == R.id.btn_send_order) { // 推荐订单
                Intent intent = new Intent(MyChatActivity.this, SelectedOrderActivity.class);
                intent.putExtra("city", friendCity);
                intent.putExtra("techUserId", toChatUserId);
                startActivityForResult(intent, REQUEST_CODE_PUSH_ORDER);
            } else if (id == R.id.btn_set_mode_voice) {// 语音图标
                setModeVoice(view);
            } else if (id == R.id.btn_set_mode_keyboard) {// 键盘图标
                setModeKeyboard(view);
            } else if (id == R.id.iv_emoticons_normal) { // 点击emoji表情
                // The keyboard is hidden first and the emoji panel is shown 100 ms later. The
                // field is focused again, but because the checked icon is now visible its focus
                // listener does not reopen the keyboard.
                hideSoftInput();
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    moreLayout.setVisibility(View.VISIBLE);
                    emojiIconContainer.setVisibility(View.VISIBLE);
                    btnContainer.setVisibility(View.GONE);
                    iv_emoticons_checked.setVisibility(View.VISIBLE);
                    iv_emoticons_normal.setVisibility(View.GONE);
                    btnMore.setImageResource(R.drawable.type_select_btn);
                    showInputEditTextLayout();
                    mEditTextContent.requestFocus();
                }, 100);
            } else if (id == R.id.iv_emoticons_checked) { // 点击文字输入框
                // Leaves emoji mode: the panel closes, the normal icon returns, and the keyboard
                // is shown for the refocused field.
                iv_emoticons_checked.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);
                btnMore.setImageResource(R.drawable.type_select_btn);
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                showInputEditTextLayout();
                mEditTextContent.requestFocus();
                showSoftInput();
            } else if (id == R.id.btn_send) {// 发送消息
                // sendText ignores empty text; the send button is only visible while the field has
                // text anyway.
                sendText(mEditTextContent.getText().toString());
            } else if (id == R.id.btn_more) {// 更多
                more(view);
            } else if (id == R.id.chat_tv_at_user) {
                // @ 用户
                appendTextAt("@用户 ");
            } else if (id == R.id.chat_tv_at_tech) {
                // @ 技师
                appendTextAt("@技师 ");
            } else if (id == R.id.chat_btn_title_more) {
                //更多
                showMorePopupWindow(view);
            } else if (id == R.id.chat_btn_city) {
                //地图
                openLocalMap();
            }
        }
    }

    /**
     * @人
     */
    private void appendTextAt(String text) {
        // Forces text mode with the panel closed and the voice icon back, focuses the field and
        // appends the tag at the end of the text, not at the cursor.
        moreLayout.setVisibility(View.GONE);
        iv_emoticons_checked.setVisibility(View.GONE);
        iv_emoticons_normal.setVisibility(View.VISIBLE);
        buttonSetModeKeyboard.setVisibility(View.GONE);
        buttonSetModeVoice.setVisibility(View.VISIBLE);
        btnMore.setImageResource(R.drawable.type_select_btn);
        showInputEditTextLayout();
        mEditTextContent.requestFocus();
        mEditTextContent.append(text);
    }

    /**
     * 点击语音图标
     */
    private void setModeVoice(View view) {
        // The keyboard is hidden at once and the switch to the hold-to-talk button is posted to
        // the next loop pass; the clicked voice icon is hidden and the keyboard icon takes its
        // place.
        hideSoftInput();
        new Handler(Looper.getMainLooper()).post(() -> {
            mEditTextContent.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);
            btnMore.setImageResource(R.drawable.type_select_btn);
            view.setVisibility(View.GONE);
            buttonSend.setVisibility(View.GONE);
            btnMore.setVisibility(View.VISIBLE);
            iv_emoticons_checked.setVisibility(View.GONE);
            buttonSetModeKeyboard.setVisibility(View.VISIBLE);
            buttonPressToSpeak.setVisibility(View.VISIBLE);
            iv_emoticons_normal.setVisibility(View.VISIBLE);
        });
    }

    // 点击键盘图标
    private void setModeKeyboard(View view) {
        // The reverse of setModeVoice: shows the keyboard, hides the clicked keyboard icon and
        // restores the text field through showInputEditTextLayout.
        showSoftInput();
        moreLayout.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        iv_emoticons_normal.setVisibility(View.VISIBLE);
        iv_emoticons_checked.setVisibility(View.GONE);
        btnMore.setImageResource(R.drawable.type_select_btn);
        showInputEditTextLayout();
        mEditTextContent.requestFocus();
    }

    private void showInputEditTextLayout() {
        // Puts the bar in text mode and picks send or more by whether the field is empty, the same
        // rule the text watcher applies.
        buttonPressToSpeak.setVisibility(View.GONE);
        buttonSetModeKeyboard.setVisibility(View.GONE);
        buttonSetModeVoice.setVisibility(View.VISIBLE);
        mEditTextContent.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mEditTextContent.getText())) {
            buttonSend.setVisibility(View.GONE);
            btnMore.setVisibility(View.VISIBLE);
        } else {
            btnMore.setVisibility(View.GONE);
            buttonSend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击更多
     */
    public void more(View view) {
        // Three cases: a hidden panel opens on the button grid; a panel open on emoji switches to
        // the button grid; a panel open on the button grid closes and the keyboard reopens. Every
        // case ends in text mode through showInputEditTextLayout.
        if (moreLayout.getVisibility() == View.GONE) {
            hideSoftInput();
            moreLayout.setVisibility(View.VISIBLE);
            btnContainer.setVisibility(View.VISIBLE);
            emojiIconContainer.setVisibility(View.GONE);
            iv_emoticons_normal.setVisibility(View.VISIBLE);
            iv_emoticons_checked.setVisibility(View.GONE);
            btnMore.setImageResource(R.drawable.chatting_setmode_keyboard_btn);
            mEditTextContent.clearFocus();
        } else {
            if (emojiIconContainer.getVisibility() == View.VISIBLE) {
                emojiIconContainer.setVisibility(View.GONE);
                btnContainer.setVisibility(View.VISIBLE);
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                iv_emoticons_checked.setVisibility(View.GONE);
                btnMore.setImageResource(R.drawable.chatting_setmode_keyboard_btn);
                mEditTextContent.clearFocus();
            } else {
                mEditTextContent.requestFocus();
                showSoftInput();
                moreLayout.setVisibility(View.GONE);
                btnMore.setImageResource(R.drawable.type_select_btn);
            }
        }
        showInputEditTextLayout();
    }

    private void showMorePopupWindow(View view) {
        // The title menu is built anew on each tap. In group chats the first item opens order
        // details when orderId is set; in single chats it reads 技师详情 when techDwid is set, 客户详情
        // otherwise, and opens the matching profile.
        View popView = View.inflate(this, R.layout.context_menu_for_chat_title, null);
        TextView tvWhoInfo = popView.findViewById(R.id.item_btn_user_info);
        if (TextUtils.equals(chatType, CHAT_TYPE_GROUP)) {
            MyTextUtil.setTextViewLeftDrawable(tvWhoInfo, R.mipmap.img_chat_more_order_icon);
            tvWhoInfo.setText("订单详情");
            tvWhoInfo.setOnClickListener(view1 -> {
                if (!MyTextUtil.isEmptyString(orderId) && !Util.isFastDoubleClick()) {
                    mPopup.dismiss();
                    Intent intent = new Intent(MyChatActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("order_id", orderId);
                    startActivity(intent);
                }
            });
        } else {
            tvWhoInfo.setText(!MyTextUtil.isEmptyString(techDwid)
                    ? "技师详情" : "客户详情");
            tvWhoInfo.setOnClickListener(view1 -> {
                if (Util.isFastDoubleClick()) {
                    return;
                }
                mPopup.dismiss();
                intoTechDetailsActivity();
            });
        }
        // 点击订单投诉
        popView.findViewById(R.id.item_btn_feedback).setOnClickListener(view1 -> {
            // Group chats pick a member first through showSelectedFeedback; single chats open the
            // feedback screen with technician extras when techDwid is set, otherwise with the
            // peer's nickname and user id.
            if (Util.isFastDoubleClick()) {
                return;
            }
            mPopup.dismiss();
            if (TextUtils.equals(chatType, CHAT_TYPE_GROUP)) {
                showSelectedFeedback();
            } else {
                Intent intent = new Intent(MyChatActivity.this, FeedbackOrderNewActivity.class);
                if (!MyTextUtil.isEmptyString(techDwid)) {
                    intent.putExtra("tech_nick", techNickAndPhone);
                    intent.putExtra("tech_id", techDwid);
                } else {
                    intent.putExtra("user_nick", toChatNickName);
                    intent.putExtra("user_id", toChatUserId);
                }
                startActivity(intent);
            }
        });
        // A transparent background together with outside-touchable and focusable lets a tap
        // outside dismiss the popup; it opens below the tapped view.
        mPopup = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOutsideTouchable(true);
        mPopup.setFocusable(true);
        mPopup.showAsDropDown(view);
        // 弹出窗体动画
        ScaleAnimation sa = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Scales from 80% to full size around the view's centre over 150 ms.
        sa.setDuration(150);
        popView.startAnimation(sa);
    }

    // 选择投诉对象列表
    private void showSelectedFeedback() {
        // Candidates are the other members whose friend_state is 0; list and titles are filled
        // together, so a sheet position maps straight to its member. With members self, A (state
        // 0) and B (state 1) the sheet shows only 投诉“A” at position 0. A null usersMap gives an
        // empty sheet.
        final List<ChatMsgItem> list = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (ChatMsgItem item : usersMap != null ? usersMap.values() : new ArrayList<ChatMsgItem>()) {
            if (!TextUtils.equals(item.getUser_id(), mUserId) && item.getFriend_state() == 0) {
                list.add(item);
                titles.add(String.format("投诉“%s”", item.getNickname()));
            }
        }
        ActionSheetDialog.createBuilder(this).setCancelButtonTitle("取消")
                .setOtherButtonTitles(titles.toArray(new String[0]))
                .setCancelableOnTouchOutside(true)
                .setListener(position -> {
                    if (!Util.isFastDoubleClick()) {
                        if (usersMap != null) {
                            Intent intent = new Intent(MyChatActivity.this, FeedbackOrderNewActivity.class);
                            ChatMsgItem item = list.get(position);
                            // DWT members are passed as a technician, all others as a user;
                            // orderId is added when known.
                            if (item.clientStartsWith("DWT")) {
                                intent.putExtra("tech_nick", item.getNickname());
                                intent.putExtra("tech_id", item.getUser_id());
                            } else {
                                intent.putExtra("user_nick", item.getNickname());
                                intent.putExtra("user_id", item.getUser_id());
                            }
                            if (!MyTextUtil.isEmptyString(orderId)) {
                                intent.putExtra("order_id", orderId);
                            }
                            startActivity(intent);
                        }
                    }
                }).show();
    }

    public void intoTechDetailsActivity() {
        // A non-empty techDwid opens the technician profile by that id; otherwise the peer is
        // shown as a client by its chat user id.
        if (!MyTextUtil.isEmptyString(techDwid)) {
            Intent intent = new Intent(MyChatActivity.this, TechnicianInfoActivity.class);
            intent.putExtra("dwid", techDwid);
            startActivity(intent);
        } else {
            // 客户
            Intent intent = new Intent(MyChatActivity.this, ClientInfoActivity.class);
            intent.putExtra("userId", toChatUserId);
            startActivity(intent);
        }
    }

    /**
     * 照相获取图片
     */
    public void selectPicFromCamera() {
        // Without camera permission it is requested with 0xB4 (180), and
        // onRequestPermissionsResult calls this method again on grant.
        String[] perms = new String[]{Manifest.permission.CAMERA};
        if (new PermissionsChecker(this).lacksPermissions(perms)) {
            showPermissionFloatWindow("请允许示例商家版使用“相机”权限",
                    "允许使用相机，才能帮您拍摄服务图片或扫描条形码，用于向用户展示您的服务内容或物流信息。");
            requestPermissions(perms, 0xB4);
            return;
        }
        String imgPath = Path.getCachePath(this) + ImageGetter.getPhotoFileName();
        cameraFile = new File(imgPath);
        // mkdirs makes sure the cache folder exists before the camera writes the photo there.
        cameraFile.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this,
                            "com.android.daowaymerchant.fileprovider",
                            cameraFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(cameraFile));
        }
        // REQUEST_CODE_CAMERA 18 拍照
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 从相册选择图片
     */
    public void selectPicFromLocal() {
        String[] perms;
        // Android 13 (TIRAMISU) and later need READ_MEDIA_IMAGES, earlier versions
        // READ_EXTERNAL_STORAGE; a missing permission is requested with 0xB5 (181) and the pick
        // resumes on grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES
            };
        } else {
            perms = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        if (new PermissionsChecker(this).lacksPermissions(perms)) {
            showPermissionFloatWindow("请允许示例商家版使用“存储”权限",
                    "允许访问相册，才能选择照片/视频上传，用于设置服务图片、服务详情或发送给咨询的用户哦～");
            requestPermissions(perms, 0xB5);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        // REQUEST_CODE_LOCAL 19选择本地图片
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /**
     * 点击选图
     */
    public void selectPicDialog() {
        // The style is applied before the sheet is built. Index 0 is "拍照片" and opens the camera;
        // any other index opens the album picker.
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder builder = ActionSheet.createBuilder(this,
                getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");
        builder.setOtherButtonTitles("拍照片", "从相册选");
        builder.setCancelableOnTouchOutside(true);
        builder.setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                if (Util.isFastDoubleClick()) {
                    return;
                }
                if (index == 0) {
                    selectPicFromCamera();
                } else {
                    selectPicFromLocal();
                }
            }
        });
        builder.show();
    }

    /**
     * 选择视频
     */
    public void selectVideo() {
        String[] perms;
        // Same permission split as selectPicFromLocal, with READ_MEDIA_VIDEO, requested with 0xB7
        // (183). The picker allows one video, can record with the camera into the app file path,
        // and writes thumbnails to the cache path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms = new String[]{
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        } else {
            perms = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        if (new PermissionsChecker(this).lacksPermissions(perms)) {
            showPermissionFloatWindow("请允许示例商家版使用“存储”权限",
                    "允许访问相册，才能选择照片/视频上传，用于设置服务图片、服务详情或发送给咨询的用户哦～");
            requestPermissions(perms, 0xB7);
            return;
        }
        PictureSelector.create(MyChatActivity.this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(true).setOutputCameraDir(Path.getFilePath(this))
                .setVideoThumbnailListener(new MeOnVideoThumbnailEventListener(Path.getCachePath(this)))
                .isFilterSizeDuration(true)
                .setSelectorUIStyle(new MyPictureSelectorStyle().getStyle(MyChatActivity.this))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null) {
                            if (result.size() > 0) {
                                LocalMedia media = result.get(0);
                                if (media != null) {
                                    long duration = media.getDuration();
                                    String realPath = media.getRealPath();
                                    String thPath = media.getVideoThumbnailPath();
                                    if (realPath.startsWith("content")) {
                                        sendVideoByUri(Uri.parse(realPath));
                                    } else {
                                        sendVideo(realPath, thPath, (int) (duration / 1000));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 设置发送消息的扩展属性
     *
     * @param message 消息对象
     * @param _sendId 发送方ID
     */
    private void setEMMessageAttribute(EMMessage message, String _sendId) {
        // Sets realUserName and iconUrl. In a group the values are the group's own name and photo
        // from friend info, whoever the sender is; in a single chat they come from the sender's
        // usersMap entry, and nothing is set when the map or entry is missing.
        if (TextUtils.equals(chatType, CHAT_TYPE_GROUP)) {
            // 群聊发送消息属性
            message.setAttribute("realUserName", toChatNickName);
            message.setAttribute("iconUrl", toChatUserPhoto);
        } else {
            // 发送单聊相关属性
            if (usersMap != null) {
                ChatMsgItem item = usersMap.get(_sendId);
                if (item != null) {
                    message.setAttribute("realUserName", item.getNickname());
                    message.setAttribute("iconUrl", item.getPortrait());
                }
            }
        }
    }

    private void setCommonMessageAttribute(EMMessage message) {
        // Applied to each outgoing message: name and icon for the current user, the chat type, and
        // a weichat attribute shaped {"visitor":{"userNickname": mRealUserName}}. A JSON error is
        // logged and the attribute is still set.
        setEMMessageAttribute(message, mUserId);
        message.setChatType(TextUtils.equals(chatType, CHAT_TYPE_GROUP) ?
                EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        // 附加访客昵称
        JSONObject object = new JSONObject();
        JSONObject object_1 = new JSONObject();
        try {
            object_1.put("userNickname", mRealUserName);
            object.put("visitor", object_1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("weichat", object);
    }

    /**
     * 发送文本消息
     *
     * @param content message content
     */
    private void sendText(String content) {
        // Empty text is ignored. The message is appended to the conversation and the list redrawn;
        // reLogin runs first but is not waited for. The field is cleared and the caller receives
        // RESULT_OK.
        if (content.length() > 0) {
            // 重新登录
            reLogin();
            EMMessage message = EMMessage.createTextSendMessage(content, toChatUserId);
            setCommonMessageAttribute(message);
            // 添加到eMConversation
            conversation.appendMessage(message);
            adapter.refresh();
            scrollToBottomPosition();
            mEditTextContent.setText("");
            setResult(RESULT_OK);
        }
    }

    /**
     * 发送报价消息
     *
     * @param recommend recommend
     * @param priceName priceName
     */
    private void sendPrice(String recommend, String priceName) {
        // The visible text is a fixed sentence built from priceName, and the picked price JSON
        // travels as the recommend attribute. If recommend does not parse as JSON the attribute is
        // left out and the text message is still appended.
        if (recommend.length() > 0) {
            reLogin();
            String tips = String.format(Locale.CHINA, "推荐给您一个“%s”项目，请点击查看详情", priceName);
            EMMessage message = EMMessage.createTextSendMessage(tips, toChatUserId);
            setCommonMessageAttribute(message);
            // 定义扩展消息:报价
            try {
                JSONObject jsonObject = new JSONObject(recommend);
                message.setAttribute("recommend", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 添加到eMConversation
            conversation.appendMessage(message);
            adapter.refresh();
            scrollToBottomPosition();
            mEditTextContent.setText("");
            setResult(RESULT_OK);
        }
    }

    private void sendOrder(String info, String content) {
        // Needs non-empty info; content is the visible text, and info is attached as the order
        // attribute only when it parses as JSON.
        if (!MyTextUtil.isEmptyString(info)) {
            reLogin();
            EMMessage message = EMMessage.createTextSendMessage(content, toChatUserId);
            setCommonMessageAttribute(message);
            try {
                JSONObject jsonObject = new JSONObject(info);
                message.setAttribute("order", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 添加到eMConversation
            conversation.appendMessage(message);
            adapter.refresh();
            scrollToBottomPosition();
            mEditTextContent.setText("");
            setResult(RESULT_OK);
        }
    }

    /**
     * 发送语音
     *
     * @param filePath 录音文件路径
     */
    private void sendVoice(String filePath, String fileName, String length, boolean isResend) {
        // Does nothing when the recorded file is gone. length is the recorder's duration passed as
        // a string and parsed back to int; an exception is caught and then nothing is appended.
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        try {
            reLogin();
            EMMessage message = EMMessage.createVoiceSendMessage(filePath,
                    Integer.parseInt(length), toChatUserId);
            setCommonMessageAttribute(message);
            conversation.appendMessage(message);
            adapter.refresh();
            scrollToBottomPosition();
            setResult(RESULT_OK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送图片
     *
     * @param filePath 图片路径
     */
    private void sendPicture(final String filePath) {
        // 创建一个图片类型的message
        EMMessage message = EMMessage.createImageSendMessage(filePath, false, toChatUserId);
        // false asks the SDK to send a compressed image rather than the original file.
        reLogin();
        setCommonMessageAttribute(message);
        conversation.appendMessage(message);
        adapter.refresh();
        scrollToBottomPosition();
        setResult(RESULT_OK);
    }

    private void sendVideo(String filePath, String thumbPath, int length) {
        // A null or missing file is ignored. The video is compressed into videoCompress/ under the
        // app file path, keeping the source file name, and is only sent once compression succeeds.
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        String cachePath = Path.getFilePath(this) + "/videoCompress";
        new File(cachePath).mkdirs();
        cachePath += "/" + file.getName();
        myVideoCompress(filePath, cachePath, thumbPath, length);
    }

    private void sendVideoByUri(Uri media) {
        // Looks up the file path and duration columns for the content URI. When the path is known
        // but the duration column reads 0, the duration is read from the file instead; the
        // thumbnail is made from the URI either way.
        String filePath = null;
        long duration = 0;
        try {
            if (media != null) {
                String[] filePathColumn = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};

                Cursor cursor = getContentResolver().query(media, filePathColumn, null,
                        null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    duration = cursor.getLong(cursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                    filePath = cursor.getString(columnIndex);
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String thumbPath = getThumbPath(media);
        if (!MyTextUtil.isEmptyString(filePath) && duration == 0) {
            duration = getLocatVideoDuration(filePath);
        }
        sendVideo(filePath, thumbPath, (int) (duration / 1000));
    }

    private String getThumbPath(Uri media) {
        // Writes a JPEG thumbnail named thvideo<millis>.jpeg in the SDK video folder and returns
        // its path, or an empty string when the URI does not resolve or any step throws. Without a
        // readable local path a frame is taken through the URI; with one, the thumbnail is made
        // from the file.
        if (!EaseFileUtils.isFileExistByUri(this, media)) {
            return "";
        }
        String localPath = EaseFileUtils.getFilePath(this, media);
        File file = new File(PathUtil.getInstance().getVideoPath(), "thvideo" + System.currentTimeMillis() + ".jpeg");
        if (TextUtils.isEmpty(localPath) || !new File(localPath).exists()) {
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(file);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(MyChatActivity.this, media);
                Bitmap bitmap = retriever.getFrameAtTime();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(file);

                // MICRO_KIND: 96 x 96 thumbnail
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(localPath, MediaStore.Video.Thumbnails.MICRO_KIND);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return file.getAbsolutePath();
    }

    private long getLocatVideoDuration(String localPath) {
        // Returns the duration metadata in milliseconds, or 0 when the path is null, unreadable or
        // has no duration; the retriever is released in each case.
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (localPath != null) {
                retriever.setDataSource(localPath);
            }
            duration = Long.parseLong(retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * 压缩视频
     *
     * @param input   input
     * @param out     out
     * @param preView preView
     * @param length  length
     */
    private void myVideoCompress(String input, final String out, final String preView, final int length) {
        // Compresses at low quality from input to out while the progress dialog shows the percent.
        // Success sends the compressed file with the thumbnail and length from before; failure
        // shows a dialog and nothing is sent.
        VideoCompress.compressVideoLow(input, out, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                showUploadProgressPercentDialog("视频压缩中");
            }

            @Override
            public void onSuccess() {
                cancelUploadProgressPercentDialog();
                sendVideo2(out, preView, length);
            }

            @Override
            public void onFail() {
                cancelUploadProgressPercentDialog();
                MyToast.showDialog(MyChatActivity.this, "压缩失败");
            }

            @Override
            public void onProgress(float percent) {
                setUploadProgressPercent((int) percent);
            }
        });
    }

    private void sendVideo2(String filePath, String fileName, int len) {
        try {
            EMMessage message;
            if (filePath.startsWith("content")) {
                message = EMMessage.createVideoSendMessage(Uri.parse(filePath),
                        fileName, len, toChatUserId);
            } else {
                message = EMMessage.createVideoSendMessage(filePath,
                        fileName, len, toChatUserId);
            }
            setCommonMessageAttribute(message);
            conversation.appendMessage(message);
            adapter.refresh();
            scrollToBottomPosition();
            setResult(RESULT_OK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送Uri类型图片
     *
     * @param uri uri
     */
    private void sendPicByUri(Uri uri) {
        // Resolves the URI to a file path and sends it only when the path is non-empty and
        // BitmapUtil.checkPictureIsDamage returns true; otherwise a centred toast says the image
        // cannot be recognised.
        String selectedImagePath = BitmapUtil.getRealPathFromURI(this, uri);
        if (!TextUtils.isEmpty(selectedImagePath) &&
                BitmapUtil.checkPictureIsDamage(this, selectedImagePath)) {
            sendPicture(selectedImagePath);
        } else {
            Toast toast = Toast.makeText(this, "图片无法识别！", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public void resendMessage(String msgId) {
        // 断网后发送消息，重新登录
        reLogin();
        if (adapter == null) {
            return;
        }
        List<EMMessage> data = adapter.getMessageLists();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            EMMessage message = data.get(i);
            if (TextUtils.equals(message.getMsgId(), msgId)) {
                message.setStatus(EMMessage.Status.CREATE);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 按住说话listener
     */
    class PressToSpeakListen implements View.OnTouchListener {
        /**
         * Hold-to-talk: down starts recording, a move above the button's top edge (y < 0) switches
         * to the release-to-cancel hint, and up either discards or sends. Returning true on down
         * keeps the following move and up events coming to this listener.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    String[] perms = new String[]{Manifest.permission.RECORD_AUDIO};
                    // Without recording permission it is requested with 0xB6 (182) and the press
                    // is not consumed; recording starts on a later press.
                    if (new PermissionsChecker(MyChatActivity.this).lacksPermissions(perms)) {
                        showPermissionFloatWindow("请允许示例商家版使用“录音”权限",
                                "允许使用麦克风，才能在用户在线咨询时发送语音哦～");
                        MyChatActivity.this.requestPermissions(perms, 0xB6);
                        return false;
                    }
                    try {
                        isSpeakPressed = true;
                        buttonPressToSpeak.setText(getResources().getString(R.string.button_loosentosend));
                        // Playback in the list is stopped before recording starts.
                        adapter.releaseMedia();
                        recordingContainer.setVisibility(View.VISIBLE);
                        recordingHint.setText(getString(R.string.move_up_to_cancel));
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                        voiceRecorder.startRecording(null, toChatUserId, getApplicationContext());
                        setFlagKeepScreenOn(true);
                        // Schedules the one-minute auto-stop in voiceHandler; the release and
                        // cancel paths remove it first.
                        voiceHandler.sendEmptyMessageDelayed(0, 60 * 1000);
                    } catch (Exception e) {
                        voiceHandler.removeMessages(0);
                        e.printStackTrace();
                        isSpeakPressed = false;
                        buttonPressToSpeak.setText(getResources().getString(R.string.button_pushtotalk));
                        if (voiceRecorder != null) {
                            voiceRecorder.discardRecording();
                        }
                        recordingContainer.setVisibility(View.INVISIBLE);
                        MyToast.showToast(MyChatActivity.this, "无录音权限");
                        setFlagKeepScreenOn(false);
                        return false;
                    }
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    if (event.getY() < 0) {
                        recordingHint.setText(getString(R.string.release_to_cancel));
                        recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                    } else {
                        recordingHint.setText(getString(R.string.move_up_to_cancel));
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    }
                    return true;
                }
                // If the timer has already stopped and sent the recording, isSpeakPressed is false
                // and release does nothing more. Otherwise a finger above the button discards and
                // anywhere else stops; only a length above 0 is sent.
                case MotionEvent.ACTION_UP:
                    voiceHandler.removeMessages(0);
                    if (isSpeakPressed) {
                        isSpeakPressed = false;
                        buttonPressToSpeak.setText(getResources().getString(R.string.button_pushtotalk));
                        recordingContainer.setVisibility(View.INVISIBLE);
                        if (event.getY() < 0) {
                            // discard the recorded audio.
                            voiceRecorder.discardRecording();

                        } else {
                            // stop recording and send voice file
                            try {
                                int length = voiceRecorder.stopRecoding();
                                if (length > 0) {
                                    sendVoice(voiceRecorder.getVoiceFilePath(), voiceRecorder.getVoiceFileName(toChatUserId), Integer.toString(length), false);
                                } else {
                                    MyToast.showToast(getApplicationContext(), "录音时间太短");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        setFlagKeepScreenOn(false);
                    }
                    return true;
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_UP:
                    // 多指按下或抬起时不处理
                    return false;
                // Any other action, such as ACTION_CANCEL, discards the recording and resets the
                // button.
                default:
                    voiceHandler.removeMessages(0);
                    isSpeakPressed = false;
                    buttonPressToSpeak.setText(getResources().getString(R.string.button_pushtotalk));
                    recordingContainer.setVisibility(View.INVISIBLE);
                    if (voiceRecorder != null) {
                        voiceRecorder.discardRecording();
                    }
                    return false;
            }
        }
    }

    private void setFlagKeepScreenOn(boolean screenOn) {
        // Keeps the screen awake while recording; release, cancel, the timer and onPause clear it.
        Window window = getWindow();
        if (window != null) {
            if (screenOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * Fired 60000 ms after recording starts. It stops and sends only if the button is still
     * pressed, and clears isSpeakPressed so the later ACTION_UP skips a second send.
     */
    private final Handler voiceHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                // 录音满1分钟仍未松开，则自动停止录音并发送
                if (buttonPressToSpeak != null && buttonPressToSpeak.isPressed()) {
                    isSpeakPressed = false;
                    buttonPressToSpeak.setText(getResources().getString(R.string.button_pushtotalk));
                    if (recordingContainer != null) {
                        recordingContainer.setVisibility(View.INVISIBLE);
                    }
                    try {
                        int length = voiceRecorder.stopRecoding();
                        if (length > 0) {
                            sendVoice(voiceRecorder.getVoiceFilePath(), voiceRecorder.getVoiceFileName(toChatUserId), Integer.toString(length), false);
                        } else {
                            MyToast.showToast(getApplicationContext(), "录音时间太短");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyToast.showToast(MyChatActivity.this, "发送失败，请检测服务器是否连接");

                    }
                    setFlagKeepScreenOn(false);
                }
            }
            return false;
        }
    });

    /**
     * 获取表情页
     *
     * @param flag 1 第一页表情 2 第二页表情
     *
     * @return view
     */
    private View getGridChildView(int flag) {
        // Flag 1 takes reslist items 0 to 19 and flag 2 items 20 to the end; subList(0, 20) needs
        // at least 20 names. A delete cell is appended last on every page.
        View view = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView gv = view.findViewById(R.id.gridview);
        List<String> list = new ArrayList<>();
        if (flag == 1) {
            List<String> list1 = reslist.subList(0, 20);
            list.addAll(list1);
        } else if (flag == 2) {
            List<String> list2 = reslist.subList(20, reslist.size());
            list.addAll(list2);
        }
        list.add("delete_expression");
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener((parent, view1, position, id) -> {
            String filename = expressionAdapter.getItem(position);
            try {
                // Emoji taps act only in text mode, when the keyboard icon is hidden. A name maps
                // through SmileUtils.keyMap to its text key, which is appended as smiley text; the
                // delete cell calls handleDeleteMention. Exceptions are swallowed.
                if (buttonSetModeKeyboard.getVisibility() != View.VISIBLE) {
                    if (!("delete_expression").equals(filename)) { // 不是删除键，显示表情
                        if (null != filename) {
                            String key = SmileUtils.keyMap.get(filename);
                            mEditTextContent.append(SmileUtils.getSmiledText(MyChatActivity.this, key, true));
                        }
                    } else { // 删除文字或者表情
                        mEditTextContent.handleDeleteMention();
                    }
                }
            } catch (Exception e) {
            }
        });
        return view;
    }

    /**
     * 表情map
     *
     * @param count count
     *
     * @return list
     */
    public List<String> getExpressionRes(int count) {
        // Returns ee_1 to ee_count in order: 35 gives 35 names, 0 an empty list.
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            String filename = "ee_" + i;
            list.add(filename);
        }
        return list;
    }

    @Override
    protected void onResume() {
        // A null adapter means setup never ran, as when the IM login was not ready in onCreate, so
        // the screen closes. The notifier is reset on each return to the screen.
        super.onResume();
        if (adapter != null) {
            adapter.refresh();
        } else {
            finishNow();
        }
        EaseUI.getInstance().getNotifier().reset();
    }

    @Override
    protected void onStart() {
        // Sets this peer as EaseUI's current chat only if none is set and registers the
        // new-message receiver; onStop clears the name and unregisters, keeping the two balanced.
        // From Android 13 the receiver is not exported; before that a permission string limits who
        // may send to it.
        super.onStart();
        if (TextUtils.isEmpty(EaseUI.getInstance().getToChatUsername())) {
            EaseUI.getInstance().setToChatUsername(toChatUserId);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NEW_CHAT_MASSAGE);
        intentFilter.addAction(NEW_CHAT_MASSAGE_2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(mMsgBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(mMsgBroadcastReceiver, intentFilter, "com.android.daowaymerchant.permission.BROADCAST", null);
        }
    }

    @Override
    protected void onPause() {
        // Stops audio playback and discards a recording still in progress, so leaving the screen
        // does not keep an unfinished voice message.
        super.onPause();
        // pause media player
        if (adapter != null) {
            adapter.releaseMedia();
        }

        try {
            if (voiceRecorder != null && voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
                recordingContainer.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setFlagKeepScreenOn(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EaseUI.getInstance().clearToChatUsername();
        // 释放广播
        if (mMsgBroadcastReceiver != null) {
            unregisterReceiver(mMsgBroadcastReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 通过这个可以监听到onnewintent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // 点击notification bar进入聊天页面，保证只有一个聊天页面
        String username = intent.getStringExtra("userId");
        // Same peer: the intent is accepted and this screen stays. Different peer: this screen
        // finishes and the intent is started, so one chat screen remains.
        if (TextUtils.equals(toChatUserId, username)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    /**
     * 覆写按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the bottom panel if it is open, otherwise leaves through finishNow. Back
        // key-down and key-up both return true, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 点击手机键盘返回键
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (moreLayout != null && moreLayout.getVisibility() == View.VISIBLE) {
                    moreLayout.setVisibility(View.GONE);
                    btnMore.setImageResource(R.drawable.type_select_btn);
                    iv_emoticons_normal.setVisibility(View.VISIBLE);
                    iv_emoticons_checked.setVisibility(View.GONE);
                } else {
                    finishNow();
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * @description 转发消息
     */
    protected void forwardMessage(String forwardMsgId) {
        // Text is re-sent as new text; images are re-sent from the local file, or from its
        // thumbnail path when the full file is gone. A null local path and all other types send
        // nothing.
        EMMessage forwardMsg = EMClient.getInstance().chatManager().getMessage(forwardMsgId);
        EMMessage.Type type = forwardMsg.getType();
        switch (type) {
            case TXT: {
                EMTextMessageBody txtBody = (EMTextMessageBody) forwardMsg.getBody();
                sendText(txtBody.getMessage());
                break;
            }
            case IMAGE: {
                EMImageMessageBody imgBody = (EMImageMessageBody) forwardMsg.getBody();
                String filePath = imgBody.getLocalUrl();
                if (filePath != null) {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        // 不存在大图发送缩略图
                        filePath = ImageUtils.getThumbnailImagePath(filePath);
                    }
                    sendPicture(filePath);
                }
                break;
            }
            default:
                break;
        }
    }

    public String getToChatUsername() {
        return toChatUserId;
    }

    private void finishNow() {
        // mainActivityIsCreate is inherited state; when it is false the main screen is started in
        // a new task before this one finishes, so the app is not left without it.
        if (!mainActivityIsCreate) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Two broadcast actions: the first triggers a select-last refresh and a read report for the
     * msgId it carries; the second only redraws the list.
     */
    private static final String NEW_CHAT_MASSAGE = "com.android.daoway.new_chat_massage";
    private static final String NEW_CHAT_MASSAGE_2 = "com.android.daowaymerchant.new_chat_massage";
    private final BroadcastReceiver mMsgBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            try {
                if (NEW_CHAT_MASSAGE.equals(action)) {
                    // The read report goes out 500 ms after the refresh, using the msgId extra of
                    // the intent the runnable captured.
                    refreshUIWithNewMessage();
                    // 延迟 500 ms
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //调用发送消息已读
                            sendMsgRead(intent.getStringExtra("msgId"));
                        }
                    }, 500);
                } else if (NEW_CHAT_MASSAGE_2.equals(action)) {
                    runOnUiThread(() -> adapter.refresh());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void refreshUIWithNewMessage() {
        // Runs on the UI thread and does nothing before the adapter exists.
        runOnUiThread(() -> {
            if (adapter != null) {
                adapter.refreshSelectLast();
            }
        });
    }

    public void refreshUI() {
        // Lets other code redraw the list from any thread; a null adapter is skipped.
        runOnUiThread(() -> {
            if (adapter != null) {
                adapter.refresh();
            }
        });
    }

    /**
     * 获取麦克风音量大小
     */
    private final Handler micImageHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // what values 0 to 5 index micImages to show the current level; any other value is
            // ignored.
            if (msg.what >= 0 && msg.what < 6) {
                micImage.setImageDrawable(micImages[msg.what]);
            }
            return false;
        }
    });

}
