/*
 * Shows the stored chat history between the logged-in user and one other user. The history is
 * fetched page by page from the app's REST server rather than from the chat SDK's local store, and
 * the input bar is hidden. onCreate resolves the partner id, then loadFriendInfo fetches the
 * partner's profile and the user map, and only when that succeeds chains loadServerMessages(true)
 * for the first page. parserMsgJSONArray turns each server record into an EMMessage tagged with
 * MSG_IS_REMOTE and hands the shared msgLists to MessageTrusteeAdapter. Scrolling to the top edge
 * of the reversed list loads older pages, and the title buttons open map, detail and feedback
 * screens built from the fetched profile fields.
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.ClientInfoActivity;
import com.android.activity.FeedbackOrderNewActivity;
import com.android.activity.MainActivity;
import com.android.activity.TechnicianInfoActivity;
import com.android.activity.dialog.MyProgressBarDialog;
import com.android.application.DaowayApplication;
import com.android.bean.ChatMsgItem;
import com.android.bean.User;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.OpenLocalMapUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.ActionSheet;
import com.android.view.MyToast;
import com.easemob.chatuidemo.adapter.MessageTrusteeAdapter;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTrusteeChatActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Attribute key set to true on every message built from server records; it is public so other
     * classes can tell these messages apart.
     */
    public static final String MSG_IS_REMOTE = "MSG_IS_REMOTE";

    private TextView chatTitleName;
    private TextView btnCity;
    private View btnTitleMore;
    private RecyclerView mRecyclerView;
    private ProgressBar loadmorePB;
    private View layoutBottom;

    private MessageTrusteeAdapter adapter;
    private MyProgressBarDialog mProgressBarDialog;
    private PopupWindow mPopup;

    private String mUserId;
    private String toChatNickName;
    private String toChatUserId;//聊天对象id
    /**
     * Maps sender ids to profiles from the friend-info response. It stays null until that call
     * succeeds, is then pushed into the adapter, and supplies the name and avatar attributes
     * stamped on each parsed message.
     */
    private HashMap<String, ChatMsgItem> usersMap;
    //是否正在加载
    private boolean isloading;
    // 用来标记是否还有可加载的历史数据
    private boolean haveMoreData;
    /**
     * Backing list shared with the adapter: a refresh clears it and each further page is appended
     * at its end.
     */
    private ArrayList<EMMessage> msgLists;
    // Number of server records received so far, including ones of unsupported types.
    private int serverStart;

    /**
     * Partner coordinates from the profile. optDouble defaults a missing value to 0, and 0 in
     * either one disables the map action and greys out the city button.
     */
    private Double friendLat, friendLng;
    private String friendCity;
    /**
     * Raw client value from the profile; its prefix decides whether the more-menu and city buttons
     * show. It stays null only when the response had no info object, since optString returns an
     * empty string rather than null.
     */
    private String clientType;
    private String techNickAndPhone;
    /**
     * Set only from the profile's tech_id; it switches the popup label, the detail screen and the
     * feedback extras between the technician and client flows.
     */
    private String techDwid;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Same key that onCreate reads back, so a recreated activity reopens the same
        // conversation.
        outState.putString("userId", toChatUserId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // A fresh launch takes the partner id from the intent; a restored one takes it from the
        // state written in onSaveInstanceState.
        if (savedInstanceState == null){
            toChatUserId = getIntent().getStringExtra("userId");//获取聊天人的ID，需要启动该活动前设置好
        }else {
            toChatUserId = savedInstanceState.getString("userId");
        }

        // Every request and the onNewIntent comparison need this id, so a missing id closes the
        // screen through finishNow.
        if (TextUtils.isEmpty(toChatUserId)) {// 非法进入此界面
            finishNow();
            return;
        }

        User user = DaowayApplication.getLoginUser();
        if (user == null){
            finishNow();
            return ;
        }

        // Used in parserMsgJSONArray to decide which records were sent by the current user.
        mUserId = user.getUserId();
        msgLists = new ArrayList<>();
        // Created before loadFriendInfo runs, because that method shows the dialog straight away.
        mProgressBarDialog  = new MyProgressBarDialog(this, true);
        initView();
        setUpView();
        // Order matters: the adapter must exist before the network replies call refresh on it.
        loadFriendInfo();
    }

    protected void initView() {
        layoutBottom = findViewById(R.id.bar_bottom);
        View btnBack = findViewById(R.id.chat_btn_back);
        btnTitleMore = findViewById(R.id.chat_btn_title_more);
        btnTitleMore.setOnClickListener(this);

        btnCity = findViewById(R.id.chat_btn_city);
        btnBack.setOnClickListener(this);
        btnCity.setOnClickListener(this);

        loadmorePB = (ProgressBar) findViewById(R.id.pb_load_more);
        mRecyclerView = (RecyclerView)findViewById(R.id.list);

        //LinearLayoutManager构造函数的第三个参数为reverseLayout，列表自底向上绘制，最新的消息处在底部
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        layoutManager.setStackFromEnd(true); //列表在底部开始展示，反转后由上面开始展示
        // Because reverseLayout is true, adapter index 0 sits at the bottom, so
        // scrollToPosition(0) shows the newest message and the last adapter index is the top of
        // the screen.
        mRecyclerView.setLayoutManager(layoutManager);
        // The listener loads the next older page when the user reaches the top of the list.
        mRecyclerView.addOnScrollListener(new ListScrollListener());

        chatTitleName = (TextView) findViewById(R.id.chat_text_name);
    }

    private void setUpView() {
        // usersMap is still null at this point; refreshViewData passes the real map once
        // loadFriendInfo returns.
        adapter = new MessageTrusteeAdapter(this, msgLists, usersMap);

        mRecyclerView.setAdapter(adapter);
        scrollToBottomPosition();
        // The bottom bar is hidden, so this screen offers no way to compose messages.
        layoutBottom.setVisibility(View.GONE);
    }

    private void loadFriendInfo(){
        User mineUser = DaowayApplication.getLoginUser();
        if (mineUser == null){
            return ;
        }
        // The dialog is cancelled in onFail, and on success only once a data object is present.
        mProgressBarDialog.show();
        // The query is built by plain string concatenation of the two ids.
        String url = DaowayApplication.BASE_URL + "/im/rest/friend/info"
                + "?friendId=" + toChatUserId + "&userId=" + DaowayApplication.getLoginUserId();
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = url;
        downloadTask.mTag = "loadFriendInfo";
        downloadTask.mId = downloadTask.mTag;

        // Same cookie settings as the history request in loadServerMessages, so both calls go to
        // DownloadCenter configured alike.
        downloadTask.cookieStatus = 2;
        downloadTask.cookiePath = "linjiacookie";

        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject data = jsonObject.optJSONObject("data");
                if (data == null) return;

                if (mProgressBarDialog != null){
                    mProgressBarDialog.cancel();
                }
                try{
                    JSONObject usersObj = data.optJSONObject("users");
                    if (usersObj != null){
                        // Gson maps each key of the users object to a ChatMsgItem; for example
                        // {"u1":{...}} makes usersMap.get("u1") return that item.
                        usersMap = GsonFactory.getSingletonGson().fromJson(usersObj.toString(), new TypeToken<HashMap<String, ChatMsgItem>>(){}.getType());
                    }
                    refreshViewData();
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    JSONObject infoObj = data.optJSONObject("info");
                    if (infoObj != null) {
                        // tech_id decides between the technician and client flows in the menu, the
                        // detail screen and the feedback screen.
                        techDwid = infoObj.optString("tech_id");

                        toChatNickName = MyTextUtil.getStringDefaultEmpty(infoObj.optString("nickname"));
                        String toChatPhone = MyTextUtil.getStringDefaultEmpty(infoObj.optString("phone"));
                        // For nickname "A" and phone "100" this yields "A(100)", which is passed
                        // to the feedback screen for technicians.
                        techNickAndPhone = String.format("%s(%s)", toChatNickName, toChatPhone);

                        friendCity = infoObj.optString("city");
                        // A missing lat or lng becomes 0, which the rest of the class treats as
                        // having no location.
                        friendLat = infoObj.optDouble("lat", 0);
                        friendLng = infoObj.optDouble("lng", 0);
                        clientType = infoObj.optString("client");
                        chatTitleName.setText(toChatNickName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try{
                    // The more-menu button is made visible only for client values starting with
                    // DWB, DWS or DWT; otherwise it keeps its layout visibility.
                    if (clientType != null && (clientType.startsWith("DWB") || clientType.startsWith("DWS") || clientType.startsWith("DWT"))){
                        btnTitleMore.setVisibility(View.VISIBLE);
                    }
                    // A DWA client or an empty city hides the city button. Otherwise the button
                    // shows the city, styled active when both coordinates are non-zero and grey
                    // when either is 0.
                    if ((clientType != null && clientType.startsWith("DWA")) || MyTextUtil.isEmptyString(friendCity)) {
                        btnCity.setVisibility(View.GONE);
                    } else {
                        btnCity.setVisibility(View.VISIBLE);
                        btnCity.setText(friendCity);
                        if (friendLat != 0 && friendLng != 0){
                            btnCity.setTextColor(ContextCompat.getColor(MyTrusteeChatActivity.this, R.color.text_theme_color));
                            Drawable drawable = ContextCompat.getDrawable(MyTrusteeChatActivity.this, R.mipmap.img_chat_list_title_loc1);
                            if (drawable != null){
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置，否则不显示图片
                            }
                            btnCity.setCompoundDrawables(drawable, null, null, null);
                            btnCity.setBackgroundResource(R.drawable.view_shape_r9_ebf8f9_bg);
                        }else {
                            btnCity.setTextColor(ContextCompat.getColor(MyTrusteeChatActivity.this, R.color.text_desc));
                            Drawable drawable = ContextCompat.getDrawable(MyTrusteeChatActivity.this, R.mipmap.img_chat_list_title_loc0);
                            if (drawable != null){
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置，否则不显示图片
                            }
                            btnCity.setCompoundDrawables(drawable, null, null, null);
                            btnCity.setBackgroundResource(R.drawable.view_shape_r9_gray_bg);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // History is requested only after the profile response is handled, so usersMap is
                // ready when setEMMessageAttribute stamps names; if the profile request fails, no
                // history loads.
                loadServerMessages(true);
            }

            @Override
            public void onFail(String message, int errorCode, boolean isNetError) {
                if (mProgressBarDialog != null){
                    mProgressBarDialog.cancel();
                }
                // The network-error flag is passed on to the toast helper.
                MyToast.showToast(MyTrusteeChatActivity.this, message, isNetError);
            }
        });
    }

    /**
     * @param refresh 是否刷新
     */
    private void loadServerMessages(boolean refresh){
        User mineUser = DaowayApplication.getLoginUser();
        if (mineUser == null){
            return ;
        }
        // isloading is set before the request and cleared in both callbacks, so the scroll
        // listener cannot start a second page load while one is pending.
        isloading = true;
        if(loadmorePB != null)
            loadmorePB.setVisibility(View.VISIBLE);
        /**
         * 获取两个用户间的交流消息，支持分页
         * @param userId 当前登录用户id
         * @param friendId  交流对象id
         * @param start(分页加载时，起始位置)
         * @param size(分页加载时，数据存储条数)
         */

        String url = DaowayApplication.BASE_URL + "/im/rest/message/history"
                + "?userId=" + mineUser.getUserId()
                + "&friendId=" + toChatUserId
                + "&start=" + (refresh ? 0 : serverStart)
                + "&size=" + 20;

        // Example: a refresh asks for start=0&size=20; once 20 records have been received, the
        // next page asks for start=20.
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = url;
        downloadTask.mTag = "loadServerMessages";
        downloadTask.mId = downloadTask.mTag;

        downloadTask.cookieStatus = 2;
        downloadTask.cookiePath = "linjiacookie";

        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A missing data array reaches the parser as null, which ends paging.
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                // refresh is captured from the enclosing call so the parser knows whether to
                // replace the list or append to it.
                parserMsgJSONArray(jsonArray, refresh);
                if(loadmorePB != null)
                    loadmorePB.setVisibility(View.GONE);
                isloading = false;
            }

            @Override
            public void onFail(String message, int errorCode, boolean isNetError) {
                if(loadmorePB != null)
                    loadmorePB.setVisibility(View.GONE);
                isloading = false;
                MyToast.showToast(MyTrusteeChatActivity.this, message);
            }
        });
    }

    private void parserMsgJSONArray(JSONArray jsonArray, boolean refresh){
        // On a null or empty response, haveMoreData turns false and the current list is kept
        // untouched.
        if (jsonArray != null && jsonArray.length() > 0){
            List<EMMessage> lists = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);

                // optLong and optString give 0 or "" for missing keys, so a record without a type
                // falls through the switch and is skipped.
                long create_time = jsonObject.optLong("create_time");
                String id = jsonObject.optString("id");
                String type = jsonObject.optString("type");
                String message = jsonObject.optString("message");
                String receiver = jsonObject.optString("receiver");
                String sender = jsonObject.optString("sender");

                EMMessage mRealMessage;
                EMMessageBody mRealBody = null;
                EMMessage.Type mType = null;

                // Each known type builds a body. Any other type leaves mType null, and the record
                // is dropped at the continue below.
                switch (type){
                    case "text":
                    case "emoji":
                        mType = EMMessage.Type.TXT;
                        mRealBody = new EMTextMessageBody(message);
                        break;
                    // For voice, message serves as both the local File path and the remote URL.
                    // The duration comes from the property JSON and stays 0 when property is empty
                    // or cannot be parsed.
                    case "audio":{
                        mType = EMMessage.Type.VOICE;
                        int duration = 0;
                        // property is a JSON string nested inside the record, so it is parsed
                        // separately; a parse failure only leaves duration at 0.
                        String property = jsonObject.optString("property");
                        if (!TextUtils.isEmpty(property)){
                            try{
                                JSONObject propertyObj = new JSONObject(property);
                                duration = propertyObj.optInt("duration", 0);
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                        mRealBody = new EMVoiceMessageBody(new File(message), duration);
                        ((EMVoiceMessageBody)mRealBody).setRemoteUrl(message);
                    }
                    break;
                    // For video, message is the remote URL. The thumbnail URL comes from
                    // property.preview and the size from width and height; both stay unset when
                    // property is empty or cannot be parsed.
                    case "video":{
                        mType = EMMessage.Type.VIDEO;
                        mRealBody = new EMVideoMessageBody();
                        ((EMVideoMessageBody)mRealBody).setRemoteUrl(message);
                        String property = jsonObject.optString("property");
                        if (!TextUtils.isEmpty(property)){
                            try {
                                JSONObject propertyObj = new JSONObject(property);
                                ((EMVideoMessageBody)mRealBody).setThumbnailUrl(propertyObj.optString("preview"));
                                ((EMVideoMessageBody)mRealBody).setThumbnailSize(propertyObj.optInt("width"), propertyObj.optInt("height"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                    // For images, message serves as the file path, the remote URL and the
                    // thumbnail URL; only the thumbnail size comes from property.
                    case "picture":{
                        mType = EMMessage.Type.IMAGE;
                        mRealBody = new EMImageMessageBody(new File(message));
                        ((EMImageMessageBody)mRealBody).setRemoteUrl(message);
                        ((EMImageMessageBody)mRealBody).setThumbnailUrl(message);
                        String property = jsonObject.optString("property");
                        if (!TextUtils.isEmpty(property)){
                            try {
                                JSONObject propertyObj = new JSONObject(property);
                                ((EMImageMessageBody)mRealBody).setThumbnailSize(propertyObj.optInt("width"), propertyObj.optInt("height"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                }
                // Skipped records are still counted in serverStart below, because that count uses
                // jsonArray.length().
                if (mType == null || mRealBody == null) continue;

                // Records whose sender equals the login user become outgoing messages with an
                // explicit recipient; all others become incoming messages with only the sender
                // set.
                if (mUserId.equals(sender)){// 自己消息
                    mRealMessage = EMMessage.createSendMessage(mType);
                    mRealMessage.setFrom(sender);
                    mRealMessage.setTo(receiver);
                }else{// 外部用户消息
                    mRealMessage = EMMessage.createReceiveMessage(mType);
                    mRealMessage.setFrom(sender);
                }

                mRealMessage.setAttribute(MSG_IS_REMOTE, true);
                mRealMessage.addBody(mRealBody);
                // Looks up the sender id in usersMap to attach a display name and an avatar.
                setEMMessageAttribute(mRealMessage, sender);
                // Status, acked flag, server id and server time are set by hand, since these
                // messages come from history rather than from a send.
                mRealMessage.setStatus(EMMessage.Status.SUCCESS);
                mRealMessage.setMsgId(id);
                mRealMessage.setMsgTime(create_time);
                // An is_read value of 1 means read; any other value, including a missing key read
                // as 0, marks the message unread.
                mRealMessage.setUnread(jsonObject.optInt("is_read") != 1);
                mRealMessage.setAcked(true);

                lists.add(mRealMessage);
            }

            // msgLists is already created in onCreate, so the null branch is only a guard; a
            // refresh clears the contents before the new page is added.
            if (msgLists == null){
                msgLists = new ArrayList<>();
            }else if(refresh){
                msgLists.clear();
            }
            msgLists.addAll(lists);
            // Example: a refresh returning 20 records sets this to 20, and a later page of 7
            // records makes it 27. Counting raw records keeps the server offset aligned even when
            // some records were skipped.
            serverStart = (refresh ? 0 : serverStart) + jsonArray.length();

            // This depends on the parsed messages, not the raw records, so a page made only of
            // skipped types sets it to false.
            haveMoreData = !lists.isEmpty();

            if (adapter != null){
                adapter.refresh(msgLists);
            }
            // Only a refresh jumps to the newest message; appending an older page keeps the user's
            // scroll position.
            if (refresh){
                scrollToBottomPosition();
            }
        }else {
            haveMoreData = false;
        }
    }

    /**
     * The second argument is the id looked up in usersMap, and the caller passes the sender. With
     * no map or no matching entry, the message gets neither attribute.
     */
    private void setEMMessageAttribute(EMMessage m, String receiver){
        if (usersMap != null){
            ChatMsgItem realUser = usersMap.get(receiver);
            if (realUser != null){
                m.setAttribute("realUserName", realUser.getNickname());
                m.setAttribute("iconUrl", realUser.getPortrait());
            }
        }
    }

    /**
     * Position 0 is the bottom of the reversed layout, i.e. the newest message. The scroll runs 50
     * ms later on the view's queue, and any exception it throws is printed and ignored.
     */
    public void scrollToBottomPosition(){
        if (mRecyclerView == null) return;
        mRecyclerView.postDelayed(() -> {
            try {
                mRecyclerView.scrollToPosition(0);
            }catch (Exception e){
                e.printStackTrace();
            }
        }, 50);
    }

    private void openLocalMap(){
        // 0 in either coordinate means there is no location, matching the grey city button, so no
        // sheet is shown.
        if (friendLat == 0 || friendLng == 0) return ;

        // The theme is applied before the builder is created.
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");
        List<String> mapList = new ArrayList<>();
        // Each app entry is offered only when the matching app is installed, and the web entry is
        // always added last, so button positions vary between devices.
        if (OpenLocalMapUtil.isAuToNaveInstalled(this)) {
            mapList.add("高德地图");
        }
        if (OpenLocalMapUtil.isBaiduMapInstalled(this)) {
            mapList.add("百度地图");
        }
        mapList.add("网页地图");
        builder.setOtherButtonTitles(mapList.toArray(new String[0]));
        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // The choice is matched by title text rather than index because the list is built
                // conditionally. Any other title, i.e. the web entry, falls through to the browser
                // URL.
                String[] mapStrings = actionSheet.getOtherButtonTitles();
                if (mapStrings != null && mapStrings.length > 0){
                    Intent intent;
                    if (TextUtils.equals(mapStrings[index], "百度地图")){
                        // The coordinates are used unchanged, formatted with %f (six decimals) in
                        // the default locale.
                        String uri = String.format(Locale.getDefault(), "baidumap://map/geocoder?location=%f,%f&src=%s", friendLat, friendLng, getPackageName());
                        intent = new Intent();
                        intent.setData(Uri.parse(uri));
                        startActivity(intent);
                        return;
                    }else if (TextUtils.equals(mapStrings[index], "高德地图")){
                        // This app gets the coordinates after Util.bd09_To_Gcj02, with g[0] used
                        // as latitude and g[1] as longitude.
                        double[] g = Util.bd09_To_Gcj02(friendLat, friendLng);
                        String uri = String.format(Locale.getDefault(), "androidamap://viewReGeo?lat=%f&lon=%f&sourceApplication=%s&dev=0", g[0], g[1], getPackageName());
                        intent = new Intent();
                        intent.setData(Uri.parse(uri));
                        startActivity(intent);
                        return;
                    }
                    // The fallback opens an ACTION_VIEW intent on the web geocoder page.
                    String url = String.format(Locale.getDefault(), "http://api.map.baidu.com/geocoder?location=%f,%f&output=html&src=%s", friendLat, friendLng, getPackageName());
                    Uri uri = Uri.parse(url);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
        builder.show();
    }

    /**
     * Pushes the newly parsed user map into the adapter; loadFriendInfo calls it right after
     * usersMap is set.
     */
    private void refreshViewData(){
        if (adapter != null){
            adapter.setUsersMap(usersMap);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        // Taps inside the Util.isFastDoubleClick window are ignored, both here and in each popup
        // item.
        if (Util.isFastDoubleClick()) return;

        int id = v.getId();
        if (id == R.id.chat_btn_back){
            finishNow();
        }else if (id == R.id.chat_btn_city){
            openLocalMap();
        }else if (id == R.id.chat_btn_title_more){
            showMorePopupWindow(v);
        }
    }

    /**
     * Builds a new popup on every call with three actions: partner details, a screen chosen by
     * Util.getIntentFromCheckedMenuListPermissions, and feedback.
     */
    private void showMorePopupWindow(View v){
        View popView = View.inflate(this, R.layout.context_menu_for_chat_title, null);
        TextView choiceCopyItem = (TextView) popView.findViewById(R.id.item_btn_user_info);
        TextView choiceDeleteItem = (TextView) popView.findViewById(R.id.item_btn_user_chat);
        popView.findViewById(R.id.item_user_chat_line).setVisibility(View.VISIBLE);
        choiceDeleteItem.setVisibility(View.VISIBLE);

        // A non-empty techDwid labels the item as technician details, otherwise as client details,
        // matching the branch in intoTechDetailsActivity.
        choiceCopyItem.setText(!MyTextUtil.isEmptyString(techDwid) ? "技师详情" : "客户详情");
        choiceCopyItem.setOnClickListener(v1 -> {
            if (Util.isFastDoubleClick()) return;
            mPopup.dismiss();
            intoTechDetailsActivity();
        });
        choiceDeleteItem.setOnClickListener(v12 -> {
            if (Util.isFastDoubleClick()) return;
            mPopup.dismiss();

            // Carries the partner id under the same "userId" key that this activity reads.
            Intent intent = Util.getIntentFromCheckedMenuListPermissions(MyTrusteeChatActivity.this);
            intent.putExtra("userId", toChatUserId);
            startActivity(intent);
        });

        popView.findViewById(R.id.item_btn_feedback).setOnClickListener(v13 -> {
            if (Util.isFastDoubleClick()) return;
            mPopup.dismiss();

            Intent intent = new Intent(MyTrusteeChatActivity.this, FeedbackOrderNewActivity.class);
            // Feedback gets the technician's nick and id when techDwid is set, otherwise the
            // partner's nickname and user id.
            if (!MyTextUtil.isEmptyString(techDwid)) {
                intent.putExtra("tech_nick", techNickAndPhone);
                intent.putExtra("tech_id", techDwid);
            } else {
                intent.putExtra("user_nick", toChatNickName);
                intent.putExtra("user_id", toChatUserId);
            }
            startActivity(intent);
        });

        mPopup = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // A transparent background combined with outside-touchable and focusable lets a tap
        // outside or the back key dismiss the popup.
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        mPopup.setOutsideTouchable(true);
        mPopup.setFocusable(true);
        mPopup.showAsDropDown(v);

        //设置popupwindow显示的动画
        ScaleAnimation an = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The scale animation grows the content from 80% to 100% around its centre over 200 ms.
        an.setDuration(200);
        popView.startAnimation(an);
    }

    /**
     * Opens the technician screen with dwid when techDwid is set, otherwise the client screen with
     * the partner's user id.
     */
    public void intoTechDetailsActivity(){
        Intent i = new Intent();
        if (!MyTextUtil.isEmptyString(techDwid)){
            i.setClass(MyTrusteeChatActivity.this, TechnicianInfoActivity.class);
            i.putExtra("dwid", techDwid);
        }else{
            i.setClass(MyTrusteeChatActivity.this, ClientInfoActivity.class);
            i.putExtra("userId", toChatUserId);
        }
        startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is created only in setUpView, so null here means onCreate exited early, and
        // the screen is closed again.
        if (adapter != null){
            adapter.refresh(msgLists);
        }else{
            finishNow();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null){
            // Lets the adapter release media when the screen leaves the foreground.
            adapter.releaseMedia();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 聊天对象不同时，关闭当前页面并以新的Intent重新打开
        String toChatUserId_t = intent.getStringExtra("userId");//获取聊天人的ID，需要启动该活动前设置好
        // The same partner gets normal handling. A different partner makes this instance finish
        // and start the new intent as a fresh activity that runs onCreate again.
        if (TextUtils.equals(toChatUserId, toChatUserId_t)){
            super.onNewIntent(intent);
        }else{
            this.finish();
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void finishNow(){
        // When the inherited mainActivityIsCreate flag is false, MainActivity is started in a new
        // task before this screen finishes, so closing it still leaves the main screen open.
        if (!mainActivityIsCreate){
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Loads the next older page once scrolling stops with the last adapter item, the top of the
     * reversed list, fully visible.
     */
    private class ListScrollListener extends RecyclerView.OnScrollListener{
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE){// 滑动停止状态
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                // With an empty adapter both sides are -1 (RecyclerView.NO_POSITION and 0 - 1), so
                // the check passes and only the flags below decide.
                if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == (adapter.getItemCount() - 1)) {// 获取最后一个View的展示情况，判断是否已经达到最后
                    // isloading blocks overlapping requests, and haveMoreData stops paging once a
                    // page came back empty or without supported messages.
                    if (!isloading && haveMoreData){// 未加载 && 有数据
                        loadmorePB.setVisibility(View.VISIBLE);
                        loadServerMessages(false);
                    }
                }
            }
        }
    }

}
