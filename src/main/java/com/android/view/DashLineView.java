/*
 * Draws one dashed line through the middle of the view: horizontal across the full width, or
 * vertical down the full height, depending on the android:orientation attribute. Color, stroke
 * width and dash and gap lengths are read once from XML. The dash pattern stays fixed afterwards,
 * while the color can be changed at runtime from a color resource id or a raw color value.
 */
package com.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.android.daowaymerchant.R;

public class DashLineView extends View {
    private final Paint mPaint;
    private final Path mPath;
    /**
     * Holds LinearLayout orientation constants; any value other than HORIZONTAL draws a vertical
     * line.
     */
    private final int orientaition;

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashLineView);
        int lineColor = typedArray.getColor(R.styleable.DashLineView_lineColor, ContextCompat.getColor(context, R.color.view_line));
        // The fallback values are used as raw pixels, without any density scaling.
        float strokeWidth = typedArray.getDimension(R.styleable.DashLineView_strokeWidth, 3); // 默认 3px
        float solidLineWidth = typedArray.getDimension(R.styleable.DashLineView_solidLineWidth, 5); // 默认 5px
        float intervalWidth = typedArray.getDimension(R.styleable.DashLineView_intervalWidth, 5); // 默认 5px

        // Reads the framework android:orientation attribute and defaults to horizontal when it is
        // absent.
        orientaition = typedArray.getInt(R.styleable.DashLineView_android_orientation, LinearLayout.HORIZONTAL); // 默认 横向

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(lineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        // Alternating on and off lengths with phase 0, so the defaults give 5 px dashes separated
        // by 5 px gaps, starting with a dash.
        mPaint.setPathEffect(new DashPathEffect(new float[]{solidLineWidth, intervalWidth}, 0));

        mPath = new Path();

        // Recycled only after every value has been read, since reading after recycle is not
        // allowed.
        typedArray.recycle();
    }


    /**
     * 按颜色资源 id 设置线条颜色
     */
    public void setColorByResource(int color) {
        if (mPaint != null) {
            // The argument is a color resource id resolved here to a color int; raw color values
            // belong in setColorByRGB.
            mPaint.setColor(ContextCompat.getColor(getContext(), color));
        }
        // The new color only shows after the redraw this requests.
        invalidate();
    }

    /**
     * 按颜色值设置线条颜色
     */
    public void setColorByRGB(int color) {
        if (mPaint != null) {
            mPaint.setColor(color);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientaition == LinearLayout.HORIZONTAL) {
            // Centered vertically, so the stroke is split evenly around the middle of the view.
            float y = getHeight() / 2.0f;
            // The path is reused across draws, so it is reset each time to keep segments from
            // earlier draws out of it.
            mPath.reset();
            mPath.moveTo(0, y);
            mPath.lineTo(getWidth(), y);

            canvas.drawPath(mPath, mPaint);
        } else {
            float x = getWidth() / 2.0f;
            mPath.reset();
            mPath.moveTo(x, 0);
            mPath.lineTo(x, getHeight());

            canvas.drawPath(mPath, mPaint);
        }
    }
}
