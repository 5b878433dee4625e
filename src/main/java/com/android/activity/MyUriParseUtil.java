/*
 * Turns a link string into in-app navigation. parserUri strips one of several scheme prefixes to
 * get a route key, matches the start of that key against known routes, and opens the matching
 * screen, share sheet, web page or broadcast. Routes that need a signed-in merchant wrap their
 * work in a MyCallBackListener and hand it to checkIsLogin. checkIsLogin runs it at once when a
 * user is cached, runs it after a local login succeeds, or opens the login screen instead. Every
 * launch uses the Context given to the constructor.
 */
package com.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.application.DaowayApplication;
import com.android.bean.Img;
import com.android.bean.MenuList;
import com.android.bean.Service1;
import com.android.bean.User;
import com.android.control.manager.ServiceManager;
import com.android.control.manager.ShareManager;
import com.android.control.manager.UserManager;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.umeng.socialize.media.UMImage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Uri解析器
 **/

public class MyUriParseUtil {

    /**
     * Used for every startActivity, sendBroadcast and manager lookup below. The share route casts
     * it to Activity, so a non-Activity context only works for the other routes.
     */
    private Context mContext;

    public MyUriParseUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Treats the link as coming from inside the app, so the order-detail route adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public boolean parserUri(String str_uri) throws Exception {
        return parserUri(str_uri, false);
    }

