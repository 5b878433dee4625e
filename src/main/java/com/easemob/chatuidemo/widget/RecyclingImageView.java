/*
 * Image view that drops its drawable when it leaves the window, so an off-screen item no longer
 * holds a reference to its image.
 */
package com.easemob.chatuidemo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 选图列表里的图片：离开窗口时放开图片，便于回收
 */
public class RecyclingImageView extends AppCompatImageView {

    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The drawable is cleared before super runs. A view that is attached again stays blank
        // until an image is set again.
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }
}
