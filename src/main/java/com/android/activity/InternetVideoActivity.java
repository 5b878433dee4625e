/*
 * Plays the video at the "url" extra and finishes at once if it is empty. A background thread
 * takes the first frame with MediaMetadataRetriever. A main-looper handler scales that frame to
 * fit the screen and shows it as the poster. Paths accepted by Util.checkIsHttpPath use the
 * JZMediaExo engine and all others use JZMediaSystem. The back and full-screen controls move
 * between normal portrait, full-screen portrait and landscape, tracked by isFullScreen and whether
 * the full-screen button is visible.
 */
package com.android.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.android.activity.media.MyTrainJzvdStd;
import com.android.activity.media.player.JZMediaExo;
import com.android.application.DaowayApplication;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

import java.util.HashMap;

/**
 * 播放网络视频
 */
public class InternetVideoActivity extends MyBaseActivity {
    /**
     * Written by the frame thread and read on the main thread; setVideoViewSize replaces it with a
     * scaled copy.
     */
    private Bitmap mBitmap;// 视频帧位图画面
    /**
     * Runs on the main looper so the poster is set on the UI thread. If frame extraction failed,
     * mBitmap is null and no poster is set.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), message -> {
        if (mBitmap != null) {
            setVideoViewSize(mBitmap.getWidth(), mBitmap.getHeight());
            this.mVideoView.posterImageView.setImageBitmap(mBitmap);
        }
        return false;
    });
    private MyTrainJzvdStd mVideoView;
    private View btnFullScreen;
    private String mVideoPath;
    // 控件可显示的最大尺寸
    private int currDisplayWidth;
    /**
     * Screen height minus the status bar. Both limits are set before the frame thread starts, so
     * the handler can use them.
     */
    private int currDisplayHeight;
    /**
     * True in full-screen portrait and in landscape; it decides which way
     * setDisplayOrientationPortraitMaxScreen switches.
     */
    private boolean isFullScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so its value is already in place while the base class runs
        // onCreate.
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view);
        setStatusbarStatus(false,R.color.translucent,false,R.color.view_bg_black);//设置沉浸式状态栏
        Intent intent = getIntent();
        mVideoPath = intent.getStringExtra("url");
        if(TextUtils.isEmpty(mVideoPath)){
            finish();
            return;
        }
        initviews();
        currDisplayWidth = Util.getScreenWidth(this);
        // For example, a 1800 px tall screen with a 60 px status bar gives 1740.
        currDisplayHeight = Util.getScreenHeight(this) - DaowayApplication.getStatusHeight();
        // 创建视频帧位图获取线程
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // 设置输入源
                retriever.setDataSource(mVideoPath, new HashMap());
                // 获取第一帧位图画面
                mBitmap = retriever.getFrameAtTime(0);
            } catch (Exception e) {
                // On failure mBitmap stays null and the handler skips the poster.
                e.printStackTrace();
            } finally {
                try {
                    // The retriever is released even when extraction throws.
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 发送通知
            mHandler.sendEmptyMessage(0);
        }).start();
        // 设置播放地址
        boolean httpPath = Util.checkIsHttpPath(mVideoPath);
        // The playback engine is chosen by path type.
        if (httpPath){
            mVideoView.setUp(mVideoPath, "", 0, JZMediaExo.class);
        }else {
            mVideoView.setUp(mVideoPath, "", 0, JZMediaSystem.class);
        }
        mVideoView.setBackgroundResource(R.color.view_bg_black);// 设置黑色填充效果
        mVideoView.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);// 设置图像等比例拉伸
        // The click listener is attached only when the player exposes a full-screen button.
        btnFullScreen = mVideoView.getFullScreen();
        if(btnFullScreen != null){
            btnFullScreen.setOnClickListener(this);
        }
        // 开始播放
        mVideoView.startVideo();
    }

    /**
     * 初始化界面控件
     */
    private void initviews() {
        View btnBack = findViewById(R.id.video_back);// 返回按钮
        mVideoView = findViewById(R.id.surface_view);// 视频View
        btnBack.setOnClickListener(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) btnBack.getLayoutParams();
        // Moves the back button below the translucent status bar. This runs before the first
        // layout, so the changed params take effect.
        layoutParams.topMargin = DaowayApplication.getStatusHeight();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 重新计算视频View的显示尺寸
     */
    private void setVideoViewSize(int videoWidth, int videoHeigh) {
        // Uses the larger of the two ratios so both sides fit. A 1920×1080 video on a 1080×1740
        // area gives max(1.78, 0.62) = 1.78 and about 1080×608. A 640×360 video gives 0.59 and is
        // scaled up to about 1080×608.
        float scale = Math.max(videoWidth * 1.0f / currDisplayWidth, videoHeigh * 1.0f / currDisplayHeight);
        // Scale is zero only when both video sides are zero; returning here avoids dividing by
        // zero.
        if (scale == 0) {
            return;
        }
        // 重新生成位图
        int dstWidth = (int) Math.ceil(videoWidth / scale);
        int dstHeigh = (int) Math.ceil(videoHeigh / scale);
        mBitmap = Bitmap.createScaledBitmap(mBitmap, dstWidth, dstHeigh, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // All players are released on pause, so playback does not continue when the screen comes
        // back.
        Jzvd.releaseAllVideos();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Orientation 2 is landscape; a hidden full-screen button means full-screen portrait.
            // Either case returns to normal portrait instead of leaving the screen.
            if(getResources().getConfiguration().orientation == 2
                    || btnFullScreen.getVisibility() != View.VISIBLE){//全屏显示
                setDisplayOrientationPortraitMaxScreen();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void myOnClick(View v) {
        if(v.getId() == R.id.video_back){//返回
            // Same rule as the back key: leave full-screen first, and finish only from normal
            // portrait.
            if(getResources().getConfiguration().orientation == 2
                    || btnFullScreen.getVisibility() != View.VISIBLE){//全屏显示
                setDisplayOrientationPortraitMaxScreen();
            }else{
                finish();
            }
        }else if(v.getId() == R.id.video_full_screen){
            int orientation = getResources().getConfiguration().orientation;
            // The button is hidden in full-screen portrait, so this branch is reached only from
            // normal portrait.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {//之前是竖屏
                setDisplayOrientationLandscape();
            }else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//之前是横屏
                setDisplayOrientationPortraitMaxScreen();
            }

        }
    }

    /**
     * 竖屏最大化
     */
    private void setDisplayOrientationPortraitMaxScreen(){
        // Toggles the state: from full-screen or landscape it restores normal portrait and shows
        // the button; otherwise it enters full-screen portrait. isFullScreen flips afterwards.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if(isFullScreen){//之前是全屏显示
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            btnFullScreen.setVisibility(View.VISIBLE);//显示全屏
            setNormalScreen();
        }else{
            btnFullScreen.setVisibility(View.GONE);//不显示全屏
            setFullScreen(true);
        }
        isFullScreen = !isFullScreen;
    }

    /**
     * 横屏
     */
    private void setDisplayOrientationLandscape(){
        // Landscape counts as full-screen, so the next call to
        // setDisplayOrientationPortraitMaxScreen goes back to normal portrait.
        isFullScreen = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        btnFullScreen.setVisibility(View.GONE);//不显示全屏
        // Passing false keeps the default cutout mode in landscape while still hiding the system
        // bars.
        setFullScreen(false);
    }

    /**
     * 设置全屏，目的是隐藏状态栏和导航栏,和非刘海全屏显示
     */
    private void setFullScreen(boolean fullScreen) {
        // Cutout mode exists only from API 28 (P); older versions just get the system UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            if (fullScreen) {
                //允许窗口延伸到刘海区显示，开启后可以设置窗口全屏
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            } else {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;//默认显示
            }
        }

        // With IMMERSIVE, touching the content does not bring the bars back; only an edge swipe
        // does.
        int systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION//隐藏虚拟导航按键
                | View.SYSTEM_UI_FLAG_FULLSCREEN//隐藏状态栏
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE//保持稳定
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN//全屏显示
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION//隐藏导航
                | View.SYSTEM_UI_FLAG_IMMERSIVE//沉浸模式
                ;
        getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
    }

    /**
     * 普通屏幕
     */
    private void setNormalScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Normal portrait still lets the window extend into the cutout area.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;//允许窗口延伸到刘海区
        }
        // Replacing the flags with only these two clears the hide flags, so the status and
        // navigation bars return.
        int systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE//沉浸模式
                ;
        getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
    }

}
