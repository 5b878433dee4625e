/*
 * Drives the merchant app under Robolectric through its picture and video screens. A chat's
 * picture message opens a paged viewer that is swiped and double-tap zoomed, and a video message
 * starts the player. Three screens that no app code starts are opened directly with the extras
 * they read. Most tests start the local platform server first and check results both on screen
 * and, where a screen writes back, in the server's state. The gesture helpers build raw
 * MotionEvents, so the assertions depend on the distances and timings they use.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.activity.InternetVideoActivity;
import com.android.activity.TouchImageActivity;
import com.android.bean.ShareData;
import com.android.daowaymerchant.R;
import com.android.view.simpletouchimageview.MyPhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import cn.jzvd.Jzvd;

import com.android.activity.TempSelectedMediaActivity;
import com.android.activity.ShowServiceNoteBigImageActivity;
import android.app.Dialog;
import com.easemob.chatuidemo.activity.TouchBigImageActivity;
import server.PlatformServer;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class J43PicturesVideoTest {

    /** The chat with 王女士, opened from the message tab. */
    private static Activity chat() {
        // Tab 4 is the message tab; the conversation list fills after sign-in, so the wait below
        // needs both the list view and the conversation's row text to exist.
        Activity main = signIn("shop", "shop123");
        tap(main.findViewById(R.id.main_btn_tab_4));
        assertTrue(idleUntil(() -> main.findViewById(R.id.msg_list_conversation) != null
                && withText(main.findViewById(R.id.msg_list_conversation), "王女士") != null, 10000));
        View row = withText(main.findViewById(R.id.msg_list_conversation), "王女士");
        // The match is the text view itself, so the loop climbs to the nearest ancestor with a
        // click listener, which is the row that opens the chat.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        // The tap starts the chat screen; open builds and shows the intent that nextStarted caught
        // within 10 s.
        Activity chat = open(nextStarted(main, 10000));
        RecyclerView msgs = chat.findViewById(R.id.list);
        // The test expects the server's chat to hold exactly six messages, so later searches for
        // picture and video rows run over a fully loaded list.
        assertTrue(idleUntil(() -> msgs.getAdapter().getItemCount() == 6, 10000));
        return chat;
    }

    /** The view with the id in the first row (by adapter position) that has one, scrolled into sight. */
    private static View first(RecyclerView list, int id) {
        // Rows are only bound once laid out, so each position is scrolled to and the looper idled
        // before its holder is asked for. A null holder counts as no match. When no row has the
        // id, the result is null.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            idle(100);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            View v = holder == null ? null : holder.itemView.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Drags the pager one page: towards the next page when next, else back. */
    private static void swipe(ViewPager pager, boolean next) {
        // With next, the finger goes down at x=280 and moves 20 px left per step for 12 steps, 10
        // ms apart, reaching 40. Going back runs from 40 to 280 instead. Either way it travels 240
        // px in 130 ms at the pager's mid-height.
        long t = SystemClock.uptimeMillis();
        float from = next ? 280 : 40;
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 12; i++) {
            float x = from + (next ? -20 : 20) * i;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 130, MotionEvent.ACTION_UP, from + (next ? -240 : 240), y, 0));
        // The pager animates to its new page after the up event, so the looper runs for a second
        // before callers read the page label.
        idle(1000);
    }

    /**
     * Only the horizontal scale entry of the image matrix is read, so zoom checks compare MSCALE_X
     * before and after.
     */
    private static float scale(ImageView v) {
        float[] values = new float[9];
        v.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * One tap at (100, 100), held for 50 ms; two calls 100 ms apart make the double tap used
     * below.
     */
    private static void touch(View v, long time) {
        v.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void chatPicturesPageAndZoomAndVideoPlays() throws Exception {
        startServer();
        Activity chat = chat();
        RecyclerView msgs = chat.findViewById(R.id.list);

        // A picture of the chat opens the viewer over both pictures, at the one tapped.
        tap(first(msgs, R.id.iv_sendPicture));
        shot(msgs, "j43_chat");
        // The viewer's intent carries both chat pictures in message order, m9 then m3, plus the
        // tapped one's index under "position".
        Intent next = nextStarted(chat, 10000);
        assertEquals(TouchImageActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<ShareData> images = (ArrayList<ShareData>) next.getSerializableExtra("imageData");
        assertEquals(2, images.size());
        assertTrue(images.get(0).getImgUrl().endsWith("/img/m9.png"));
        assertTrue(images.get(1).getImgUrl().endsWith("/img/m3.png"));
        // shown is 0 or 1, and both the swipe direction and the expected labels below follow from
        // it.
        int shown = next.getIntExtra("position", -1);
        Activity viewer = open(next);
        shot(viewer.getWindow().getDecorView(), "j43_viewer");
        TextView page = viewer.findViewById(R.id.see_big_pic_text);
        // The label is 1-based: shown 0 gives "1/2", shown 1 gives "2/2".
        assertEquals((shown + 1) + "/2", page.getText().toString());
        ViewPager pager = viewer.findViewById(R.id.see_big_pic_viewpager);
        // The pager swipes forward when it stands on the first picture and back when it stands on
        // the second. Either way the label becomes (2 - shown)/2: 0 gives "2/2", 1 gives "1/2".
        swipe(pager, shown == 0);
        assertEquals((2 - shown) + "/2", page.getText().toString());

        // A double tap zooms the shown picture to twice its size.
        MyPhotoView photo = null;
        // The pager's children are not in page order, so the view of the page now shown (index 1 -
        // shown) is picked by its getPosition.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((MyPhotoView) pager.getChildAt(i)).getPosition() == 1 - shown) {
                photo = (MyPhotoView) pager.getChildAt(i);
            }
        }
        float before = scale(photo);
        long t = SystemClock.uptimeMillis();
        touch(photo, t);
        touch(photo, t + 100);
        idle(100);
        // After the double tap and a short idle, the matrix scale must be twice the earlier one,
        // within 0.01.
        assertEquals(before * 2, scale(photo), 0.01);

        // The video message starts the player with its address.
        tap(first(msgs, R.id.chatting_content_iv));
        next = nextStarted(chat, 10000);
        assertEquals(InternetVideoActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        assertTrue(url.endsWith("/img/m8.mp4"));
        open(next);
        // The player's global current instance must have taken the same url and be in its
        // preparing state; the test stops there.
        assertEquals(url, Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.STATE_PREPARING, Jzvd.CURRENT_JZVD.state);
    }

    /** Nothing in the app starts the video picker screen: it is built with the extra it reads. */
    @Test
    public void tempPickerHandsBackThePickedMedia() throws Exception {
        idle(1000); // the picker ignores calls within 600 ms of the (test) clock's start as double taps
        // display_camera is the extra the screen reads; opening it launches the picture selector
        // at once.
        Activity temp = open(new Intent().setClassName(org.robolectric.RuntimeEnvironment.getApplication(),
                TempSelectedMediaActivity.class.getName()).putExtra("display_camera", true));
        idle(300);
        Intent gallery = shadowOf(temp).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), gallery.getComponent().getClassName());
        // The camera flag passed in the extra must reach the selector's shared config.
        assertTrue(SelectorProviders.getInstance().getSelectorConfig().isDisplayCamera);
        // A real 40x30 PNG is written so that the picked item's real path names an existing file.
        File clip = new File(temp.getCacheDir(), "clip.png");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The screen registers its result callback on the selector config; calling it directly is
        // how the selector would report a pick.
        OnResultCallbackListener<LocalMedia> call = SelectorProviders.getInstance().getSelectorConfig().onResultCallListener;
        call.onResult(new ArrayList<>()); // nothing picked: the screen stays
        assertFalse(temp.isFinishing());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia("content://media/external/video/media/7", "video/mp4"));
        picked.get(0).setRealPath(clip.getPath());
        call.onResult(picked);
        // With one picked video, the screen finishes with RESULT_OK, its data set to the content
        // uri and real_path set to the file path.
        assertTrue(temp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(temp).getResultCode());
        assertEquals("content://media/external/video/media/7", shadowOf(temp).getResultIntent().getDataString());
        assertEquals(clip.getPath(), shadowOf(temp).getResultIntent().getStringExtra("real_path"));
    }

    /** Nothing in the app starts the editable viewer: it is built with the extras it reads. */
    @Test
    public void editableViewerPagesAndDeletes() {
        PlatformServer server = startServer();
        // Three pictures a, b and c on the server. Position 2 with isEdited opens on the last page
        // with deleting enabled.
        ArrayList<ShareData> images = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            ShareData d = new ShareData();
            d.setImgUrl(server.baseUrl() + "/img/" + name + ".png");
            images.add(d);
        }
        Activity viewer = open(new Intent().setClassName(org.robolectric.RuntimeEnvironment.getApplication(),
                TouchBigImageActivity.class.getName()).putExtra("imageData", images).putExtra("position", 2).putExtra("isEdited", true));
        TextView page = viewer.findViewById(R.id.see_big_pic_text);
        ViewPager pager = viewer.findViewById(R.id.see_big_pic_viewpager);
        // Position 2 is page 3 of 3 on the 1-based label.
        assertEquals("3/3", page.getText().toString());
        swipe(pager, false);
        assertEquals("2/3", page.getText().toString());
        shot(pager, "j43_editable_viewer");

        // Deleting the shown picture steps back one page and hands the rest back.
        tap(viewer.findViewById(R.id.see_big_pic_delete));
        idle(300);
        tap(withText(viewer.getWindow().getDecorView(), "删除图片"));
        idle(300);
        // After b (index 1) is deleted, a and c are left. The pager steps back to index 0, so the
        // label reads "1/2".
        assertEquals("1/2", page.getText().toString());
        assertEquals(0, pager.getCurrentItem());
        @SuppressWarnings("unchecked")
        ArrayList<ShareData> left = (ArrayList<ShareData>) shadowOf(viewer).getResultIntent().getSerializableExtra("images");
        assertEquals(2, left.size());
        assertTrue(left.get(1).getImgUrl().endsWith("/img/c.png"));
        assertFalse(viewer.isFinishing());
        server.stop();
    }

    /**
     * Searches the server's live order list for o1008 and returns its orderImgs array uncopied, or
     * null when the order is absent.
     */
    private static com.google.gson.JsonArray pictures(PlatformServer server) {
        for (com.google.gson.JsonElement o : server.state().getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("orderId").getAsString().equals("o1008")) {
                return o.getAsJsonObject().getAsJsonArray("orderImgs");
            }
        }
        return null;
    }

    /** Nothing in the app starts the service-record viewer: it is built with the extras it reads. */
    @Test
    public void serviceRecordPictureNoteChangedAndDeleted() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        String url = server.baseUrl() + "/img/o1008-note1.png";
        // The screen reads imageUrl, id, order_id and note from these extras and shows one picture
        // page with the note below.
        Activity viewer = open(new Intent(main, ShowServiceNoteBigImageActivity.class).putExtra("imageUrl", url)
                .putExtra("id", "oi1").putExtra("order_id", "o1008").putExtra("note", "清洁前的厨房"));
        TextView note = viewer.findViewById(R.id.qualify_big_pic_tv_note);
        assertEquals("清洁前的厨房", note.getText().toString());
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.qualify_big_pic_viewpager)).getChildCount());

        idle(1000);
        shot(note, "j43_service_record_viewer");
        // The modify button opens a menu; its edit-note item shows the dialog returned by
        // latestDialog, whose field is found by its current text.
        tap(viewer.findViewById(R.id.qualify_big_pic_btn_modify));
        idle(300);
        tap(withText(viewer.getWindow().getDecorView(), "修改图片描述"));
        idle(300);
        Dialog edit = latestDialog();
        type(withText(edit.getWindow().getDecorView(), "清洁前的厨房"), "清洁后的厨房");
        tap(withText(edit.getWindow().getDecorView(), "确定"));
        // The change is confirmed by the success toast, the new note label, result code 200 and
        // the note stored on the order's first picture on the server.
        assertTrue(idleUntil(() -> "修改成功".equals(toastText()), 5000));
        assertEquals("清洁后的厨房", note.getText().toString());
        assertEquals(200, shadowOf(viewer).getResultCode());
        assertEquals("清洁后的厨房", pictures(server).get(0).getAsJsonObject().get("note").getAsString());

        // Deleting asks first, then the record loses the picture and the caller gets code 400.
        idle(1000);
        tap(viewer.findViewById(R.id.qualify_big_pic_btn_modify));
        idle(300);
        // The menu's delete item first asks in a dialog that has its own delete button, which is
        // tapped next.
        tap(withText(viewer.getWindow().getDecorView(), "删除"));
        Dialog ask = latestDialog();
        assertNotNull(withText(ask.getWindow().getDecorView(), "要删除这张照片吗？"));
        tap(withText(ask.getWindow().getDecorView(), "删除"));
        assertTrue(idleUntil(() -> "删除成功".equals(toastText()), 5000));
        // Success sets result code 400 and empties the order's picture list. The screen finishes
        // only after a delay, so the test idles 1.5 s before checking.
        assertEquals(400, shadowOf(viewer).getResultCode());
        assertEquals(0, pictures(server).size());
        idle(1500);
        assertTrue(viewer.isFinishing());
        server.stop();
    }
}
