/*
 * Plays one call recording at a time from a list, keyed by the item's position. Starting an item
 * stops and releases any other player, creates a MediaPlayer, prepares it asynchronously and
 * starts it once ready, then a main-thread runnable reports the position every 200 ms while
 * playback runs. Each change goes to the listener as playing flag, position in milliseconds and
 * item index, and the total duration goes to it once the player is prepared. State is shared
 * through mPlayer, mCurrIndex and isPrepared; releasePlayer resets all three, so callbacks capture
 * the index beforehand.
 */
package com.android.control;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * 通话录音播放：同一时间只播放列表中的一条，播放中每200ms回报一次进度（毫秒）
 */
public class CallLogPlayManager {
    private static final long PROGRESS_INTERVAL = 200;

    private final Context mContext;
    private final OnPlayStateChangeListener mListener;
    /**
     * Bound to the main looper, so progress reports and listener calls run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    /** 当前播放的条目，-1 表示没有 */
    private int mCurrIndex = -1;
    private boolean isPrepared;

    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable stops rescheduling itself once the player is paused, released or not
            // yet prepared, so pausing needs no extra step to end the reports.
            if (mPlayer != null && isPrepared && mPlayer.isPlaying()) {
                notifyState(true, mPlayer.getCurrentPosition());
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public CallLogPlayManager(Context context, OnPlayStateChangeListener listener) {
        // Keeps the application context, so the manager does not hold on to the caller's context.
        mContext = context.getApplicationContext();
        mListener = listener;
    }

    public int getCurrPlayingItemIndex() {
        return mCurrIndex;
    }

    /** 指定条目是否正在播放（含准备中） */
    public boolean isPlaying(int index) {
        // While preparing, the item counts as playing; once prepared, only if the player is
        // actually running, so a paused item returns false.
        return mPlayer != null && index == mCurrIndex && (!isPrepared || mPlayer.isPlaying());
    }

    /**
     * 播放某条录音，从startProgress（毫秒）处开始；正在播放的其他条目先停止
     */
    public void startPlayImageViewUrl(int index, String url, int startProgress) {
        // Resuming the same prepared item seeks and restarts the existing player; an item still
        // preparing falls through and is recreated.
        if (mPlayer != null && index == mCurrIndex && isPrepared) {
            mPlayer.seekTo(startProgress);
            mPlayer.start();
            startProgressUpdate();
            return;
        }
        // Stopping first reports the previous item as not playing at its last position before
        // mCurrIndex moves to the new one.
        stopPlayVoice();
        mCurrIndex = index;
        isPrepared = false;
        mPlayer = new MediaPlayer();
        mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        mPlayer.setOnPreparedListener(mp -> {
            isPrepared = true;
            if (mListener != null) {
                mListener.onTotalTimeMillis(mp.getDuration(), index);
            }
            // Seeks only when startProgress lies inside the recording, e.g. 5000 ms into a 30000
            // ms file; 0 or an out-of-range value starts from the beginning.
            if (startProgress > 0 && startProgress < mp.getDuration()) {
                mp.seekTo(startProgress);
            }
            mp.start();
            startProgressUpdate();
        });
        mPlayer.setOnCompletionListener(mp -> {
            mHandler.removeCallbacks(mProgressRunnable);
            // Captured before releasePlayer sets mCurrIndex to -1, since notifyState drops reports
            // for negative indexes.
            int last = mCurrIndex;
            releasePlayer();
            notifyState(false, 0, last);
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            int last = mCurrIndex;
            releasePlayer();
            notifyState(false, startProgress, last);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            mPlayer.setDataSource(mContext, Uri.parse(url));
            mPlayer.prepareAsync();
            // Reported right away so the item shows as playing while preparation runs.
            notifyState(true, startProgress);
        } catch (Exception e) {
            e.printStackTrace();
            releasePlayer();
            notifyState(false, startProgress, index);
        }
    }

    /** 暂停当前播放 */
    public void pausePlayVoice() {
        mHandler.removeCallbacks(mProgressRunnable);
        if (mPlayer != null && isPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
            notifyState(false, mPlayer.getCurrentPosition());
        }
    }

    /** 停止并释放播放器 */
    public void stopPlayVoice() {
        mHandler.removeCallbacks(mProgressRunnable);
        if (mPlayer == null) return;
        int last = mCurrIndex;
        // An unprepared player has no valid position, so 0 is reported.
        int progress = isPrepared ? mPlayer.getCurrentPosition() : 0;
        releasePlayer();
        notifyState(false, progress, last);
    }

    /** 用户拖动进度条时暂停进度回报 */
    public void stopTracking() {
        mHandler.removeCallbacks(mProgressRunnable);
    }

    /** 跳到progress（毫秒）并恢复进度回报 */
    public void seekTo(int progress) {
        if (mPlayer != null && isPrepared) {
            mPlayer.seekTo(progress);
            startProgressUpdate();
        }
    }

    private void startProgressUpdate() {
        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.post(mProgressRunnable);
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        isPrepared = false;
        mCurrIndex = -1;
    }

    private void notifyState(boolean playing, int progress) {
        notifyState(playing, progress, mCurrIndex);
    }

    private void notifyState(boolean playing, int progress, int index) {
        // A negative index means nothing is current, so the listener is not called.
        if (mListener != null && index >= 0) {
            mListener.onPlayStateChanged(playing, progress, index);
        }
    }

    public interface OnPlayStateChangeListener {
        /**
         * @param isPlaying     是否在播放
         * @param playProgress  当前进度（毫秒）
         * @param playItemIndex 条目位置
         */
        void onPlayStateChanged(boolean isPlaying, int playProgress, int playItemIndex);

        /** 录音总时长（毫秒） */
        void onTotalTimeMillis(int allProgress, int playItemIndex);
    }
}
