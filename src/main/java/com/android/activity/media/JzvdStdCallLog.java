/*
 * Plays call-log media from a URL in a JZVD standard player that uses its own layout. The poster
 * image acts as the single play/pause button, and its icon follows the player state.
 * setAllControlsVisiblity is emptied so the base class cannot hide controls, and each playing or
 * pause UI change re-shows the poster and refreshes its icon. An optional listener is told about
 * playing, pause and completion.
 */
package com.android.activity.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.android.daowaymerchant.R;

public class JzvdStdCallLog extends JzvdStd {

    public JzvdStdCallLog(Context context) {
        super(context);
    }

    public JzvdStdCallLog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_order_call_log_radio_layout;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    /**
     * Sets up the URL with an empty title in normal screen mode.
     */
    public void setUp(String url) {

        super.setUp(url, "", Jzvd.SCREEN_NORMAL);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // A poster tap starts or toggles playback through clickStart, then redraws the icon at
        // once; other views keep the base handling.
        if (i == cn.jzvd.R.id.poster) {
            clickStart();
            updateStartImage();
        } else {
            super.onClick(v);
        }
    }

    /**
     * Shows the pause icon while playing and the play icon in every other state. Because every
     * playing and pause UI change calls this, the listener can get onPlaying or onPause several
     * times for one state.
     */
    @Override
    public void updateStartImage() {
        posterImageView.setVisibility(VISIBLE);
        if (state == STATE_PLAYING) {
            posterImageView.setImageResource(R.mipmap.img_order_call_log_pause);
            if (onStatusCompleteListener != null) {
                onStatusCompleteListener.onPlaying();
            }
        } else {
            posterImageView.setImageResource(R.mipmap.img_order_call_log_play);
            if (onStatusCompleteListener != null) {
                onStatusCompleteListener.onPause();
            }
        }
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    /**
     * 播放中布局显示
     */
    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // 控制Controller 显示
        posterImageView.setVisibility(VISIBLE);
        updateStartImage();
    }

    /**
     * 播放中布局隐藏
     */
    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        posterImageView.setVisibility(VISIBLE);
        updateStartImage();
    }

    /**
     * 暂停播放布局显示
     */
    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        // 控制Controller 显示
        posterImageView.setVisibility(VISIBLE);
        updateStartImage();
    }

    /**
     * 暂停播放布局隐藏
     */
    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        posterImageView.setVisibility(VISIBLE);
        updateStartImage();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }


    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Reports after the base handling, passing whether the state is STATE_AUTO_COMPLETE at
        // that point.
        if (onStatusCompleteListener != null) {
            onStatusCompleteListener.onComplete(state == Jzvd.STATE_AUTO_COMPLETE);
        }
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    //不在此处改变各控件的显示状态
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
    }

    /**
     * Optional; every call site checks it for null, so no listener simply means no callbacks.
     */
    private MyOnStatusCompleteListener onStatusCompleteListener;

    public void setOnStatusChangeListener(MyOnStatusCompleteListener listener) {
        this.onStatusCompleteListener = listener;
    }

    /**
     * Callbacks for the owner of this player: onPlaying and onPause come from the icon updates,
     * and onComplete comes from automatic completion.
     */
    public interface MyOnStatusCompleteListener {

        void onPlaying();

        void onPause();

        void onComplete(boolean isComplete);
    }
}
