package com.android.activity.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.android.daowaymerchant.R;

/**
 * Video page of the big-image viewers (layout dw_layout_std): besides the standard controls, a
 * centre play button and a play/pause button in the bottom bar.
 */
public class MyBigJzvdStd extends JzvdStd {

    protected ImageView centerPlay;
    protected ImageView bottomPlay;

    public MyBigJzvdStd(Context context) {
        super(context);
    }

    public MyBigJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dw_layout_std;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        centerPlay = findViewById(R.id.center_play);
        bottomPlay = findViewById(R.id.bottom_play);
        if (centerPlay != null) centerPlay.setOnClickListener(this);
        if (bottomPlay != null) bottomPlay.setOnClickListener(this);
    }

    /**
     * Plays in normal (not full) screen with the given media engine.
     */
    public void setUp(String url, Class mediaInterfaceClass) {
        super.setUp(url, "", SCREEN_NORMAL, mediaInterfaceClass);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.center_play || id == R.id.bottom_play) {
            clickStart();
        } else {
            super.onClick(v);
        }
    }

    /**
     * The centre button shows whenever the video is not playing; the bottom one shows pause
     * while playing and play otherwise.
     */
    @Override
    public void updateStartImage() {
        super.updateStartImage();
        boolean playing = state == STATE_PLAYING;
        if (centerPlay != null) {
            centerPlay.setVisibility(playing || state == STATE_PREPARING ? GONE : VISIBLE);
        }
        if (bottomPlay != null) {
            bottomPlay.setImageResource(playing ? R.mipmap.video_box_pause : R.mipmap.video_box_play);
        }
    }
}
