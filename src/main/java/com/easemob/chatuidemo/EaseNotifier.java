/*
 * Raises new-message alerts. init must run first to capture the application context and the
 * notification and audio services, and on Android O and later to create the high-importance
 * channel; until then every method returns early. onNewMsg counts messages since the last reset,
 * replaces a single notification that opens the conversation, and then calls vibrateAndPlayTone,
 * which allows one alert per second and follows the ringer mode. reset clears the count and the
 * notification. The methods are synchronized because they share the counter, the timestamp and the
 * ringtone.
 */
package com.easemob.chatuidemo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.android.control.tool.Util;
import com.hyphenate.chat.EMMessage;

import java.util.Locale;

/**
 * 新消息提醒：应用在后台时发通知栏通知，并振动、播放提示音（1 秒内只提醒一次）。
 */
public class EaseNotifier {
    /**
     * The builder uses this id, which must match the channel created in init.
     */
    private static final String CHANNEL_ID = "chat_message";
    /**
     * Used as both notification id and request code, so each new message replaces the earlier
     * notification and its pending intent.
     */
    private static final int NOTIFY_ID = 0x0365;
    private static final long MIN_TONE_INTERVAL = 1000L;

    private Context appContext;
    private NotificationManager notificationManager;
    private AudioManager audioManager;
    private Ringtone ringtone;
    private long lastToneTime;
    private int newMsgCount;

    public void init(Context context) {
        appContext = context.getApplicationContext();
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息",
                    NotificationManager.IMPORTANCE_HIGH));
        }
    }

    /**
     * 通知栏提示新消息，点击进入该会话
     */
    public synchronized void onNewMsg(EMMessage message) {
        if (appContext == null || notificationManager == null || message == null) {
            return;
        }
        // The count grows until reset; e.g. the third message since reset shows the count 3.
        newMsgCount++;
        String title = message.getStringAttribute("realUserName", "");
        if (TextUtils.isEmpty(title)) {
            // Without a sender name attribute, the app label is the title.
            title = appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();
        }
        String content = newMsgCount > 1 ? String.format(Locale.CHINA, "发来%d条新消息", newMsgCount) : "发来一条新消息";

        Intent intent = Util.getIntentFromCheckedMenuListPermissions(appContext);
        // Needed because the activity is started from the application context, outside any task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("userId", message.conversationId());
        intent.putExtra("chat_type", message.getChatType() == EMMessage.ChatType.GroupChat ? "group" : "single");
        // FLAG_UPDATE_CURRENT overwrites the earlier intent's extras, so a tap opens the latest
        // sender's conversation.
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, NOTIFY_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification notification = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(appContext.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(title + content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        notificationManager.notify(NOTIFY_ID, notification);
        vibrateAndPlayTone(message);
    }

    /**
     * 振动并播放系统提示音；静音模式不提醒，振动模式只振动
     */
    public synchronized void vibrateAndPlayTone(EMMessage message) {
        if (appContext == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // Calls within 1000 ms of the previous one do nothing, so a burst of messages alerts once;
        // the time is stored before the ringer check, so a silent-mode call also starts the
        // window.
        if (now - lastToneTime < MIN_TONE_INTERVAL) {
            return;
        }
        lastToneTime = now;
        // With no AudioManager, normal mode is assumed.
        int ringerMode = audioManager == null ? AudioManager.RINGER_MODE_NORMAL : audioManager.getRingerMode();
        if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
            return;
        }
        try {
            Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // No delay, vibrate 180 ms, pause 80 ms, vibrate 120 ms; -1 means the pattern does
                // not repeat.
                vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
            }
            if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                // The ringtone is fetched once and reused, and a tone that is still playing is not
                // restarted.
                if (ringtone == null) {
                    ringtone = RingtoneManager.getRingtone(appContext,
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                }
                if (ringtone != null && !ringtone.isPlaying()) {
                    ringtone.play();
                }
            }
        } catch (Exception e) {
            // Failures in vibration or playback are only logged, so message handling goes on.
            e.printStackTrace();
        }
    }

    /**
     * 清除通知和计数（进入聊天页、消息列表刷新时）
     */
    public synchronized void reset() {
        newMsgCount = 0;
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
        }
    }
}
