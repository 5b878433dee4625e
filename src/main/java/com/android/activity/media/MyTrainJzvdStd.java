package com.android.activity.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.daowaymerchant.R;

/**
 * Player of the video screen (layout dw_train_layout_std). Its full-screen button
 * (video_full_screen) is handled by the hosting activity, which turns the screen itself.
 */
public class MyTrainJzvdStd extends MyBigJzvdStd {

    public MyTrainJzvdStd(Context context) {
        super(context);
    }

    public MyTrainJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dw_train_layout_std;
    }

    public View getFullScreen() {
        return findViewById(R.id.video_full_screen);
    }
}
