/*
 * Handles a tap on a push notification: every message first starts the welcome screen in a new
 * task, then the extras map picks one follow-up route, and the activity finishes. Routes are tried
 * in a fixed order (a click_url, a needReminder key, a sender key "f", then a plain "url"), so a
 * message carrying several of these keys follows only the first that matches. When the message has
 * no extras map, a notification whose after_open is "go_activity" opens the named activity
 * instead.
 */
package com.android.daowaymerchant;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.activity.MyUriParseUtil;
import com.android.activity.WelcomeActivity;
import com.android.application.DaowayApplication;
import com.easemob.chatuidemo.activity.MyChatActivity;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import java.util.Map;

public class MyPushNotifyClickActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onMessage(UMessage msg) {
        super.onMessage(msg);

        try {
            // Runs before any routing, so the welcome screen is started even when a later branch
            // opens another screen or throws.
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch(Exception e) {
            e.printStackTrace();
        }

        //自定义打开activity
        if (msg != null) {
            try {
                // The map is raw, so the String casts below throw ClassCastException for values of
                // other types, and the outer catch absorbs it.
                Map map = msg.extra;
                if (map != null) {
                    String click_url = (String) map.get("click_url");
                    if (!TextUtils.isEmpty(click_url)) {
                        try {
                            MyUriParseUtil myUriParseUtil = new MyUriParseUtil(this);
                            myUriParseUtil.parserUri(click_url);
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    } else if(map.containsKey("needReminder")) {
                        // Only the presence of the key counts; its value is never read.
                        sendBroadcast(new Intent("com.android.daowaymerchant.CHANGE_STATUS_MSG_INIT"));
                    } else if(map.containsKey("f")) {
                        // The chat opens only when the "t" value matches the logged-in user id;
                        // otherwise nothing more happens for this message.
                        if(TextUtils.equals(DaowayApplication.getLoginUserId(), (CharSequence)map.get("t"))) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            // The chat screen is started 2000 ms later on the main thread, after
                            // this activity has already reached finish() below.
                            handler.postDelayed(() -> {
                                try {
                                    Intent intent = new Intent(this, MyChatActivity.class);
                                    intent.putExtra("userId", (String) map.get("f"));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }, 2000);
                        }
                    } else {
                        if (!TextUtils.isEmpty((CharSequence)map.get("url"))) {
                            MyUriParseUtil myUriParseUtil = new MyUriParseUtil(this);
                            myUriParseUtil.parserUri((String)map.get("url"));
                        }
                    }

                }  else {//通知栏通知跳转
                    if (TextUtils.equals(msg.after_open, "go_activity")) {
                        String activity = msg.activity;

                        Intent intent = new Intent();
                        // Targets an activity in this app's package, using the class name carried
                        // in the message.
                        ComponentName componentName = new ComponentName("com.android.daowaymerchant", activity);

                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setComponent(componentName);

                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Runs on every path except the click_url branch, which returns early.
        finish();
    }

}