    /**
     * Every path shown ends in false, including routes that did launch something, so the result
     * cannot tell a handled link from an ignored one. Exceptions from the launches propagate to
     * the caller.
     */
    public boolean parserUri(String uri, boolean isFromExternal) throws Exception {
        // Null or empty input is rejected before any prefix test.
        if (TextUtils.isEmpty(uri)) return false;
        String share_key = null;
        if (uri.startsWith("app://")) {
            share_key = uri.substring("app://".length());
        } else if (uri.startsWith("daoways://merchant.example?click_url=daoway://")) {
            share_key = uri.substring("daoways://merchant.example?click_url=daoway://".length());
        } else if (uri.startsWith("daoways://home.example?")) {
            share_key = uri.substring("daoways://home.example?".length());
        } else if (uri.startsWith("daoways://merchant.example?")) {
            share_key = uri.substring("daoways://merchant.example?".length());
        } else if (uri.startsWith("daoways://")) {
            share_key = uri.substring("daoways://".length());
        } else if (uri.startsWith("shangdan://merchant.example") || uri.startsWith("daoway://merchant.example")) {
            // These merchant links are passed on as a system VIEW intent and get no route handling
            // here.
            Intent i = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            mContext.startActivity(i);
            return false;
        } else if (uri.startsWith("daoway://")) {
            share_key = uri.substring("daoway://".length());
        } else {
            // Any other scheme is ignored. Past this point share_key is never null.
            return false;
        }

        // The routes below are also startsWith tests, so "me/openShareX" still takes the share
        // route. A key matching no route falls through and does nothing.
        if (share_key.startsWith("order/openDetail")) {
            final String finalShare_key = share_key;
            UserManager.MyCallBackListener callBack = new UserManager.MyCallBackListener() {
                @Override
                public void onBack() {
                    // The id is whatever follows the last slash. "order/openDetail/123" gives
                    // "123", and a key with no further slash gives the text after the only slash,
                    // "openDetail".
                    String orderId = finalShare_key.substring(finalShare_key.lastIndexOf("/") + 1);
                    Intent i = new Intent(mContext, OrderDetailsActivity.class);
                    // A link from outside the app arrives without the NEW_TASK flag here, while
                    // every other route always adds it.
                    if (!isFromExternal) {
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    i.putExtra("order_id", orderId);
                    mContext.startActivity(i);
                }
            };
            checkIsLogin(callBack);
        } else if (share_key.startsWith("me/openSettings")) {
            UserManager.MyCallBackListener callBack = new UserManager.MyCallBackListener() {
                @Override
                public void onBack() {
                    MenuList menuList = DaowayApplication.getMenuList();
                    // With no menu list loaded, or with that entry hidden, the tap does nothing
                    // and gives no feedback. The same gate guards the next routes with their own
                    // entries.
                    if (menuList != null && menuList.isShowMeMenu("57")) {
                        Intent intent = new Intent(mContext, PublishActivity.class);
                        intent.putExtra("actionEdit", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }
            };
            checkIsLogin(callBack);
        } else if (share_key.startsWith("me/openUserManager")) {
            UserManager.MyCallBackListener callBack = new UserManager.MyCallBackListener() {
                @Override
                public void onBack() {
                    MenuList menuList = DaowayApplication.getMenuList();
                    if (menuList != null && menuList.isShowMeMenu("66")) {
                        Intent intent = new Intent(mContext, MyTradeMessageActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }
            };
            checkIsLogin(callBack);
        } else if (share_key.startsWith("me/openCommentManager")) {
            UserManager.MyCallBackListener callBack = new UserManager.MyCallBackListener() {
                @Override
                public void onBack() {
                    MenuList menuList = DaowayApplication.getMenuList();
                    if (menuList != null && menuList.isShowMeMenu("67")) {
                        Intent intent = new Intent(mContext, CommentManagerActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }
            };
            checkIsLogin(callBack);

        } else if (share_key.startsWith("me/openShare")) {
            //分享
            Service1 service = ServiceManager.getInstance(mContext).getServiceOnline();
            // No login check here. If no online service is returned, sharing is skipped silently.
            if (service != null) {
                int defaultImageRes = R.mipmap.img_share_shop_default;
                ShareManager shareManager = new ShareManager();
                String shareTitle = String.format("%s - 优家直约上门服务", service.getTitle());
                String shareURL = "https://www.shop.example/h5/detailspage.html?share=1&id=" + service.getId() + "&inviter=" + DaowayApplication.getLoginUserId();
                ArrayList<Img> images = service.getImgs();
                UMImage umImage;
                // The first image is used only when its URL starts with "http". An empty list, a
                // null URL (read as empty) or a relative path falls back to the bundled default
                // picture.
                if (images != null && images.size() > 0 && Util.getStringDefaultEmpty(images.get(0).getUrl()).startsWith("http")) {
                    umImage = new UMImage(mContext, images.get(0).getUrl());
                } else {
                    umImage = new UMImage(mContext, defaultImageRes);
                }
                // The cast throws ClassCastException unless the constructor was given an Activity.
                shareManager.openShareView((Activity) mContext, shareTitle, service.getDescription(), umImage, shareURL, "serviceId=" + service.getServiceId());
            }
        }else if (share_key.startsWith("me/openQRCode")){
            // Sends the service's QR value to the QR screen. Like the share route, it needs no
            // login and does nothing without an online service.
            Service1 service = ServiceManager.getInstance(mContext).getServiceOnline();
            if (service != null) {
                Intent i = new Intent(mContext, TwoDimensionCodeActivity.class);
                i.putExtra("url", service.getServiceQr());
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
        } else if (share_key.startsWith("me/openAbout")) {
            // The about screen opens without login or menu checks.
            Intent i = new Intent(mContext, AboutActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        } else if (share_key.startsWith("me/openWebManagement")){//网页版管理
            UserManager.MyCallBackListener callBack = new UserManager.MyCallBackListener() {
                @Override
                public void onBack() {
                    MenuList menuList = DaowayApplication.getMenuList();
                    if (menuList != null && menuList.isShowMeMenu("70")) {
                        String token = DaowayApplication.getToken();
                        String nick = "";
                        try {
                            // If encoding throws, nick stays empty and the page is still opened
                            // with an empty user name.
                            nick = URLEncoder.encode(DaowayApplication.getLoginUser().getNick(), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The nick and the session token go into the query of a login URL, which
                        // is opened in an external viewer through a VIEW intent.
                        String value = String.format("https://www.shop.example/dian/#/login?user_name=%s&password=PASSWORD_PREFIX_PLACEHOLDER%s", nick, token);
                        mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(value)));
                    }
                }
            };
            checkIsLogin(callBack);
        }else if (share_key.startsWith("me/openConnectSystem")){//点击系统消息咨询客服
            UserManager.MyCallBackListener callBack = new UserManager.MyCallBackListener() {
                @Override
                public void onBack() {
                    // The chat target screen is chosen by the Util helper from the menu
                    // permissions. This route then points it at the fixed "system" user.
                    Intent intent = Util.getIntentFromCheckedMenuListPermissions(mContext);
                    intent.putExtra("userId","system");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            };
            checkIsLogin(callBack);
        }else if (share_key.startsWith("entrance/chat")){//打开与对方的聊天
            final String finalShare_key = share_key;
            UserManager.MyCallBackListener callBack = new UserManager.MyCallBackListener() {
                @Override
                public void onBack() {
                    // A chat key without a query string does nothing.
                    if (finalShare_key.contains("?")){
                        HashMap<String,String> params = Util.parserUrlParams(finalShare_key);
                        String sender = params.get("sender");
                        String receiver = params.get("receiver");
                        String type_chat = params.get("type");

                        User myUser = DaowayApplication.getLoginUser();
                        if (myUser == null)return;
                        String friendId;
                        // The friend is whichever side is not the signed-in user. For sender=A and
                        // receiver=me, friendId is A. When neither side is the current user, the
                        // link is dropped.
                        if (TextUtils.equals(sender, myUser.getUserId())){
                            friendId = receiver;
                        }else if (TextUtils.equals(receiver,myUser.getUserId())){
                            friendId = sender;
                        }else {
                            return;
                        }
                        // The missing party is rejected here, so a link with only a sender (the
                        // current user) opens nothing.
                        if (TextUtils.isEmpty(friendId))return;
                        Intent intent = Util.getIntentFromCheckedMenuListPermissions(mContext);
                        intent.putExtra("userId",friendId);
                        intent.putExtra("chat_type",type_chat);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }
            };
            checkIsLogin(callBack);
        }else if (share_key.startsWith("entrance/order_list")){//跳转至需求/进行中/已完成订单列表
            final String finalShare_key = share_key;
            UserManager.MyCallBackListener callBack = new UserManager.MyCallBackListener() {
                @Override
                public void onBack() {
                    // The default action is used when the key has no query string, or when status
                    // is absent or not one of the three values below.
                    String action = "com.android.daowaymerchant.action_new_order";
                    if (finalShare_key.contains("?")){
                        HashMap<String,String> params = Util.parserUrlParams(finalShare_key);
                        String status = params.get("status");
                        // Only the exact strings "pool", "in_progress" and "completed" switch the
                        // tab. Any other case or spelling falls back to the default action.
                        if (TextUtils.equals("pool",status)){//需求单
                            action = "com.android.daowaymerchant.CHANGE_ORDER_TAB_DEMAND";
                        }else if (TextUtils.equals("in_progress",status)){//进行中
                            action = "com.android.daowaymerchant.CHANGE_ORDER_TAB_PROGRESS";
                        }else if (TextUtils.equals("completed",status)){//已完成
                            action = "com.android.daowaymerchant.CHANGE_ORDER_TAB_COMPLETED";
                        }
                    }

                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    // The broadcast is sent after MainActivity is started and is limited to this
                    // app's own package, so only in-app receivers see the tab change.
                    mContext.sendBroadcast(new Intent(action).setPackage(mContext.getPackageName()));
                }
            };
            checkIsLogin(callBack);
        }
        // Routes that run through checkIsLogin may still be pending when this returns.
        return false;
    }

    /**
     * The listener runs at most once. It runs immediately when a user is cached, otherwise only
     * after loginFromLocal reports success.
     */
    private void checkIsLogin(UserManager.MyCallBackListener mListener) {
        User user = DaowayApplication.getLoginUser();
        // A null cached user triggers a local login attempt rather than going straight to the
        // login screen.
        if (user == null) {
            UserManager.getInstance(mContext).loginFromLocal(new UserManager.LoginListener() {
                @Override
                public void onSuccess(User user) {
                    // The same pending route then proceeds as if the user had been signed in all
                    // along.
                    mListener.onBack();
                }

                @Override
                public void onFail(String str, int num, boolean isLogin) {
                    // On failure the route is dropped. The login screen opens, and the original
                    // link is not replayed after the user signs in.
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            });
        } else {
            mListener.onBack();
        }
    }
}
