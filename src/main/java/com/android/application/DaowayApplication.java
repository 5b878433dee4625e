/*
 * Sets up the application process. It also holds the static session and device data used across
 * the app. onCreate stores the context, starts crash handling, toasts, Umeng pre-init, activity
 * tracking and notification channels. It starts the analytics, map, share and vendor-push SDKs
 * only once the stored privacy flag is false; otherwise init3SDK must be called later. Lifecycle
 * callbacks count visible activities. When the app comes to the foreground, it waits 1.5 s, then
 * runs the proxy check and login validation. Successful validation loads forced popups, which are
 * de-duplicated by title and content. Cookie, token, user, menu, service id, oaid and status
 * height are cached in statics and lazily loaded from DB.
 */
package com.android.application;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.android.activity.LoginActivity;
import com.android.activity.MainActivity;
import com.android.activity.dialog.MyPromptDialog;
import com.android.activity.dialog.ProxyCheckedDialog;
import com.android.bean.Config;
import com.android.bean.MenuList;
import com.android.bean.Tag;
import com.android.bean.User;
import com.android.control.manager.UserManager;
import com.android.control.tool.DevicesInfoUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.data.DB;
import com.android.view.MyToast;
import com.android.view.MyToastStyle;
import com.baidu.mapapi.SDKInitializer;
import com.danikula.videocache.HttpProxyCacheServer;
import com.easemob.chatuidemo.EaseUI;
import com.hjq.toast.Toaster;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Map;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONArray;
import org.json.JSONObject;

public class DaowayApplication extends Application {
    public static String BASE_URL;
    /**
     * Set first thing in onCreate; getCookie, setOaid, getUmengChannel and the other static
     * helpers read it, so they only work after onCreate has started.
     */
    private static Context mContext;
    private HttpProxyCacheServer proxy;
    private static DaowayApplication instance;

    /**
     * Set before any SDK call runs, so an exception partway through still leaves it true and later
     * calls return at once.
     */
    private static boolean isInit3SDK = false;
    private static String umengChannel;

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped, so a value above zero
     * means at least one activity is visible.
     */
    public static int activityStartCount;
    /**
     * Last resumed activity; it is not reset on pause or destroy, so it can refer to an activity
     * that is no longer on screen.
     */
    public Activity currActivity;
    /**
     * Title/content pairs (Tag name holds the title, Tag id holds the content) of forced popups
     * that are showing or were dismissed less than two seconds ago.
     */
    private ArrayList<Tag> forcePopupLists;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate and everything below, because getUmengChannel on the
        // pre-init line reads mContext.
        mContext = getApplicationContext();
        instance = this;
        super.onCreate();
        BASE_URL = Util.getBaseUrl();
        initActivityLifecycleTracking();
        CrashHandler.getInstance().init(this);

        //toast处理类
        Toaster.init(this, new MyToastStyle());
        // Pre-init only records key and channel; the full UMConfigure.init happens in init3SDK
        // after consent.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", getUmengChannel());

