/*
 * ImageView that swallows runtime exceptions thrown while drawing its image, skipping that frame
 * instead of crashing.
 */
package com.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 绘制时图片已被回收不崩溃的ImageView（列表复用时可能发生）
 */
@SuppressLint("AppCompatCustomView")
public class MyImageView extends ImageView {
    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any RuntimeException from super is caught and logged, not only the recycled-bitmap case.
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            // "Canvas: trying to use a recycled bitmap"：本帧不画
            e.printStackTrace();
        }
    }
}
