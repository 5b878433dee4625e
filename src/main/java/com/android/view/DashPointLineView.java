/*
 * Draws a dotted line of filled circles along the view's width or height, depending on the
 * orientation attribute read once in the constructor. Dot radius, gap and colour come from XML
 * attributes. Either colour setter can replace the colour later and then requests a redraw. onDraw
 * places dots starting at one edge and stops once the next dot would pass the far edge.
 */
package com.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.daowaymerchant.R;

/**
 * @Description:根据属性orientation创建虚线
 * 用法DashPointLineView.setColorByResource(R.color.loginRedColor);
 * dashLine {
 * pointRadius为虚线的粗细
 * pointColor虚线颜色，这个一圆点来展示虚线
 * orientation 虚线方向，0为水平，其他为竖直
 * pointIntervalWidth虚线的稀疏，值越大，越稀疏
 *  }
 */
public class DashPointLineView extends View {

    /**
     * Read in pixels, with 3 used when the attribute is absent; it is both the drawn radius and
     * half of each step between dot centres.
     */
    private final float pointRadius; //小圆点半径
    private final int orientaition;
    private Paint mPaint;//画笔
    /**
     * When true, a dot centre may sit anywhere short of the full length, so the last dot can be
     * clipped; when false the loop stops one radius short, so each dot fits inside the view.
     */
    private boolean isFullSize = false;
    private final float intervalWidth;

    public DashPointLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DashPointLineView);
        int color = a.getColor(R.styleable.DashPointLineView_pointColor, ContextCompat.getColor(context, R.color.view_line));
        pointRadius = a.getDimension(R.styleable.DashPointLineView_pointRadius, 3);//默认3
        intervalWidth = a.getDimension(R.styleable.DashPointLineView_pointIntervalWidth, 5);//默认5
        orientaition = a.getInt(R.styleable.DashLineView_android_orientation, 0);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        a.recycle();
    }

    /**
     * 由指定颜色资源，设定圆点颜色
     * setColorByResource(R.color.main_grey)
     */
    public void setColorByResource(int id) {
        if (mPaint != null) {
            mPaint.setColor(ContextCompat.getColor(getContext(), id));
        }
        // Schedules onDraw so that the new paint colour appears.
        invalidate();
    }

    /**
     * 由指定RGB颜色，设定圆点颜色
     * setColorByRGB(Color.WHITE)
     */
    public void setColorByRGB(int color) {
        if (mPaint != null) {
            mPaint.setColor(color);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Value 0 draws horizontally; any other value draws vertically.
        if (orientaition == 0) {
            float every = pointRadius;
            float maxValue = getWidth() - (isFullSize ? 0 : pointRadius);
            float high = getHeight() / 2f;
            // Centres advance by one diameter plus the gap: width 30, radius 3 and gap 5 give
            // maxValue 27 and centres 3, 14 and 25, then 36 ends the loop.
            while (every < maxValue) {
                canvas.drawCircle(every, high, pointRadius, mPaint);
                every += pointRadius * 2 + intervalWidth;
            }
        } else {
            // Mirrors the horizontal case, with centres running down the height at half the width.
            float every = pointRadius;
            float maxValue = getHeight() - (isFullSize ? 0 : pointRadius);
            float high = getWidth() / 2f;
            while (every < maxValue) {
                canvas.drawCircle(high, every, pointRadius, mPaint);
                every += pointRadius * 2 + intervalWidth;
            }
        }
    }
}
