/*
 * Base class for the app's screens. onCreate applies a default bar style unless the subclass
 * turned that off beforehand. onClick forwards every click to myOnClick. All three
 * setStatusbarStatus overloads funnel into applyBars, which rebuilds the window's bar colours and
 * system UI flags. The progress dialogs are created lazily, reused, and cancelled in onDestroy.
 * startActivity and startActivityForResult add the forward slide animation to every screen change
 * made through this class. saveImage2DCIM downloads an image through MyImageLoader, then copies it
 * into the gallery on a worker thread and reports back on the UI thread.
 */
package com.android.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.activity.dialog.MyProgressBarDialog;
import com.android.activity.dialog.MyProgressPercentDialog;
import com.android.activity.dialog.PermissionNoticeDialog;
import com.android.bean.Service1;
import com.android.control.MyImageLoader;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of the app's screens: click routing to myOnClick, progress dialogs, the status bar style,
 * keyboard, permission and small view helpers, and the forward slide transition.
 */
public abstract class MyBaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** Set by MainActivity while it exists, so screens opened from a push know whether to start it. */
    protected static boolean mainActivityIsCreate;

    /** false: the subclass styles the status bar itself; set before super.onCreate. */
    protected boolean isModifyStutusbar = true;
    /** Default bar style used when isModifyStutusbar is true: 0 white bars, 1 view_bg_6 bars. */
    protected int statusbarStyle;
    /** 3: the content is laid out under both the status and the navigation bar. */
    protected int edgeToEdgeStatus;
    /** Set by a screen once its phone verification succeeded. */
    protected boolean loginTOF;

    /**
     * The three dialogs are created on first use and reused afterwards; they are cancelled in
     * onDestroy.
     */
    private MyProgressBarDialog mProgressBarDialog;
    private MyProgressBarDialog mProgressNoBgDialog;
    private MyProgressPercentDialog mProgressPercentDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate but before the subclass's own setContentView, so
        // subclasses that need another style set isModifyStutusbar to false and call
        // setStatusbarStatus themselves.
        if (isModifyStutusbar) {
            if (statusbarStyle == 1) {
                setStatusbarStatus(true, R.color.view_bg_6, true);
            } else {
                // Style 0 (and any value other than 1) gives a white status bar and a white
                // navigation bar, both with dark icons.
                setStatusbarStatus(true, android.R.color.white, true, android.R.color.white);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every view that got this activity as its listener ends up in myOnClick; subclasses tell
        // the views apart by id.
        myOnClick(v);
    }

    /**
     * Clicks of every view that got this activity as its listener.
     */
    protected void myOnClick(View v) {
    }

    public Context getContext() {
        return this;
    }

    public void onEvent(String eventID) {
        MobclickAgent.onEvent(this, eventID);
    }

    // ================================ 状态栏 ================================

    public void setStatusbarStatus(boolean isDarkFont, int statusColorRes) {
        // A null isNavDarkIcon and a navColorRes of 0 leave the navigation bar's icon style and
        // colour as they were.
        applyBars(isDarkFont, statusColorRes, null, 0);
    }

    public void setStatusbarStatus(boolean isDarkFont, int statusColorRes, boolean isNavDarkIcon) {
        applyBars(isDarkFont, statusColorRes, isNavDarkIcon, 0);
    }

    /**
     * @param isDarkFont     dark status bar icons (for a light bar)
     * @param statusColorRes status bar colour; R.color.translucent lays the content under the bar
     * @param isNavDarkIcon  dark navigation bar icons
     * @param navColorRes    navigation bar colour
     */
    public void setStatusbarStatus(boolean isDarkFont, int statusColorRes, boolean isNavDarkIcon, int navColorRes) {
        applyBars(isDarkFont, statusColorRes, isNavDarkIcon, navColorRes);
    }

    /**
     * Shared body of the setStatusbarStatus overloads. A Boolean is used so that null can mean
     * "leave the navigation icon flag alone".
     */
    private void applyBars(boolean isDarkFont, int statusColorRes, Boolean isNavDarkIcon, int navColorRes) {
        Window window = getWindow();
        // Returns quietly when there is no window, so callers need not check.
        if (window == null) {
            return;
        }
        int statusColor = ContextCompat.getColor(this, statusColorRes);
        // The translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, because
        // Android only applies setStatusBarColor under those conditions.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        // A navColorRes of 0 means "no colour given", so the navigation bar keeps its current
        // colour.
        if (navColorRes != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(this, navColorRes));
        }
        View decorView = window.getDecorView();
        // The decor view's current flags are the starting point, so bits this method does not
        // touch are kept.
        int flags = decorView.getSystemUiVisibility();
        // A fully transparent bar means the page draws its own status bar area.
        if (Color.alpha(statusColor) == 0 || edgeToEdgeStatus == 3) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            // Only LAYOUT_FULLSCREEN is cleared here; LAYOUT_STABLE and HIDE_NAVIGATION, if set by
            // an earlier call, are left as they were.
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (edgeToEdgeStatus == 3) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        flags = isDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // The light navigation bar flag exists only from API 26, so older devices keep their
        // navigation icons unchanged.
        if (isNavDarkIcon != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags = isNavDarkIcon ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Lets the window extend into a short-edge display cutout; call before setContentView.
     */
    protected void setDisplayInNotch(Activity activity) {
        // Display cutout modes exist only from API 28; earlier versions return without changing
        // anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    // ================================ 进度框 ================================

    public void showProgressDialog() {
        // A dialog must not be shown on a finishing activity, since its window token is going
        // away.
        if (isFinishing()) return;
        if (mProgressBarDialog == null) {
            mProgressBarDialog = new MyProgressBarDialog(this);
        }
        mProgressBarDialog.show();
    }

    /**
     * This closes both loading dialogs but not the upload percentage dialog, which has its own
     * cancel method.
     */
    public void cancelProgressDialog() {
        if (mProgressBarDialog != null) {
            mProgressBarDialog.cancel();
        }
        if (mProgressNoBgDialog != null) {
            mProgressNoBgDialog.cancel();
        }
    }

    /**
     * The loading animation on its own background, without dimming the screen. Closed by
     * cancelProgressDialog.
     */
    public void showProgressNoBgDialog() {
        if (isFinishing()) return;
        if (mProgressNoBgDialog == null) {
            mProgressNoBgDialog = new MyProgressBarDialog(this, true);
        }
        mProgressNoBgDialog.show();
    }

    public void showUploadProgressPercentDialog() {
        showUploadProgressPercentDialog(null);
    }

    public void showUploadProgressPercentDialog(String message) {
        if (isFinishing()) return;
        if (mProgressPercentDialog == null) {
            mProgressPercentDialog = new MyProgressPercentDialog(this);
        }
        // Each show starts again from 0%; a null message is passed on as it is.
        mProgressPercentDialog.setProgress(0, message);
        mProgressPercentDialog.show();
    }

    /**
     * Does nothing unless showUploadProgressPercentDialog created the dialog first.
     */
    public void setUploadProgressPercent(int percent) {
        if (mProgressPercentDialog != null) {
            mProgressPercentDialog.setProgress(percent);
        }
    }

    public void cancelUploadProgressPercentDialog() {
        if (mProgressPercentDialog != null) {
            mProgressPercentDialog.dismiss();
        }
    }

    // ================================ 软键盘 ================================

    /**
     * Toggles the keyboard for the focused view.
     */
    protected void showSoftInput() {
        View decorView = getWindow().peekDecorView();
        if (decorView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // toggleSoftInput shows the keyboard when it is hidden and hides it when it is
                // shown, so a second call undoes the first.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    protected void showSoftInput(EditText editText) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * peekDecorView does not create the decor, so before setContentView this method does nothing.
     */
    protected void hideSoftInput() {
        View decorView = getWindow().peekDecorView();
        if (decorView != null) {
            hideSoftInput(decorView);
        }
    }

    protected void hideSoftInput(View view) {
        try {
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Any failure here, including a missing input service, is caught and logged
                // instead of crashing the caller.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ================================ 权限 ================================

    /**
     * false for an empty result, which is what a cancelled request delivers.
     */
    protected boolean hasAllPermissionsGranted(int[] grantResults) {
        // Example: {GRANTED, GRANTED} gives true, {GRANTED, DENIED} gives false, and {} gives
        // false.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The notice at the top of the screen telling why a permission is asked; it closes when the
     * request returns.
     */
    public void showPermissionFloatWindow(String title, String desc) {
        PermissionNoticeDialog.getInstance().showDialog(this, title, desc);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The notice is dismissed before super, so it closes for every request code, including
        // those a subclass handles.
        PermissionNoticeDialog.getInstance().dismiss();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void showMissingPermissionDialog(String title, String message) {
        MyConfirmDialog dialog = new MyConfirmDialog(this);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setNegativeButton("以后再说", null);
        // The settings page is opened before the dialog is dismissed; "以后再说" only closes the
        // dialog.
        dialog.setPositiveButton("去开启", v -> {
            startAppSettings();
            dialog.dismiss();
        });
    }

    /**
     * Opens this app's page in the system settings.
     */
    protected void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        try {
            // super.startActivity is called instead of the overridden one, so no slide transition
            // is added; an exception, for example when no settings screen is found, is only
            // logged.
            super.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ================================ 文本 ================================

    protected void setTextViewLeftDrawable(TextView textView, int drawableRes) {
        MyTextUtil.setTextViewLeftDrawable(textView, drawableRes);
    }

    protected void setTextViewTopDrawable(TextView textView, int drawableRes) {
        MyTextUtil.setTextViewTopDrawable(textView, drawableRes);
    }

    protected void setTextViewRightDrawable(TextView textView, int drawableRes) {
        MyTextUtil.setTextViewRightDrawable(textView, drawableRes);
    }

    protected void clearTextViewDrawable(TextView textView) {
        MyTextUtil.clearTextViewDrawable(textView);
    }

    /**
     * Copies text to the clipboard and toasts "{label}已复制".
     */
    protected void copyText(String text, String label) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(label, text));
            // A null label becomes empty, so the toast then reads just "已复制"; nothing happens
            // without a clipboard service.
            MyToast.showToast(this, MyTextUtil.getStringDefaultEmpty(label) + "已复制");
        }
    }

    /**
     * Technician level T0..T7 to its badge, or -1 for any other value.
     */
    protected int getTechLevelDrawableResId(String level) {
        // Null or empty levels return -1, like unknown ones, so callers test for -1 before using
        // the result as a drawable.
        if (TextUtils.isEmpty(level)) return -1;
        switch (level) {
            case "T0": return R.mipmap.img_tech_t_0;
            case "T1": return R.mipmap.img_tech_t_1;
            case "T2": return R.mipmap.img_tech_t_2;
            case "T3": return R.mipmap.img_tech_t_3;
            case "T4": return R.mipmap.img_tech_t_4;
            case "T5": return R.mipmap.img_tech_t_5;
            case "T6": return R.mipmap.img_tech_t_6;
            case "T7": return R.mipmap.img_tech_t_7;
            default: return -1;
        }
    }

    /**
     * Whether the shop's basic registration (name, category, city) is done; otherwise
     * RegisterShopActivity asks for it before the home screen.
     */
    protected boolean checkShopHasRZ(Service1 service) {
        // Example: a service titled "未命名" counts as unregistered even when a category and area are
        // set.
        return service != null && !TextUtils.isEmpty(service.getTitle()) && !"未命名".equals(service.getTitle())
                && service.getCategory() != null && !TextUtils.isEmpty(service.getCoverArea());
    }

    // ================================ 图片 ================================

    /**
     * Fetches the image (through the image loader's cache) and stores a copy in the gallery:
     * through MediaStore under DCIM from Android 10, as a file in DCIM/daoway before it.
     */
    protected void saveImage2DCIM(String url) {
        // An empty URL returns before any dialog is shown.
        if (TextUtils.isEmpty(url)) return;
        showProgressDialog();
        MyImageLoader.getInstance().loadFile(this, url, new MyImageLoader.MyTargetFileListener() {
            @Override
            public void onResult(File data) {
                // The copy runs off the main thread because it does disk I/O; the dialog and the
                // toast go back through runOnUiThread.
                new Thread(() -> {
                    boolean ok = copyToGallery(data);
                    runOnUiThread(() -> {
                        cancelProgressDialog();
                        MyToast.showToast(MyBaseActivity.this, ok ? "保存成功" : "保存失败");
                    });
                }).start();
            }

            @Override
            public void onFail() {
                cancelProgressDialog();
                MyToast.showToast(MyBaseActivity.this, "保存失败");
            }
        });
    }

    private boolean copyToGallery(File file) {
        // The file name comes from the current time in milliseconds, so successive saves do not
        // overwrite each other.
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        try (InputStream in = new FileInputStream(file)) {
            OutputStream out;
            File dst = null;
            // From Android 10 the image is inserted through MediaStore under DCIM; earlier
            // versions write a file directly in DCIM/daoway on external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A null URI from the content resolver means no gallery entry was created, so the
                // save reports failure.
                if (uri == null) return false;
                out = getContentResolver().openOutputStream(uri);
            } else {
                File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM/daoway/");
                if (!dir.exists() && !dir.mkdirs()) return false;
                dst = new File(dir, name);
                out = new FileOutputStream(dst);
            }
            // openOutputStream may return null, so this is treated as a failed save.
            if (out == null) return false;
            byte[] buf = new byte[8192];
            int n;
            // The loop stops when read returns -1 at the end of the file; each pass writes only
            // the n bytes actually read.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            out.close();
            if (dst != null) {
                // Only the pre-Android-10 file path needs a media scan for the gallery to list it;
                // the MediaStore insert above already registers the image.
                MediaScannerConnection.scanFile(this, new String[]{dst.getAbsolutePath()}, null, null);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any I/O or provider error is logged, and the caller then shows "保存失败".
            return false;
        }
    }

    // ================================ 跳转 ================================

    /**
     * Used when the screen lacks what it needs (no signed-in user, no service): restarts the app
     * from the splash screen and closes this one.
     */
    protected void openSplash() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every screen in the task, so the app starts over
        // from WelcomeActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every start made through this class, including subclasses' calls, gets the forward slide
        // animation.
        overridePendingTransition(R.anim.tran_next_in, R.anim.tran_next_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.tran_next_in, R.anim.tran_next_out);
    }

    @Override
    protected void onDestroy() {
        // Closing the dialogs before the window goes away keeps them from outliving the activity.
        cancelProgressDialog();
        cancelUploadProgressPercentDialog();
        super.onDestroy();
    }
}
