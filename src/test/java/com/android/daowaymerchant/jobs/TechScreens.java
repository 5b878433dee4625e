/*
 * Helpers for the technician tests: waiting until the app's network layer is idle, driving a wheel
 * picker by finger, finding shown views and dialogs, and answering the album picker and crop
 * screens. settle reads DownloadCenter's set of running request ids by reflection and is called
 * after steps that start requests, as profile does after each tap. picture writes a real PNG,
 * which pick and crop hand back so the app reads actual image bytes.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.idle;
import static com.android.daowaymerchant.AppHarness.nextStarted;
import static com.android.daowaymerchant.AppHarness.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.activity.MyUCropActivity;
import com.yalantis.ucrop.UCrop;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** Helpers of the technician jobs' tests (J16-J22). */
final class TechScreens {
    private TechScreens() {
    }

    /**
     * Runs the main looper until the app's requests are over and their answers shown: nothing running in
     * DownloadCenter for three turns in a row (at most 15 s of clock).
     */
    static void settle() {
        try {
            // runningIds is private, so it is read by reflection from the DownloadCenter
            // singleton; a renamed field makes every settle fail with IllegalStateException.
            java.lang.reflect.Field field = com.fentalix.controler.tools.download.DownloadCenter.class.getDeclaredField("runningIds");
            field.setAccessible(true);
            java.util.Set<?> running = (java.util.Set<?>) field.get(
                    com.fentalix.controler.tools.download.DownloadCenter.getInstance(org.robolectric.RuntimeEnvironment.getApplication()));
            // Each turn idles 100 ms. quiet counts consecutive turns with no running request and
            // drops to 0 when one is running. The loop ends after 3 quiet turns or 150 turns,
            // which is 15 s. The set is read under its own lock.
            for (int quiet = 0, turn = 0; quiet < 3 && turn < 150; turn++) {
                idle(100);
                synchronized (running) {
                    quiet = running.isEmpty() ? quiet + 1 : 0;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drags the wheel with a finger, slowly, until it stands at index. */
    static void drag(kankan.wheel.widget.WheelView wheel, int index) {
        com.android.daowaymerchant.AppHarness.reach(wheel);
        // The finger goes down at y=500. Each move shifts it 4 px, upward while the wheel stands
        // below the target index and downward while above, with 1 s of event time between moves so
        // the wheel follows slowly.
        float y = 500;
        long t = 0;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        while (wheel.getCurrentItem() != index) {
            y += wheel.getCurrentItem() < index ? -4 : 4;
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, t += 1000, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, t + 1000, MotionEvent.ACTION_UP, 10, y, 0));
        idle(1000);
    }

    /** Taps the view showing text under root, or its nearest parent that takes clicks. */
    static void tapText(View root, String text) {
        View v = com.android.daowaymerchant.AppHarness.withText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** The home screen's technician tab, then the named technician's row tapped: the profile it opens. */
    static Activity profile(Activity main, String name) {
        // Tab 2 is the technician tab; settle lets its list load before the adapter is searched.
        tap(main.findViewById(com.android.daowaymerchant.R.id.main_btn_tab_2));
        settle();
        android.widget.ListView list = main.findViewById(com.android.daowaymerchant.R.id.my_tech_listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Only Technician items whose name equals the given one match. After the row is
            // tapped, the profile that starts within 2 s is opened and settled before it is
            // returned.
            if (item instanceof com.android.bean.Technician && name.equals(((com.android.bean.Technician) item).getName())) {
                com.android.daowaymerchant.AppHarness.tapItem(list, i);
                Activity info = com.android.daowaymerchant.AppHarness.open(nextStarted(main, 2000));
                settle();
                return info;
            }
        }
        throw new AssertionError("no technician " + name + " in the list");
    }

    /** The shown view with the text under root (the app's dialogs keep hidden copies of their buttons), or null. */
    static View shownText(View root, String text) {
        // Only a shown view whose text matches exactly counts, so hidden copies in dialogs are
        // skipped; the search is depth first.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shownText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The decor view of the last shown dialog that holds the view id. */
    static View shownWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are checked newest first and only while showing, so the latest visible dialog
        // with the id wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).getWindow().getDecorView().findViewById(id) != null) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        return null;
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : first(toast.getView(), TextView.class).getText().toString();
    }

    /** The first view of the type under v (depth first), or null. */
    static <T extends View> T first(View v, Class<T> type) {
        // Views of other types match at once. A TextView counts only with text, except an
        // EditText, which matches even when empty.
        if (type.isInstance(v) && (!(v instanceof TextView) || v instanceof EditText || ((TextView) v).length() > 0)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Writes a small picture to file, as a camera or the crop screen leaves it. */
    static Uri picture(File file) {
        // Parent folders are made first. The picture is a 16x16 PNG, and a write failure surfaces
        // as IllegalStateException.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Uri.fromFile(file);
    }

    /** Answers the album picker that a started, as the system picker does: with a picture's address. */
    static void pick(Activity a) {
        Intent picker = nextStarted(a, 1000);
        // The next started intent within 1 s must be an ACTION_PICK, or the test fails naming what
        // was started.
        if (!Intent.ACTION_PICK.equals(picker.getAction())) {
            throw new AssertionError("no album picker: " + picker);
        }
        // nanoTime keeps each picked file's name distinct across calls.
        Uri picked = picture(new File(a.getCacheDir(), "picked-" + System.nanoTime() + ".png"));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        idle(200);
    }

    /**
     * Runs the app's crop screen that a started up to uCrop, answers it as uCrop does (the cropped picture
     * written to its output address) and hands the crop screen's result back to a.
     */
    static void crop(Activity a) {
        // The crop screen is built from the intent a started and launches uCrop as it starts. The
        // picture is written to uCrop's output address, and uCrop's RESULT_OK is fed to the crop
        // screen. Only then is the crop screen's own result forwarded to a, so the order of the
        // two receiveResult calls matters.
        Intent cropIntent = nextStarted(a, 1000);
        MyUCropActivity crop = Robolectric.buildActivity(MyUCropActivity.class, cropIntent).setup().get();
        Intent ucrop = shadowOf(crop).getNextStartedActivity();
        Uri out = ucrop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        picture(new File(out.getPath()));
        shadowOf(crop).receiveResult(ucrop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        shadowOf(a).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle(200);
    }

    /**
     * As {@link #crop}, through the screens themselves: uCrop's confirm, shown once the picture is loaded, is
     * tapped (the test runs in native graphics, so that uCrop crops the picture's real pixels).
     */
    static void cropOnScreen(Activity a) {
        Intent cropIntent = nextStarted(a, 1000);
        MyUCropActivity crop = Robolectric.buildActivity(MyUCropActivity.class, cropIntent).setup().get();
        // Here uCrop's screen is started for real; its confirm appears only once the picture has
        // loaded, hence the 3 s wait.
        Intent ucrop = nextStarted(crop, 1000);
        Activity screen = com.android.daowaymerchant.AppHarness.open(ucrop);
        com.android.daowaymerchant.AppHarness.idleUntil(() -> screen.findViewById(com.yalantis.ucrop.R.id.menu_crop) != null, 3000);
        tap(screen.findViewById(com.yalantis.ucrop.R.id.menu_crop));
        // Results are passed back only after uCrop has finished, first to the crop screen and then
        // to a.
        com.android.daowaymerchant.AppHarness.idleUntil(screen::isFinishing, 3000);
        shadowOf(crop).receiveResult(ucrop, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(a).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle(200);
    }
}
