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

@RunWith(RobolectricTestRunner.class)
public class J43PicturesVideoTest {

    /** The chat with 王女士, opened from the message tab. */
    private static Activity chat() {
        Activity main = signIn("shop", "shop123");
        main.findViewById(R.id.main_btn_tab_4).performClick();
        assertTrue(idleUntil(() -> main.findViewById(R.id.msg_list_conversation) != null
                && withText(main.findViewById(R.id.msg_list_conversation), "王女士") != null, 10000));
        ((View) withText(main.findViewById(R.id.msg_list_conversation), "王女士").getParent()).performClick();
        Activity chat = open(nextStarted(main, 10000));
        RecyclerView msgs = chat.findViewById(R.id.list);
        assertTrue(idleUntil(() -> msgs.getAdapter().getItemCount() == 6, 10000));
        return chat;
    }

    /** The view with the id in the first row (by adapter position) that has one, scrolled into sight. */
    private static View first(RecyclerView list, int id) {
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

    private static float scale(ImageView v) {
        float[] values = new float[9];
        v.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private static void tap(View v, long time) {
        v.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void chatPicturesPageAndZoomAndVideoPlays() throws Exception {
        startServer();
        Activity chat = chat();
        RecyclerView msgs = chat.findViewById(R.id.list);

        // A picture of the chat opens the viewer over both pictures, at the one tapped.
        Thread.sleep(400); // the chat drops taps closer than 300 ms (wall clock)
        first(msgs, R.id.iv_sendPicture).performClick();
        Intent next = nextStarted(chat, 10000);
        assertEquals(TouchImageActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<ShareData> images = (ArrayList<ShareData>) next.getSerializableExtra("imageData");
        assertEquals(2, images.size());
        assertTrue(images.get(0).getImgUrl().endsWith("/img/m9.png"));
        assertTrue(images.get(1).getImgUrl().endsWith("/img/m3.png"));
        int shown = next.getIntExtra("position", -1);
        Activity viewer = open(next);
        TextView page = viewer.findViewById(R.id.see_big_pic_text);
        assertEquals((shown + 1) + "/2", page.getText().toString());
        ViewPager pager = viewer.findViewById(R.id.see_big_pic_viewpager);
        pager.setCurrentItem(1 - shown);
        idle(300);
        assertEquals((2 - shown) + "/2", page.getText().toString());

        // A double tap zooms the shown picture to twice its size.
        MyPhotoView photo = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((MyPhotoView) pager.getChildAt(i)).getPosition() == 1 - shown) {
                photo = (MyPhotoView) pager.getChildAt(i);
            }
        }
        float before = scale(photo);
        long t = SystemClock.uptimeMillis();
        tap(photo, t);
        tap(photo, t + 100);
        idle(100);
        assertEquals(before * 2, scale(photo), 0.01);

        // The video message starts the player with its address.
        Thread.sleep(400);
        first(msgs, R.id.chatting_content_iv).performClick();
        next = nextStarted(chat, 10000);
        assertEquals(InternetVideoActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        assertTrue(url.endsWith("/img/m8.mp4"));
        open(next);
        assertEquals(url, Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.STATE_PREPARING, Jzvd.CURRENT_JZVD.state);
    }
}