        // 预先设置了用户同意才初始化第三方sdk
        SharedPreferences sharedPref = getSharedPreferences("config", Context.MODE_PRIVATE);
        // Defaults to true on first launch, so no third-party SDK starts here until the flag has
        // been stored as false.
        boolean isShowPrivacyDialog = sharedPref.getBoolean("is_show_privacy_dialog", true);
        if (!isShowPrivacyDialog) {
            init3SDK(this);
        }
        // Runs regardless of consent so the channels used by the custom builders (ids 1 and 3)
        // exist before any push arrives.
        createNotificationChannel();
    }

    public static void init3SDK(final Application context) {

        if (isInit3SDK) {
            return;
        }
        isInit3SDK = true;

        // Completes the Umeng initialisation begun by preInit in onCreate.
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_MESSAGE_SECRET");

        // Guarded so a map SDK failure does not stop share and push setup below.
        try {
            //百度地图
            SDKInitializer.initialize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //分享配置
        initShareConfig(context);

        MiPushRegistar.register(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        HuaWeiRegister.register(context);
        MeizuRegister.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        VivoRegister.register(context);
        HonorRegister.register(context);

        // 获取oaid
        String oaid = DB.getDeviceId(context);
        // A saved device id is reused; when none is saved, it is fetched asynchronously, then
        // stored through setOaid and the device token is uploaded again.
        if (MyTextUtil.isEmptyString(oaid)) {
            DevicesInfoUtil.reloadMsaoaid(context, loadedOaid -> {
                setOaid(loadedOaid);
                UserManager.getInstance(getContext()).uploadDevicesToken();
            });
        } else {
            DaowayApplication.oaid = oaid;
        }

        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(context);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new UPushRegisterCallback() {

            // Each successful registration uploads the returned device token; failures are
            // ignored.
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                UserManager.getInstance(context).uploadDevicesToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });

        //设置通知的点击事件
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                // The extra keys choose the target: booking/needReminder opens MainActivity with
                // the booking value, f opens the chat screen, orderReminder opens MainActivity
                // with the order id; anything else gets the SDK default.
                Map<String, String> map = uMessage.extra;
                if (map != null) {
                    if (map.containsKey("booking") || map.containsKey("needReminder")) { //预约预计
                        //如果是预约下单消息
                        Intent intent = new Intent(context, MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("booking", map.get("booking"));
                        intent.putExtras(bundle);
                        // NEW_TASK is required because this context is not necessarily an
                        // activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                        // setPackage limits the broadcast to receivers inside this app.
                        context.sendBroadcast(new Intent("com.android.daowaymerchant.CHANGE_ORDER_TAB_DEMAND").setPackage(mContext.getPackageName()));
                    } else if (map.containsKey("f")) { // IM的消息
                        // 进入IM主界面
                        if (TextUtils.equals(DaowayApplication.getLoginUserId(), map.get("t"))) {
                            // Reached only when t equals the logged-in user id; otherwise neither
                            // a screen nor the default launch happens.
                            Intent i = Util.getIntentFromCheckedMenuListPermissions(context);
                            i.putExtra("userId", map.get("f"));
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                        }
                    } else if (map.containsKey("orderReminder")) // 待下单
                    {
                        Intent intent = new Intent(context, MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderReminder", map.get("orderReminder"));
                        // The order id travels under the push key id but is passed on as orderId.
                        bundle.putString("orderId", map.get("id"));
                        intent.putExtras(bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        context.sendBroadcast(new Intent("com.android.daowaymerchant.action_new_order")
                                .setPackage(mContext.getPackageName()));

                    } else
                        super.launchApp(context, uMessage);

                } else {
                    super.launchApp(context, uMessage);
                }
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {

            }

        });

        // Keeps at most two notifications from this app in the tray and suppresses new ones within
        // five seconds of the last.
        mPushAgent.setDisplayNotificationNumber(2);//设置通知合并
        mPushAgent.setMuteDurationSeconds(5);//设置通知间隔调为5s

        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义通知栏样式的回调方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Builder id 1 uses the new-order channel and 3 the chat channel, so their custom
                // sounds play. Below API 26, both ids, like any other id, end at
                // super.getNotification.
                switch (msg.builder_id) {
                    case 1:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Channel id must match CHANNEL_ID_NEW_ORDER in
                            // createNotificationChannel or the notification is posted to a channel
                            // that does not exist.
                            Notification.Builder builder = new Notification.Builder(context, "daoways_new_order");
                            builder.setCategory("reminder");
                            builder.setSmallIcon(getSmallIconId(context, msg)).setTicker(msg.ticker)
                                    .setContentTitle(msg.title).setContentText(msg.text).setAutoCancel(true);
                            return builder.build();
                        }
                        break;
                    case 3:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Notification.Builder builder2 = new Notification.Builder(context, "daoway_hyphenate_chat_notification_v2");
                            builder2.setCategory("msg");
                            builder2.setSmallIcon(getSmallIconId(context, msg)).setTicker(msg.ticker)
                                    .setContentTitle(msg.title).setContentText(msg.text).setAutoCancel(true);
                            return builder2.build();
                        }
                }
                return super.getNotification(context, msg);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                super.dealWithCustomMessage(context, uMessage);
            }
        };
        //使用自定义的消息处理
        mPushAgent.setMessageHandler(messageHandler);
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installed in attachBaseContext so secondary dex files are loadable before onCreate runs.
        MultiDex.install(this);
    }

    public static Context getContext() {
        return mContext;
    }

    public static DaowayApplication getInstance() {
        return instance;
    }

    /**
     * One cache server per application, built on first request; the cast requires a context
     * belonging to this app.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        DaowayApplication app = (DaowayApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    /**
     * Reads UMENG_CHANNEL meta-data once; a null or empty result is read again on the next call.
     */
    public static String getUmengChannel() {
        if (TextUtils.isEmpty(umengChannel)) {
            umengChannel = DevicesInfoUtil.getAppMetaData(mContext, "UMENG_CHANNEL");
        }
        return umengChannel;
    }

    public static boolean isInit3SDK() {
        return isInit3SDK;
    }

    private static void initShareConfig(Context context) {
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
        // The authority must match the FileProvider declared for the app so WeChat and QQ can read
        // shared files.
        PlatformConfig.setWXFileProvider("com.android.daowaymerchant.fileprovider");
        PlatformConfig.setQQFileProvider("com.android.daowaymerchant.fileprovider");

        UMShareAPI.get(context);
    }

    private static final String CHANNEL_ID_NEW_ORDER = "daoways_new_order";

    /**
     * On API 26+ creates two high-importance channels with sounds from res/raw and deletes the
     * shangdan_new_order channel. Android keeps a channel's sound once it is created, so changing
     * a sound needs a new channel id.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Without a manager no channel is created and the custom builders fall back to
            // channels that may not exist.
            if (notificationManager == null) return;

            // 创建 Notification Channel
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_NEW_ORDER, "新订单通知",
                    NotificationManager.IMPORTANCE_HIGH);
            // 设置通知声音
            channel.setSound(
                    Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.neworder1),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(channel);

            String new_msg = "daoway_hyphenate_chat_notification_v2";

            NotificationChannel channel2 = new NotificationChannel(new_msg, "新消息通知", NotificationManager.IMPORTANCE_HIGH);
            channel2.setSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.shifu),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(channel2);

            // 删除无用的 Notification Channel
            notificationManager.deleteNotificationChannel("shangdan_new_order");
        }
    }

    private void initActivityLifecycleTracking() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(final Activity activity) {
                // 每个界面走到stated生命周期，前台界面活动数+1
                activityStartCount++;
                // Only the 0-to-1 transition schedules the check. The delayed task re-reads the
                // count, so leaving the app within 1500 ms skips it; the activity passed on is the
                // one that started first.
                if (activityStartCount == 1) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (activityStartCount > 0) {
                            ProxyCheckedDialog.getInstance().checkNeedShowProxyDialog(activity);

                            checkLoginStatus();
                        }
                    }, 1500);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currActivity = activity;
                // Every resume closes the EaseUI float window.
                EaseUI.getInstance().closeFloatWindow();
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // 每个界面走到stoped生命周期，前台界面活动数-1
                activityStartCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * 检测登录是否有效
     */
    private void checkLoginStatus() {
        // Without a saved user there is nothing to validate, so forced popups are not loaded
        // either.
        User user = getLoginUser();
        if (user == null) {
            return;
        }
        UserManager.getInstance(this).loginValidate(user, true, new UserManager.LoginListener() {
            @Override
            public void onSuccess(User user) {
                // 登录验证通过，检查强制弹窗
                loadServiceForcePopup();
            }

            @Override
            public void onFail(String message, int flag, boolean isFail) {
                // A 403 logs the user out. If an activity is visible, LoginActivity opens with the
                // message as exit_msg when isFail, or the message is toasted otherwise. Other
                // failures only show a toast.
                if (flag == 403) {
                    try {
                        UserManager.getInstance(mContext).logout();
                        if (activityStartCount > 0) {
                            Intent it = new Intent(mContext, LoginActivity.class);
                            // Starting from the application context requires NEW_TASK.
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (isFail) {
                                it.putExtra("exit_msg", message);
                            } else {
                                MyToast.showToast(message);
                            }
                            startActivity(it);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    MyToast.showToast(currActivity, message, isFail);
                }
            }
        });
    }

    /**
     * 加载强制弹窗内容
     */
    public void loadServiceForcePopup() {
        if (getLoginUser() == null) return;
        UserManager.getInstance(getContext()).loadServiceForcePopup(new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                // Each element of data opens its own dialog, so several items appear stacked on
                // the current activity.
                JSONArray dataArr = obj.optJSONArray("data");
                if (dataArr != null && dataArr.length() > 0) {
                    for (int i = 0; i < dataArr.length(); i++) {
                        JSONObject itemObj = dataArr.optJSONObject(i);
                        String title = itemObj.optString("title");
                        String content = itemObj.optString("content");
                        showForcePopupDialog(title, content);
                    }
                }
            }

            @Override
            public void onFail(String message, int flag, boolean isFail) {

            }
        });
    }

    /**
     * 展示强制弹窗弹窗
     */
    private void showForcePopupDialog(String title, String content) {
        // Popups arriving while no activity has been resumed are dropped, not queued.
        if (currActivity == null) return;
        if (forcePopupLists == null) {
            forcePopupLists = new ArrayList<>();
        }
        // 已经存在正在显示的弹窗，不再展示
        for (Tag item : forcePopupLists) {
            if (TextUtils.equals(item.getName(), title) && TextUtils.equals(item.getId(), content)) {
                return;
            }
        }
        new MyPromptDialog.Builder(currActivity)
                .setTitleAndMsg(title, content)
                .setOnShowListener(dialog -> {
                    // The pair is recorded only once the dialog actually shows.
                    forcePopupLists.add(new Tag(title, content));
                })
                .setOnDismissListener(dialog -> {
                    // 延时移除
                    removeForcePopup(title, content);
                })
                .build()
                .show();
    }

    /**
     * 延时移除强制弹窗（便于控制弹窗关闭后在短时间内不再展示）
     */
    private void removeForcePopup(String title, String content) {
        // Removal waits 2000 ms after dismissal; during that window an identical popup from
        // another load is suppressed. Only the first matching entry is removed.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                for (int i = 0; i < forcePopupLists.size(); i++) {
                    Tag item = forcePopupLists.get(i);
                    if (TextUtils.equals(item.getName(), title) && TextUtils.equals(item.getId(), content)) {
                        forcePopupLists.remove(i);
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
        }, 2000);
    }

    //****************************
    // 以下为全局基础数据
    //****************************

    private static String cookieValue, token, serverPublicKey, oaid;
    private static MenuList mMenuList;
    private static int mStatusHeight;

    /**
     * Cached from the logged-in user on first non-null lookup; stays null while nobody is logged
     * in and is reset by clearUserCache.
     */
    public static String getServiceId() {
        if (mServiceId == null) {
            if (getLoginUser() != null) {
                mServiceId = getLoginUser().getServiceId();
            }
        }
        return mServiceId;
    }

    private static String mServiceId;

    /**
     * Filled from the stored Config once and then kept; setServerPublicKey overrides it.
     */
    public static String getServerPublicKey() {
        if (serverPublicKey == null) {
            Config config = UserManager.getInstance(mContext).getConfig();
            if (config != null) {
                serverPublicKey = config.getService_public_key();
            }
        }
        return serverPublicKey;
    }

    public static void setServerPublicKey(String serverPublicKey) {
        DaowayApplication.serverPublicKey = serverPublicKey;
    }

    public static String getOaid() {
        return getOaid(true);
    }

    /**
     * With reload true, an empty value is replaced by DevicesInfoUtil.getGenerateCode; unlike
     * setOaid, that value is kept in memory only, not written to DB. With reload false, the cached
     * value is returned as is, possibly null.
     */
    public static String getOaid(boolean reload) {
        if (reload) {
            if (MyTextUtil.isEmptyString(oaid)) {
                oaid = DevicesInfoUtil.getGenerateCode(getContext());
            }
        }
        return oaid;
    }

    /**
     * Empty values are ignored, so a failed lookup never overwrites a stored id.
     */
    public static void setOaid(String oaid) {
        if (!MyTextUtil.isEmptyString(oaid)) {
            DB.saveDeviceId(mContext, oaid);
            DaowayApplication.oaid = oaid;
        }
    }

    public static int getStatusHeight() {
        // Zero means not yet measured; if measurement returns 0 it is measured again on every
        // call.
        if (mStatusHeight == 0) {
            mStatusHeight = Util.getStatusBarHeight(mContext);
        }
        return mStatusHeight;
    }

    public static void setStatusHeight(int mStatusHeight) {
        DaowayApplication.mStatusHeight = mStatusHeight;
    }

    /**
     * Parses the cookie once and caches the token until setCookie. Example: "a=1; token=abc"
     * splits into "a=1" and "token=abc"; the second name matches case-insensitively and
     * substring(6) yields "abc". A part without "=" makes substring throw, which is caught,
     * leaving token unset.
     */
    public static String getToken() {
        if (TextUtils.isEmpty(token)) {
            try {
                String cookie = getCookie();
                if (cookie != null) {
                    if (cookie.contains("; ")) {
                        String[] strs = cookie.split("; ");
                        for (String str : strs) {
                            if ("token".equalsIgnoreCase(str.substring(0, str.indexOf("=")))) {
                                token = str.substring(6);
                                break;
                            }
                        }
                    } else if (cookie.contains("token=")) {
                        // With a single cookie pair this takes everything after the first six
                        // characters, the length of "token=". Once token is non-empty it is cached
                        // until setCookie stores a new cookie.
                        token = cookie.substring(6);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return token;
    }

    public static void setCookie(String cookie) {
        cookieValue = cookie;
        // Clearing token forces getToken to parse the new cookie.
        token = null;
        DB.saveCookie(mContext, cookie);
    }

    public static String getCookie() {
        // While the in-memory value is empty, every call reads the cookie from DB again.
        if (TextUtils.isEmpty(cookieValue)) {
            cookieValue = DB.getCookie(mContext);
        }
        return cookieValue;
    }

    private static User mUser;

    public static User getLoginUser() {
        return getUser(false);
    }

    /**
     * Loads from DB only when nothing is cached; loginFromLocal runs only on that load and only
     * when tryLogin is true. A null load is retried on the next call.
     */
    public static User getUser(boolean tryLogin) {
        if (mUser == null) {
            mUser = DB.loadUserInfo(getContext());
            if (tryLogin) {
                UserManager.getInstance(getContext()).loginFromLocal(null);
            }
        }
        return mUser;
    }

    public static void setUser(User user) {
        // Passing null also saves null to DB, which clearUserCache relies on to log the user out
        // locally.
        mUser = user;
        DB.saveUserInfo(getContext(), user);
    }

    public static MenuList getMenuList() {
        if (mMenuList == null) {
            // Loaded once from DB; clearUserCache resets it so the next call reloads.
            mMenuList = DB.getMenuListPermissions(getContext());
        }
        return mMenuList;
    }

    public static String getLoginUserId() {
        User user = getLoginUser();
        if (user == null) {
            return null;
        }
        return user.getUserId();
    }

    /**
     * Both udid and imei receive the same oaid. userId is added only when the caller has not set
     * one. adminId comes from User.getId, not getUserId. Any exception stops adding fields and is
     * ignored.
     */
    public static void setHttpRequestAppVersion(JSONObject obj) {
        try {
            obj.put("udid", getOaid());
            obj.put("imei", getOaid());
            if (!MyTextUtil.isEmptyString(getLoginUserId()) && !obj.has("userId")) {
                obj.put("userId", getLoginUserId());
            }
            User user = getUser(false);
            if (user != null && !MyTextUtil.isEmptyString(user.getId())) {
                obj.put("adminId", user.getId());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Clears user, service id and menu permissions in memory and storage; the cookie and token are
     * left untouched.
     */
    public static void clearUserCache() {
        setUser(null);
        mServiceId = null;
        mMenuList = null;
        DB.saveMenuListPermissions(getContext(), "");
    }

    public static boolean isCheckedPrivacy() {
        // Always returns false whatever the stored privacy flag says.
        return false;
    }

}
