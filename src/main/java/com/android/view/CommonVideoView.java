/*
 * Plays a video from an http URL or a local file path inside a VideoView, with its own controller
 * bar, loading spinner and swipe-to-seek overlay, all inflated after XML inflation. start() sets
 * the fit area and the source and spins the loading image. onPrepared then sizes the video, sets
 * the seek bar range to the duration in milliseconds, starts playback and begins a main-thread
 * handler loop that copies the playback position into the seek bar once a second while playing.
 * Buffering events pause and resume playback around the spinner, and both the seek bar and
 * horizontal swipes seek. Taps slide the controller out of or into view, and the screen button
 * flips the Activity's orientation and refits the video.
 */
package com.android.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.application.DaowayApplication;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

import java.io.File;

/**
 * Registers itself as every listener below, so the player, touch, click, animator and seek bar
 * callbacks all share the fields declared next.
 */
public class CommonVideoView extends FrameLayout implements MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener
        , View.OnTouchListener, View.OnClickListener, Animator.AnimatorListener, SeekBar.OnSeekBarChangeListener {
    private Context context;
    private ImageView screenSwitchBtn;


    private ImageView mLoadingImg;
    private ObjectAnimator mOjectAnimator;

    private RelativeLayout viewBox;
    private VideoView videoView;
    private LinearLayout videoControllerLayout;
    private SeekBar videoSeekBar;

    private TextView videoTotalTimeText;
    private TextView videoCurTimeText;
    private TextView touchStatusTime;
    private ImageView touchStatusImg;
    private LinearLayout touchStatusView;
    private ImageView videoPlayImg;
    private ImageView videoPauseImg;

    /**
     * Message code for the seek bar refresh; the handler reposts it every 1000 ms while the video
     * plays.
     */
    private final int UPDATE_VIDEO_SEEKBAR = 1000;
    /**
     * Area in pixels that the video is scaled to fit; set in start() and swapped on each
     * orientation toggle.
     */
    private int currDisplayWidth;
    private int currDisplayHeight;
    /**
     * Video length in ms from onPrepared; also the seek bar max and the upper clamp for swipe
     * seeks.
     */
    private int duration;
    /**
     * Swipe target in ms: read from the player on finger down, then stepped by touchStep on each
     * qualifying move.
     */
    private int position;
    private String formatTotalTime;
    /**
     * Milliseconds added or removed per move event, regardless of how far the finger moved.
     */
    private int touchStep = 1000;
    private float touchLastX;
    /**
     * Natural video size from the player, kept so the video can be refitted after rotation.
     */
    private int vWidth;
    private int vHeight;
    /**
     * Seek target for the current swipe, or -1 when no move has produced one yet.
     */
    private int touchPosition = -1;

    /**
     * True while a controller slide runs; taps during it are ignored, so slides never overlap.
     */
    private boolean animation;
    /**
     * Whether the controller bar is currently shown; flipped only when a slide finishes.
     */
    private boolean videoControllerShow = true;
    /**
     * Set when buffering paused a playing video, so that buffering end knows to resume.
     */
    private boolean needResume;

    /**
     * Notified when the first video frame renders.
     */
    private OnLoadOverListener onLoadOverListener;

    public interface OnLoadOverListener {
        void onOver();
    }

    public CommonVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Chains through the two-argument constructor to the three-argument one, which already stores
     * the context.
     */
    public CommonVideoView(Context context) {
        this(context, null);
        this.context = context;
    }

    public CommonVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Needs the child views from initView, so call it only after the view was inflated from XML.
     * The fit area is the full screen width and the screen height minus the status bar.
     */
    public void start(String pathUrl) {
        currDisplayWidth = Util.getScreenWidth(context);
        currDisplayHeight = Util.getScreenHeight(context) - DaowayApplication.getStatusHeight();
        // These stay disabled until onPrepared, so nothing can pause or seek a player that is not
        // ready.
        videoPauseImg.setEnabled(false);
        videoSeekBar.setEnabled(false);
        // Http paths go to the player as a URI; anything else is treated as a file path.
        if (Util.checkIsHttpPath(pathUrl)) {
            videoView.setVideoURI(Uri.parse(pathUrl));
        } else {
            videoView.setVideoURI(Uri.fromFile(new File(pathUrl)));
        }
        videoView.requestFocus();
        startLoadingAnimator();
    }

    /**
     * 布局加载完成后初始化视图
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Inflated with no parent, so the layout root's XML layout params are dropped and addView
        // below gives it default FrameLayout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.common_video_view, null);
        viewBox = inflate.findViewById(R.id.viewBox);
        videoView = inflate.findViewById(R.id.videoView);
        mLoadingImg = findViewById(R.id.loading_image);
        screenSwitchBtn = inflate.findViewById(R.id.screen_status_img);
        videoControllerLayout = inflate.findViewById(R.id.videoControllerLayout);
        touchStatusView = inflate.findViewById(R.id.touch_view);
        touchStatusImg = inflate.findViewById(R.id.touchStatusImg);
        touchStatusTime = inflate.findViewById(R.id.touch_time);
        videoCurTimeText = inflate.findViewById(R.id.videoCurTime);
        videoTotalTimeText = inflate.findViewById(R.id.videoTotalTime);
        videoSeekBar = inflate.findViewById(R.id.videoSeekBar);
        videoPlayImg = inflate.findViewById(R.id.videoReplayImg);
        // The replay button shows only after playback completes.
        videoPlayImg.setVisibility(View.GONE);
        videoPauseImg = inflate.findViewById(R.id.videoPauseImg);
        videoPauseImg.setOnClickListener(this);
        videoSeekBar.setOnSeekBarChangeListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnInfoListener(this);
        screenSwitchBtn.setOnClickListener(this);
        videoPlayImg.setOnClickListener(this);
        videoView.setOnErrorListener(this);
        // viewBox has both a touch and a click listener; the value onTouch returns decides whether
        // a tap's click still fires.
        viewBox.setOnTouchListener(this);
        viewBox.setOnClickListener(this);
        videoControllerLayout.setOnClickListener(this);
        addView(inflate);
    }


    /**
     * 媒体文件准备完成
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        stopLoadingAnimator();
        vWidth = mp.getVideoWidth();
        vHeight = mp.getVideoHeight();
        setVideoViewSize(vWidth, vHeight);
        duration = videoView.getDuration();
        int[] minuteAndSecond = getMinuteAndSecond(duration);
        videoTotalTimeText.setText(String.format("%02d:%02d", minuteAndSecond[0], minuteAndSecond[1]));
        formatTotalTime = String.format("%02d:%02d", minuteAndSecond[0], minuteAndSecond[1]);
        // Progress units are therefore milliseconds, the same unit the handler and
        // onStopTrackingTouch use.
        videoSeekBar.setMax(duration);
        videoView.start();
        videoPauseImg.setEnabled(true);
        videoSeekBar.setEnabled(true);
        videoPauseImg.setImageResource(R.mipmap.video_box_pause);
        // Starts the once-a-second refresh loop, which ends by itself once the video stops
        // playing.
        videoHandler.sendEmptyMessage(UPDATE_VIDEO_SEEKBAR);
    }


    /**
     * 监听
     * videoView.setOnInfoListener
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returns true for every info code, including the ones not handled here.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                //开始缓存
                startLoadingAnimator();
                // Pauses only if the video was actually playing, so buffering end does not start a
                // video the user had paused.
                if (videoView.isPlaying()) {
                    pausePlay();
                    needResume = true;
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                //缓存结束
                stopLoadingAnimator();
                if (needResume) {
                    startPlay();
                }
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                //开始播放
                if (onLoadOverListener != null) {
                    onLoadOverListener.onOver();
                }
                break;
        }
        return true;
    }

    /**
     * 媒体文件播放完
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Rewinds and resets the seek bar, shows the play icon and reveals the replay button; the
        // refresh loop stops at its next tick because the player is no longer playing.
        videoView.seekTo(0);
        videoSeekBar.setProgress(0);
        videoPauseImg.setImageResource(R.mipmap.video_box_play);
        videoPlayImg.setVisibility(View.VISIBLE);
    }

    /**
     * 出错
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false reports the error as unhandled, leaving it to the player's default
        // handling.
        return false;
    }

    /**
     * 手势监听
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Swipe seeking works only while the video plays. Down records the start x and position,
        // each move of more than 1 px steps the target by touchStep ms and shows it in the
        // overlay, and up seeks once. Example: at 5000 ms, three rightward moves give 8000 ms and
        // the overlay reads 00:08/total.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://手指压下屏幕
                if (videoView.isPlaying()) {
                    touchLastX = event.getRawX();
                    Log.d("FilmDetailActivity", "downX" + touchLastX);
                    position = videoView.getCurrentPosition();

                } else {
                    // Not playing, so the gesture is left to the view's own click handling.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE://手指在屏幕上滑动
                if (videoView.isPlaying()) {
                    float moveX = event.getRawX();
                    float deltaX = moveX - touchLastX;
                    // Ignores jitter of 1 px or less; touchLastX only advances on qualifying
                    // moves, so small moves add up until they pass the threshold.
                    if (Math.abs(deltaX) > 1) {
                        if (touchStatusView.getVisibility() != View.VISIBLE) {
                            touchStatusView.setVisibility(View.VISIBLE);
                        }
                        touchLastX = moveX;
                        Log.d("FilmDetailActivity", "deltaX" + deltaX);
                        if (deltaX > 1) {
                            position = position + touchStep;
                            // Clamped to the range 0 to duration so the seek never leaves the
                            // video.
                            if (position > duration) {
                                position = duration;
                            }
                            touchPosition = position;
                            touchStatusImg.setImageResource(R.mipmap.ic_fast_forward_white_24dp);
                            int[] minuteAndSecond = getMinuteAndSecond(position);
                            touchStatusTime.setText(String.format("%02d:%02d", minuteAndSecond[0], minuteAndSecond[1]) + "/" + formatTotalTime);
                        } else if (deltaX < -1) {
                            position = position - touchStep;
                            if (position < 0) {
                                position = 0;
                            }
                            touchPosition = position;
                            touchStatusImg.setImageResource(R.mipmap.ic_fast_rewind_white_24dp);
                            int[] minuteAndSecond = getMinuteAndSecond(position);
                            touchStatusTime.setText(String.format("%02d:%02d", minuteAndSecond[0], minuteAndSecond[1]) + "/" + formatTotalTime);
                        }
                    }
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP://手指在屏幕抬起
                // Seeks only if a move produced a target; a plain tap leaves touchPosition at -1
                // and falls through to the click.
                if (touchPosition != -1) {
                    videoView.seekTo(touchPosition);
                    touchStatusView.setVisibility(View.GONE);
                    touchPosition = -1;
                    // With the controller shown, consuming the release stops the tap's click from
                    // hiding the controller after a seek. With it hidden, the click fires and
                    // slides the controller back in.
                    if (videoControllerShow) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Splits milliseconds into whole minutes and seconds, truncating: 125400 ms gives 2 and 5.
     * Minutes are not wrapped into hours, so 3725000 ms gives 62 and 5.
     */
    private int[] getMinuteAndSecond(int position) {
        int[] res = new int[2];
        position = position / 1000;
        int minute = position / 60;
        int second = position % 60;
        res[0] = minute;
        res[1] = second;
        return res;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.videoReplayImg) {
            startPlay();
        } else if (id == R.id.videoPauseImg) {
            if (videoView.isPlaying()) {
                pausePlay();
            } else {
                startPlay();
            }
        } else if (id == R.id.viewBox) {
            // Hides the bar by sliding it down by its own height and shows it by sliding it back
            // up, over 200 ms. The animator listener then clears the busy flag and flips the shown
            // state.
            float y = videoControllerLayout.getY();
            if (!animation && videoControllerShow) {
                animation = true;
                ObjectAnimator oja = ObjectAnimator.ofFloat(videoControllerLayout, "y", y, y + videoControllerLayout.getHeight());
                oja.setDuration(200);
                oja.start();
                oja.addListener(this);
            } else if (!animation) {
                animation = true;
                ObjectAnimator oja = ObjectAnimator.ofFloat(videoControllerLayout, "y", y, y - videoControllerLayout.getHeight());
                oja.setDuration(200);
                oja.start();
                oja.addListener(this);
            }
        } else if (id == R.id.screen_status_img) {
            // Requires the context to be an Activity. Width and height are swapped with the status
            // bar height moved across: portrait 1080 wide by 1848 tall (1920 minus a 72 px bar)
            // becomes 1920 by 1008, and switching back restores 1080 by 1848.
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //设置成横屏
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                int temp = currDisplayWidth;
                currDisplayWidth = currDisplayHeight + DaowayApplication.getStatusHeight();
                currDisplayHeight = temp - DaowayApplication.getStatusHeight();
                setVideoViewSize(vWidth, vHeight);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //设置成竖屏
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                int temp = currDisplayWidth;
                currDisplayWidth = currDisplayHeight + DaowayApplication.getStatusHeight();
                currDisplayHeight = temp - DaowayApplication.getStatusHeight();
                setVideoViewSize(vWidth, vHeight);
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only the end is handled; it is where the busy flag clears and the visibility state
        // flips.
        this.animation = false;
        videoControllerShow = !videoControllerShow;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for handler updates alike, keeping the current time text in step
        // with the bar.
        int[] minuteAndSecond = getMinuteAndSecond(progress);
        videoCurTimeText.setText(String.format("%02d:%02d", minuteAndSecond[0], minuteAndSecond[1]));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pauses while the thumb is dragged so playback does not move under it.
        videoView.pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to where the thumb was dropped and resumes. Pending refresh messages are removed
        // before one is sent, so only one loop runs.
        videoView.seekTo(videoSeekBar.getProgress());
        videoView.start();
        videoHandler.removeMessages(UPDATE_VIDEO_SEEKBAR);
        videoHandler.sendEmptyMessage(UPDATE_VIDEO_SEEKBAR);
        videoPlayImg.setVisibility(View.GONE);
        videoPauseImg.setImageResource(R.mipmap.video_box_pause);
    }

    /**
     * 设置内容窗口大小
     */
    private void setVideoViewSize(int vWidth, int vHeight) {
        int setWidth;
        int setHeight;
        // Scales by the larger of the two size ratios, so the video fits inside the area with its
        // aspect ratio kept, rounding up. Example: 1920x1080 in 1080x1848 gives ratios 1.78 and
        // 0.58, so the video becomes 1080x608.
        float diff = Math.max(vWidth / (float) currDisplayWidth, vHeight / (float) currDisplayHeight);
        // A zero ratio, such as from a video that reports 0x0, keeps the raw size instead of
        // dividing by zero.
        if (diff != 0) {
            setWidth = (int) Math.ceil(vWidth / diff);
            setHeight = (int) Math.ceil(vHeight / diff);
        } else {
            setWidth = vWidth;
            setHeight = vHeight;
        }
        videoView.getLayoutParams().width = setWidth;
        videoView.getLayoutParams().height = setHeight;
        // The controller bar spans the full fit width.
        videoControllerLayout.getLayoutParams().width = currDisplayWidth;
    }

    /**
     * Creates the spinning animator once and reuses it. A repeat count of -1 is
     * ValueAnimator.INFINITE, so it turns until stopLoadingAnimator cancels it.
     */
    private void startLoadingAnimator() {
        if (mLoadingImg == null) {
            return;
        }
        if (mOjectAnimator == null) {
            // 加载动画
            mOjectAnimator = ObjectAnimator.ofFloat(mLoadingImg, "rotation", 0, 360);
        }
        mLoadingImg.setVisibility(VISIBLE);
        mOjectAnimator.setDuration(1000);
        mOjectAnimator.setRepeatCount(-1);//一直转
        mOjectAnimator.start();
    }

    /**
     * Hides the spinner and cancels the rotation started by startLoadingAnimator.
     */
    private void stopLoadingAnimator() {
        if (mLoadingImg == null) {
            return;
        }
        mLoadingImg.setVisibility(GONE);
        mOjectAnimator.cancel();
    }

    /**
     * Does nothing while already playing. Otherwise it resumes, restarts the refresh loop and
     * hides the replay button.
     */
    public void startPlay() {
        if (videoView.isPlaying()) {
            return;
        }
        videoView.start();
        videoHandler.sendEmptyMessage(UPDATE_VIDEO_SEEKBAR);
        videoPauseImg.setImageResource(R.mipmap.video_box_pause);
        videoPlayImg.setVisibility(View.GONE);
    }

    /**
     * Does not remove the refresh message; the loop stops on its next tick because the player no
     * longer reports playing.
     */
    public void pausePlay() {
        videoView.pause();
        videoPauseImg.setImageResource(R.mipmap.video_box_play);
    }

    /**
     * Stops playback and releases the player through VideoView.
     */
    public void stopPlayback() {
        videoView.stopPlayback();
    }


    /**
     * Runs on the main looper, so it may touch the views. Each refresh reposts itself 1000 ms
     * later only while playing, so a pause or completion ends the loop.
     */
    private final Handler videoHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_VIDEO_SEEKBAR:
                    if (videoView.isPlaying()) {
                        videoSeekBar.setProgress(videoView.getCurrentPosition());
                        videoHandler.sendEmptyMessageDelayed(UPDATE_VIDEO_SEEKBAR, 1000);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Replaces any earlier listener; null turns the callback off.
     */
    public void setOnLoadOverListener(OnLoadOverListener onLoadOverListener) {
        this.onLoadOverListener = onLoadOverListener;
    }
}
