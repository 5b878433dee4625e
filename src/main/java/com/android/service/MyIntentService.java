package com.android.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.activity.MyUriParseUtil;
import com.android.activity.WelcomeActivity;
import com.android.application.DaowayApplication;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class MyIntentService extends IntentService {

    private static final String ACTION_BAZ = "com.android.service.action.BAZ";

    private static final String EXTRA_PARAM1 = "com.android.service.extra.PARAM1";

    public MyIntentService() {
        super("MyIntentService");
    }

    /**
     * Starts this service to perform action Baz with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */

    public static void startActionBaz(Context context, String param1) {
        // Intents are queued and handled one at a time on the service's worker thread.
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_BAZ);
        intent.putExtra(EXTRA_PARAM1, param1);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_BAZ.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                handleActionBaz(param1);
            }
        }
    }

    /**
     * Written on the worker thread and read on the main thread. An intent arriving before message
     * 1 runs replaces the value, so only the latest uri is parsed.
     */
    private String param;

    /**
     * Stores the uri and hands it to the main thread, where it is parsed once
     * the welcome screen is gone.
     */
    private void handleActionBaz(String param1) {
        param = param1;
        mHandler.sendEmptyMessage(0);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Message 0 rechecks every 100 ms while the welcome screen is current. Once it is not,
            // message 1 is queued 100 ms later to parse the uri. Parse exceptions are caught so
            // the main thread keeps running.
            switch (msg.what) {
                case 0:
                    if (DaowayApplication.getInstance().currActivity instanceof WelcomeActivity) {
                        mHandler.sendEmptyMessageDelayed(0, 100);
                    } else {
                        mHandler.sendEmptyMessageDelayed(1, 100);
                    }
                    break;
                case 1:
                    try {
                        MyUriParseUtil util = new MyUriParseUtil(DaowayApplication.getContext());
                        util.parserUri(param);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            return false;
        }
    });

}
