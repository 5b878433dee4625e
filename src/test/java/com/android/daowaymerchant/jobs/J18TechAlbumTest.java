/*
 * Exercises a technician's album. A work photo is uploaded through the picker and crop, then paged
 * through and deleted in the big-image view. A life photo and a video are added to the life album
 * tab. photos lists the URLs of one type from the server's techPhotos under the state lock, and
 * cells counts the grid adapter's items, so each step is checked both on the server and on screen.
 * swipe moves the ViewPager with fake drags followed by scroll frames.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.TechScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.daowaymerchant.R;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J18TechAlbumTest {

    private PlatformServer server;

    private List<String> photos(String type) {
        // URLs keep the server's order, so comparing against a List also checks that order.
        List<String> urls = new ArrayList<>();
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray("techPhotos")) {
                if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
                    urls.add(e.getAsJsonObject().get("url").getAsString());
                }
            }
        }
        return urls;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int cells(Activity album) {
        // The count is the adapter's, not the laid-out children, so it includes cells scrolled out
        // of view and the footer.
        return ((RecyclerView) album.findViewById(R.id.photo_album_recyclerview)).getAdapter().getItemCount();
    }

    /** Swipes the pager by pages (to earlier pages where positive), one swipe a page, as a finger does. */
    private static void swipe(ViewPager pager, int pages) {
        reach(pager);
        // A page count of 0 does nothing. The sign of pages gives the direction and its absolute
        // value gives the number of swipes.
        for (int i = 0; i < Math.abs(pages); i++) {
            pager.beginFakeDrag();
            for (int step = 0; step < 9; step++) {
                // Nine moves of a tenth of the width drag 90% of a page. For example, a 1000 px
                // pager gets nine moves of 100 px, 900 px in all.
                pager.fakeDragBy(Math.signum(pages) * pager.getWidth() / 10f);
            }
            pager.endFakeDrag();
            for (int frame = 0; frame < 30; frame++) { // the frames that settle the page
                // Thirty frames of 20 ms, with computeScroll called on each one, let the scroller
                // finish before the next swipe or assertion.
                idle(20);
                pager.computeScroll();
            }
        }
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE) // uCrop crops the picture's real pixels
    @Test
    public void uploadsCroppedPhotoPagesThroughAndDeletesIt() {
        server = startServer();
        Activity info = profile(signIn("shop", "shop123"), "张阿姨");
        tap(info.findViewById(R.id.tech_info_btn_head_album_2));
        Activity album = open(nextStarted(info, 1000));
        settle();
        shot(album.findViewById(R.id.photo_album_recyclerview), "j18-album");
        int before = cells(album); // the add cell, the two head photos (and the grid's footer)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(album.findViewById(R.id.photo_album_btn_upload_photo));
        // The upload dialog's confirm button leads on to the picker.
        tap(latestDialog().findViewById(R.id.but_confirm));
        pick(album);
        cropOnScreen(album);
        settle();
        // The shop's two work photos plus the new one make three, and the grid gains exactly one
        // cell.
        assertEquals(3, photos("workPhoto").size());
        assertEquals(before + 1, cells(album));

        // The upload opens the big-image view at the new photo, not compared yet: it may only be deleted.
        Intent bigIntent = nextStarted(album, 1000);
        Activity big = open(bigIntent);
        // The new photo is shown as the last of three.
        assertEquals("头像相册(3/3)", text(big, R.id.photo_big_pic_title));
        assertEquals("未实拍对比", text(big, R.id.photo_big_pic_tv_status));
        // Two swipes back reach the first photo, which has a comparison score.
        swipe(big.findViewById(R.id.photo_big_pic_viewpager), 2);
        assertEquals("头像相册(1/3)", text(big, R.id.photo_big_pic_title));
        assertEquals("实拍对比（92%）", text(big, R.id.photo_big_pic_tv_status));
        // Swiping forward two pages returns to the new photo, whose only action is 删除.
        swipe(big.findViewById(R.id.photo_big_pic_viewpager), -2);
        assertEquals("删除", text(big, R.id.photo_big_pic_btn_submit));
        tap(big.findViewById(R.id.photo_big_pic_btn_submit));
        tap(withText(latestDialog().getWindow().getDecorView(), "删除"));
        settle();
        assertEquals("删除成功", toast());
        assertTrue(idleUntil(big::isFinishing, 3000));
        // The exact list shows that only the new photo was removed and the others kept their
        // order.
        assertEquals(List.of("/img/t1.png", "/img/t1-2.png"), photos("workPhoto"));
        // Handing back the big view's result makes the grid drop the deleted cell.
        shadowOf(album).receiveResult(bigIntent, shadowOf(big).getResultCode(), shadowOf(big).getResultIntent());
        settle();
        assertEquals(before, cells(album));

        // The life album tab lists its own photos (with the add cell and, as above, the footer).
        tap(album.findViewById(R.id.photo_album_btn_tab_3));
        settle();
        // before - 3 is what remains of the first tab's count after removing the add cell and its
        // two photos, meaning the footer. For example, before = 4 leaves 1, so the life tab shows
        // the add cell plus one cell per personImg photo.
        assertEquals(1 + photos("personImg").size(), cells(album) - (before - 3));

        // A life photo goes up through the add cell, the notice's button (its text scrolls), the sheet and the picker.
        int lives = photos("personImg").size();
        // The notice that opens from the add cell leads to both photos and videos, so the video
        // permission is granted as well.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        tap(album.findViewById(R.id.life_photo_pic_layout));
        tap(latestDialog().findViewById(R.id.dialog_video_notice_btn_ok));
        idle(300);
        tapText(album.getWindow().getDecorView(), "上传生活照");
        pick(album);
        settle();
        assertEquals(lives + 1, photos("personImg").size());
        // The same count rule holds after the upload, one cell more.
        assertEquals(1 + photos("personImg").size(), cells(album) - (before - 3));
    }

    @Test
    public void addsAVideoToTheLifeAlbum() throws Exception {
        server = startServer();
        Activity info = profile(signIn("shop", "shop123"), "张阿姨");
        tap(info.findViewById(R.id.tech_info_btn_head_album_2));
        Activity album = open(nextStarted(info, 1000));
        settle();
        tap(album.findViewById(R.id.photo_album_btn_tab_3));
        settle();
        RecyclerView grid = album.findViewById(R.id.photo_album_recyclerview);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Child 0 of the grid is the add cell.
        tap(grid.getChildAt(0).findViewById(R.id.life_photo_pic_layout)); // the add cell
        tap(latestDialog().findViewById(R.id.dialog_video_notice_btn_ok));
        idle(500);
        tap(withText(album.getWindow().getDecorView(), "上传视频(15秒,20MB内)"));

        // The album answers with a 12-second clip: an MP4 whose movie header holds its length (12000 of 1000ths).
        Intent picker = nextStarted(album, 1000);
        // The clip is written to the album's cache directory and given a file Uri.
        java.io.File clip = new java.io.File(album.getCacheDir(), "clip.mp4");
        java.nio.file.Files.write(clip.toPath(), java.nio.ByteBuffer.allocate(36).putInt(36).put("moov".getBytes())
                .putInt(28).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(12000).array());
        android.net.Uri uri = android.net.Uri.fromFile(clip);
        // On each read request, the supplier opens a new stream over the file, so the app can read
        // the clip more than once.
        shadowOf(album.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new java.io.FileInputStream(clip);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
        // RESULT_OK with the clip's Uri as data is the answer the album's picker request receives.
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
        android.view.View waiting = withText(grid, "待审核");
        assertTrue(waiting.isShown()); // the video's cell, waiting for review, with its play mark
        // The parents of the 待审核 text are walked up until one holds the play mark, which is the
        // video's cell.
        while (waiting.findViewById(R.id.life_photo_iv_play) == null) {
            waiting = (android.view.View) waiting.getParent();
        }
        assertTrue(waiting.findViewById(R.id.life_photo_iv_play).isShown());
        shot(grid, "j18-video");
        synchronized (server.state()) {
            // The video is the record appended last. Its stored length of 12 matches the 12-second
            // clip.
            JsonElement video = server.state().getAsJsonArray("techPhotos").get(server.state().getAsJsonArray("techPhotos").size() - 1);
            assertEquals(12, video.getAsJsonObject().get("videoLen").getAsInt());
        }
    }
}
