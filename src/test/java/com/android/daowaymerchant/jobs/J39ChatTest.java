/*
 * Exercises the shop's message tab and chat screens against a local PlatformServer and the
 * Hyphenate chat client. msgTab() signs in, opens the tab and waits for the c1 conversation row;
 * row() then finds any conversation's clickable view by the name it shows. Screens that return
 * results, such as the price picker and the album, are driven by hand: the test opens each started
 * intent and passes results back with receiveResult, innermost screen first. hostedHistory()
 * rewrites server state before sign-in, making c2's conversation a hosted one with 25 records,
 * which the trustee tests page through.
 */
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
import java.util.List;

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

    /**
     * Same lookup as J35IncomeTest.text, kept private here.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The conversation row showing name (the view that takes its tap). */
    private static View row(RecyclerView list, String name) {
        View v = withText(list, name);
        // Climbs from the text view to the first ancestor with a click listener, stopping at list;
        // returns null if the name is absent or nothing up to list takes clicks.
        while (v != null && !v.hasOnClickListeners()) {
            v = v == list ? null : (View) v.getParent();
        }
        return v;
    }

    /** The rows the price list shows, by name. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only rows currently attached as children are read, in screen order, so rows scrolled out
        // of view are missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.item_csp_tv_name));
        }
        return names;
    }

    private static Activity msgTab(PlatformServer server) {
        Activity main = signIn("shop", "shop123");
        tap(main.findViewById(R.id.main_btn_tab_4));
        // The row appearing marks the conversation list as loaded from the server.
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
        // Each row carries its own unread count, and the tab badge carries a total.
        assertEquals("2", text(row(list, "王女士"), R.id.unread_msg_number));
        assertEquals("1", text(row(list, "刘先生"), R.id.unread_msg_number));
        assertEquals("4", text(main.getWindow().getDecorView(), R.id.main_text_unread_msg));

        tap(row(list, "王女士"));
        Intent next = nextStarted(main, 10000);
        // The row opens the chat with the user id c1 in the userId extra.
        assertEquals("c1", next.getStringExtra("userId"));
        MyChatActivity chat = open(next);
        RecyclerView msgs = chat.findViewById(R.id.list);
        assertTrue(idleUntil(() -> withText(msgs, "师傅几点到？") != null, 10000));
        assertEquals("王女士", text(chat.getWindow().getDecorView(), R.id.chat_text_name));
        // The chat sign-in took its token from the server.
        assertTrue(EMClient.getInstance().isLoggedIn());
        // The server records the chat token it issued for the shop user u1; the state is read
        // under its lock because server threads share it.
        synchronized (server.state()) {
            assertTrue(server.state().getAsJsonObject("imTokens").has("u1"));
        }

        type(chat.findViewById(R.id.et_sendmessage), "好的，明天见");
        tap(chat.findViewById(R.id.btn_send));
        idle(500);
        assertNotNull(withText(msgs, "好的，明天见"));
        // Sending clears the input box.
        assertEquals("", text(chat.getWindow().getDecorView(), R.id.et_sendmessage));

        // A price card from the shop's price list, found by a word of its name.
        tap(chat.findViewById(R.id.btn_more));
        tap(chat.findViewById(R.id.btn_send_price));
        // The price picker is started for a result, which the test hands back itself later.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(ChatSendPriceActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity prices = open(pick.intent);
        assertTrue(idleUntil(() -> names(prices.findViewById(R.id.send_price_recyclerview)).contains("擦玻璃"), 10000));
        shot(prices.getWindow().getDecorView(), "j39_prices");
        tap(prices.findViewById(R.id.send_price_btn_search));
        ShadowActivity.IntentForResult find = shadowOf(prices).getNextStartedActivityForResult();
        Activity search = open(find.intent);
        type(search.findViewById(R.id.send_price_edit_search), "保洁");
        RecyclerView found = search.findViewById(R.id.send_price_recyclerview);
        // The keyword 保洁 filters the list to the two matching items in this order, and the second
        // one is tapped.
        assertTrue(idleUntil(() -> names(found).equals(List.of("日常保洁", "深度保洁")), 10000));
        tap(found.getChildAt(1));
        Dialog confirm = latestDialog();
        // Confirming the push finishes the search screen with the pick as its result.
        tap(withText(confirm.getWindow().getDecorView(), "确定推送"));
        assertTrue(search.isFinishing());
        // Results travel back by hand: from the search to the price list, which finishes on it,
        // then from the price list to the chat.
        shadowOf(prices).receiveResult(find.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(prices.isFinishing());
        shadowOf(chat).receiveResult(pick.intent, shadowOf(prices).getResultCode(), shadowOf(prices).getResultIntent());
        idle(500);
        // The newest message is expected at child 0, so the price card must be there.
        assertNotNull(withText(msgs.getChildAt(0), "深度保洁"));
        shot(msgs, "j39_chat");

        // A picture from the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(chat.findViewById(R.id.btn_take_picture));
        idle(500);
        tap(withText(chat.getWindow().getDecorView(), "从相册选"));
        pick = shadowOf(chat).getNextStartedActivityForResult();
        // The album is a plain ACTION_PICK intent, which the test answers with a file URI.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(chat.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 PNG written to the cache serves as the picked picture.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int before = msgs.getAdapter().getItemCount();
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle(500);
        // The picture adds exactly one message, shown with the sent-picture view at child 0.
        assertEquals(before + 1, msgs.getAdapter().getItemCount());
        assertNotNull(msgs.getChildAt(0).findViewById(R.id.iv_sendPicture));
    }

    @Test
    public void tabsAndAllRead() {
        PlatformServer server = startServer();
        Activity main = msgTab(server);
        RecyclerView list = main.findViewById(R.id.msg_list_conversation);
        RecyclerView tabs = main.findViewById(R.id.msg_list_tab_recycler_view);
        // Tabs are matched by their label, and the tap goes to iml_item_layout inside the label's
        // parent.
        tap(((View) withText(tabs, "技师").getParent()).findViewById(R.id.iml_item_layout));
        // Under this tab one conversation stays, and the other two rows disappear.
        assertTrue(idleUntil(() -> row(list, "王女士") == null, 10000));
        assertNotNull(row(list, "张阿姨"));
        assertNull(row(list, "刘先生"));

        tap(main.findViewById(R.id.img_msg_title_all_read));
        tap(withText(latestDialog().getWindow().getDecorView(), "确定"));
        // The tab badge hides once everything is read.
        assertTrue(idleUntil(() -> main.findViewById(R.id.main_text_unread_msg).getVisibility() != View.VISIBLE, 10000));
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray("chatMessages")) {
                JsonObject m = e.getAsJsonObject();
                // Every message the server holds for u1 must now have is_read 1; messages to other
                // receivers are not checked.
                assertTrue(!"u1".equals(m.get("receiver").getAsString()) || m.get("is_read").getAsInt() == 1);
            }
        }
    }

    @Test
    public void deleteConversation() {
        PlatformServer server = startServer();
        Activity main = msgTab(server);
        RecyclerView list = main.findViewById(R.id.msg_list_conversation);
        // Swiped left, the row shows its delete entry.
        View item = row(list, "王女士");
        // Climbs to the list's direct child so the swipe targets the whole row.
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        // A left swipe through the row's middle: down at x 300, then 24 moves 10 px apart and 16
        // ms apart down to x 60, then up, 240 px in all.
        float y = item.getTop() + item.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int x = 290; x >= 60; x -= 10) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, 60, y, 0));
        idle(1000);
        // The delete entry is the parent of its 删除 label.
        tap((View) withText(item, "删除").getParent());
        tap(withText(latestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(idleUntil(() -> row(list, "王女士") == null, 10000));
        assertNotNull(row(list, "刘先生"));
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray("chatMessages")) {
                // Deleting the conversation also removed every message c1 sent from the server.
                assertNotEquals("c1", e.getAsJsonObject().get("sender").getAsString());
            }
        }
    }

    /**
     * 刘先生's conversation made a hosted one (the shop reads it without answering), with 25 records
     * taking turns, oldest first; those from the given index on are of a type the app does not show.
     */
    private static void hostedHistory(PlatformServer server, int firstUnshown) {
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray("chatFriends")) {
                if (e.getAsJsonObject().get("friend_id").getAsString().equals("c2")) {
                    e.getAsJsonObject().addProperty("client", "DWGE");
                }
            }
            for (int i = 0; i < 25; i++) {
                JsonObject m = new JsonObject();
                m.addProperty("id", "h" + i);
                // Even-numbered records go from c2 to u1 and odd-numbered ones are replies, so the
                // 25 records alternate.
                m.addProperty("sender", i % 2 == 0 ? "c2" : "u1");
                m.addProperty("receiver", i % 2 == 0 ? "u1" : "c2");
                m.addProperty("type", i >= firstUnshown ? "location" : "text");
                m.addProperty("message", "记录" + i);
                // Record i is 30 − i minutes old, so h0 is 30 minutes old and h24 six minutes old,
                // oldest first.
                m.addProperty("create_time", System.currentTimeMillis() - (30 - i) * 60000L);
                server.state().getAsJsonArray("chatMessages").add(m);
            }
        }
    }

    @Test
    public void trusteeHistoryPages() {
        PlatformServer server = startServer();
        hostedHistory(server, 25);
        Activity main = msgTab(server);
        tap(row(main.findViewById(R.id.msg_list_conversation), "刘先生"));
        Intent next = nextStarted(main, 10000);
        assertEquals(MyTrusteeChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c2", next.getStringExtra("userId"));
        MyTrusteeChatActivity trustee = open(next);
        RecyclerView msgs = trustee.findViewById(R.id.list);
        // The first page holds 20 records, the newest one being 记录24.
        assertTrue(idleUntil(() -> msgs.getAdapter() != null && msgs.getAdapter().getItemCount() == 20, 10000));
        assertNotNull(withText(msgs, "记录24"));
        // Scrolling to the last of those 20 loads the older records as a second page, bringing the
        // count to 26.
        msgs.smoothScrollToPosition(19);
        assertTrue(idleUntil(() -> msgs.getAdapter().getItemCount() == 26, 10000));
    }

    @Test
    public void trusteeHistoryPageAfterRecordsItCannotShow() {
        PlatformServer server = startServer();
        hostedHistory(server, 23); // 25 records, the newest two of a type the app does not show
        Activity main = msgTab(server);
        tap(row(main.findViewById(R.id.msg_list_conversation), "刘先生"));
        MyTrusteeChatActivity trustee = open(nextStarted(main, 10000));
        RecyclerView msgs = trustee.findViewById(R.id.list);
        // The first 20 records read, 24 down to 5, include the two unshown ones, so 18 rows
        // appear.
        assertTrue(idleUntil(() -> msgs.getAdapter() != null && msgs.getAdapter().getItemCount() == 18, 10000));
        msgs.smoothScrollToPosition(17);
        // The next page starts after the 20 records read, so no message shows twice.
        assertTrue(idleUntil(() -> msgs.getAdapter().getItemCount() == 24, 10000));
        idle(1000);
        // After a further idle the count holds at 24: the second page adds the same six rows the
        // full case adds after its first 20, and no page repeats.
        assertEquals(24, msgs.getAdapter().getItemCount());
    }

    @Test
    public void videoAndVoiceAreSent() throws Exception {
        PlatformServer server = startServer();
        Activity main = msgTab(server);
        tap(row(main.findViewById(R.id.msg_list_conversation), "王女士"));
        MyChatActivity chat = open(nextStarted(main, 10000));
        RecyclerView msgs = chat.findViewById(R.id.list);
        assertTrue(idleUntil(() -> msgs.getAdapter().getItemCount() > 0, 10000));
        // The idle lets the loaded history settle, so before counts every message already shown.
        idle(500);
        int before = msgs.getAdapter().getItemCount();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        tap(chat.findViewById(R.id.btn_more));
        tap(chat.findViewById(R.id.btn_video));
        // The video button opens the picture selector, which the test never runs; instead it calls
        // the selector's result listener directly.
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // The user picks a clip (with its thumbnail, a small generated picture) in the gallery.
        File clip = new File(chat.getCacheDir(), "clip.mp4");
        // 2048 zero bytes serve as the clip; only its length is checked later.
        Files.write(clip.toPath(), new byte[2048]);
        File thumb = new File(chat.getCacheDir(), "clip.png");
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(clip.getPath(), "video/mp4");
        media.setRealPath(clip.getPath());
        media.setVideoThumbnailPath(thumb.getPath());
        // The duration is in milliseconds, here 12 seconds.
        media.setDuration(12000);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        assertTrue(idleUntil(() -> msgs.getAdapter().getItemCount() == before + 1, 5000));
        // The sent message is read from the chat client's c1 conversation, where the last message
        // is the newest.
        java.util.List<EMMessage> all = EMClient.getInstance().chatManager()
                .getConversation("c1", com.hyphenate.chat.EMConversation.EMConversationType.Chat, false).getAllMessages();
        EMMessage sent = all.get(all.size() - 1);
        assertEquals(EMMessage.Type.VIDEO, sent.getType());
        EMVideoMessageBody body = (EMVideoMessageBody) sent.getBody();
        // The clip is sent from a copy under videoCompress, whose 2048-byte length shows the
        // contents unchanged; the thumbnail path is passed on as picked.
        assertTrue(body.getLocalUrl().endsWith("/videoCompress/clip.mp4"));
        assertEquals(2048, new File(body.getLocalUrl()).length());
        assertEquals(thumb.getPath(), body.getLocalThumb());
        assertTrue(idleUntil(() -> sent.status() == EMMessage.Status.SUCCESS, 2000)); // sent once its row shows

        // Voice: held and let go at once is too short; held over a second (the microphone writing
        // the note meanwhile) sends it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(chat.findViewById(R.id.btn_set_mode_voice));
        idle(100);
        View speak = chat.findViewById(R.id.btn_press_to_speak);
        reach(speak);
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A press and release 10 ms apart is refused as too short.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(100);
        assertEquals("录音时间太短", toastText());
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The recorder is a private field, read by reflection to learn where it writes the note.
        java.lang.reflect.Field field = MyChatActivity.class.getDeclaredField("voiceRecorder");
        field.setAccessible(true);
        Files.write(new File(((VoiceRecorder) field.get(chat)).getVoiceFilePath()).toPath(), new byte[]{'#', '!', 'A', 'M', 'R'});
        // The sleep lets over a second of real time pass during the hold, matching the release's
        // 1100 ms event time; the note's length comes out as 1 second.
        Thread.sleep(1100);
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(300);
        // The video and the voice note add two messages.
        assertEquals(before + 2, msgs.getAdapter().getItemCount());
        all = EMClient.getInstance().chatManager()
                .getConversation("c1", com.hyphenate.chat.EMConversation.EMConversationType.Chat, false).getAllMessages();
        EMMessage voice = all.get(all.size() - 1);
        assertEquals(EMMessage.Type.VOICE, voice.getType());
        assertEquals(1, ((EMVoiceMessageBody) voice.getBody()).getLength());
        server.stop();
    }
}
