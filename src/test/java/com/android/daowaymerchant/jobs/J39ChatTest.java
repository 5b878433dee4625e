package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.ChatSendPriceActivity;
import com.android.daowaymerchant.R;
import com.easemob.chatuidemo.activity.MyChatActivity;
import com.easemob.chatuidemo.activity.MyTrusteeChatActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.util.VoiceRecorder;
import android.view.MotionEvent;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J39ChatTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The conversation row showing name. */
    private static View row(RecyclerView list, String name) {
        View v = withText(list, name);
        return v == null ? null : (View) v.getParent();
    }

    private static Activity msgTab(PlatformServer server) {
        Activity main = signIn("shop", "shop123");
        main.findViewById(R.id.main_btn_tab_4).performClick();
        assertTrue(idleUntil(() -> main.findViewById(R.id.msg_list_conversation) != null
                && row(main.findViewById(R.id.msg_list_conversation), "王女士") != null, 10000));
        return main;
    }

    @Test
    public void conversationsAndChat() throws Exception {
        PlatformServer server = startServer();
        Activity main = msgTab(server);
        RecyclerView list = main.findViewById(R.id.msg_list_conversation);
        assertEquals("门口有台阶，注意一下", text(row(list, "王女士"), R.id.message));
        assertEquals("2", text(row(list, "王女士"), R.id.unread_msg_number));
        assertEquals("1", text(row(list, "刘先生"), R.id.unread_msg_number));
        assertEquals("4", text(main.getWindow().getDecorView(), R.id.main_text_unread_msg));

        row(list, "王女士").performClick();
        Intent next = nextStarted(main, 10000);
        assertEquals("c1", next.getStringExtra("userId"));
        MyChatActivity chat = open(next);
        RecyclerView msgs = chat.findViewById(R.id.list);
        assertTrue(idleUntil(() -> withText(msgs, "师傅几点到？") != null, 10000));
        assertEquals("王女士", text(chat.getWindow().getDecorView(), R.id.chat_text_name));
        // The chat sign-in took its token from the server.
        assertTrue(EMClient.getInstance().isLoggedIn());
        synchronized (server.state()) {
            assertTrue(server.state().getAsJsonObject("imTokens").has("u1"));
        }

        ((TextView) chat.findViewById(R.id.et_sendmessage)).setText("好的，明天见");
        chat.findViewById(R.id.btn_send).performClick();
        idle(500);
        assertNotNull(withText(msgs, "好的，明天见"));
        assertEquals("", text(chat.getWindow().getDecorView(), R.id.et_sendmessage));

        // A price card from the shop's price list.
        Thread.sleep(400); // the chat drops taps closer than 300 ms (wall clock)
        chat.findViewById(R.id.btn_send_price).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(ChatSendPriceActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity prices = open(pick.intent);
        RecyclerView priceList = prices.findViewById(R.id.send_price_recyclerview);
        assertTrue(idleUntil(() -> priceList.getChildCount() > 0, 10000));
        String priceName = text(priceList.getChildAt(0), R.id.item_csp_tv_name);
        priceList.getChildAt(0).performClick();
        Dialog confirm = latestDialog();
        withText(confirm.getWindow().getDecorView(), "确定推送").performClick();
        assertTrue(prices.isFinishing());
        shadowOf(chat).receiveResult(pick.intent, shadowOf(prices).getResultCode(), shadowOf(prices).getResultIntent());
        idle(500);
        assertNotNull(withText(msgs.getChildAt(0), priceName));

        // A picture from the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        chat.selectPicFromLocal();
        pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(chat.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int before = msgs.getAdapter().getItemCount();
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle(500);
        assertEquals(before + 1, msgs.getAdapter().getItemCount());
        assertNotNull(msgs.getChildAt(0).findViewById(R.id.iv_sendPicture));
    }

    @Test
    public void tabsAndAllRead() {
        PlatformServer server = startServer();
        Activity main = msgTab(server);
        RecyclerView list = main.findViewById(R.id.msg_list_conversation);
        RecyclerView tabs = main.findViewById(R.id.msg_list_tab_recycler_view);
        ((View) withText(tabs, "技师").getParent()).findViewById(R.id.iml_item_layout).performClick();
        assertTrue(idleUntil(() -> row(list, "王女士") == null, 10000));
        assertNotNull(row(list, "张阿姨"));
        assertNull(row(list, "刘先生"));

        main.findViewById(R.id.img_msg_title_all_read).performClick();
        withText(latestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(idleUntil(() -> main.findViewById(R.id.main_text_unread_msg).getVisibility() != View.VISIBLE, 10000));
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray("chatMessages")) {
                JsonObject m = e.getAsJsonObject();
                assertTrue(!"u1".equals(m.get("receiver").getAsString()) || m.get("is_read").getAsInt() == 1);
            }
        }
    }

    @Test
    public void deleteConversation() {
        PlatformServer server = startServer();
        Activity main = msgTab(server);
        RecyclerView list = main.findViewById(R.id.msg_list_conversation);
        View menu = withText(list, "删除");
        ((View) menu.getParent()).performClick();
        withText(latestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(idleUntil(() -> row(list, "王女士") == null, 10000));
        assertNotNull(row(list, "刘先生"));
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray("chatMessages")) {
                assertNotEquals("c1", e.getAsJsonObject().get("sender").getAsString());
            }
        }
    }

    @Test
    public void trusteeHistoryPages() {
        PlatformServer server = startServer();
        signIn("shop", "shop123");
        synchronized (server.state()) {
            for (int i = 0; i < 25; i++) {
                JsonObject m = new JsonObject();
                m.addProperty("id", "h" + i);
                m.addProperty("sender", i % 2 == 0 ? "c2" : "u1");
                m.addProperty("receiver", i % 2 == 0 ? "u1" : "c2");
                m.addProperty("type", "text");
                m.addProperty("message", "记录" + i);
                m.addProperty("create_time", System.currentTimeMillis() - (30 - i) * 60000L);
                server.state().getAsJsonArray("chatMessages").add(m);
            }
        }
        MyTrusteeChatActivity trustee = open(new Intent(RuntimeEnvironment.getApplication(), MyTrusteeChatActivity.class)
                .putExtra("userId", "c2"));
        RecyclerView msgs = trustee.findViewById(R.id.list);
        assertTrue(idleUntil(() -> msgs.getAdapter() != null && msgs.getAdapter().getItemCount() == 20, 10000));
        assertNotNull(withText(msgs, "记录24"));
        msgs.smoothScrollToPosition(19);
        assertTrue(idleUntil(() -> msgs.getAdapter().getItemCount() == 26, 10000));
    }

    @Test
    public void videoAndVoiceAreSent() throws Exception {
        PlatformServer server = startServer();
        Activity main = msgTab(server);
        row(main.findViewById(R.id.msg_list_conversation), "王女士").performClick();
        MyChatActivity chat = open(nextStarted(main, 10000));
        RecyclerView msgs = chat.findViewById(R.id.list);
        assertTrue(idleUntil(() -> msgs.getAdapter().getItemCount() > 0, 10000));
        idle(500);
        int before = msgs.getAdapter().getItemCount();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        Thread.sleep(400); // the chat drops taps closer than 300 ms (wall clock)
        chat.findViewById(R.id.btn_video).performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // The user picks a clip (with its thumbnail, a small generated picture) in the gallery.
        File clip = new File(chat.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[2048]);
        File thumb = new File(chat.getCacheDir(), "clip.png");
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(clip.getPath(), "video/mp4");
        media.setRealPath(clip.getPath());
        media.setVideoThumbnailPath(thumb.getPath());
        media.setDuration(12000);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        assertTrue(idleUntil(() -> msgs.getAdapter().getItemCount() == before + 1, 5000));
        java.util.List<EMMessage> all = EMClient.getInstance().chatManager()
                .getConversation("c1", com.hyphenate.chat.EMConversation.EMConversationType.Chat, false).getAllMessages();
        EMMessage sent = all.get(all.size() - 1);
        assertEquals(EMMessage.Type.VIDEO, sent.getType());
        EMVideoMessageBody body = (EMVideoMessageBody) sent.getBody();
        assertTrue(body.getLocalUrl().endsWith("/videoCompress/clip.mp4"));
        assertEquals(2048, new File(body.getLocalUrl()).length());
        assertEquals(thumb.getPath(), body.getLocalThumb());
        assertTrue(idleUntil(() -> sent.status() == EMMessage.Status.SUCCESS, 2000)); // sent once its row shows

        // Voice: held and let go at once is too short; held over a second (the microphone writing
        // the note meanwhile) sends it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Thread.sleep(400);
        chat.findViewById(R.id.btn_set_mode_voice).performClick();
        idle(100);
        View speak = chat.findViewById(R.id.btn_press_to_speak);
        assertEquals(View.VISIBLE, speak.getVisibility());
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(100);
        assertEquals("录音时间太短", toastText());
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        java.lang.reflect.Field field = MyChatActivity.class.getDeclaredField("voiceRecorder");
        field.setAccessible(true);
        Files.write(new File(((VoiceRecorder) field.get(chat)).getVoiceFilePath()).toPath(), new byte[]{'#', '!', 'A', 'M', 'R'});
        Thread.sleep(1100);
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(300);
        assertEquals(before + 2, msgs.getAdapter().getItemCount());
        all = EMClient.getInstance().chatManager()
                .getConversation("c1", com.hyphenate.chat.EMConversation.EMConversationType.Chat, false).getAllMessages();
        EMMessage voice = all.get(all.size() - 1);
        assertEquals(EMMessage.Type.VOICE, voice.getType());
        assertEquals(1, ((EMVoiceMessageBody) voice.getBody()).getLength());
        server.stop();
    }
}
