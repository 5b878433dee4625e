/*
 * Draws a filled circle of a set radius at the view's center. Once progress is above zero, it also
 * draws a stroked ring arc from the top whose sweep is progress/100 of a full turn, with the
 * percentage text centered inside. Radius, stroke width and the three colors come from XML
 * attributes, and setProgress stores the value and asks for a redraw.
 */
package com.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.android.daowaymerchant.R;

public class CustomCircleProgressBar extends View {

    /**
     * The progress value that maps to a full 360 degree sweep.
     */
    private int mTotalProgress = 100;

    private int mXCenter;
    private int mYCenter;
    private Paint mCirclePaint;
    private Paint mRingPaint;
    private Paint mTextPaint;
    private float mRadius;
    private float mRingRadius;
    private float mStrokeWidth;

    private int mProgress;

    private int mCircleColor;
    private int mRingColor;
    private int mTextColor;

    private float mTxtHeight;
    private float mTxtWidth;

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initVariable();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomCircleProgressBar,
                0,
                0
        );
        // Default sizes are raw pixels (80 and 10). The colors default to -1, which as an ARGB int
        // is opaque white.
        mRadius = typedArray.getDimension(R.styleable.CustomCircleProgressBar_ccp_radius, 80);
        mStrokeWidth = typedArray.getDimension(R.styleable.CustomCircleProgressBar_ccp_strokeWidth, 10);
        mCircleColor = typedArray.getColor(R.styleable.CustomCircleProgressBar_ccp_circleColor, -1);
        mRingColor = typedArray.getColor(R.styleable.CustomCircleProgressBar_ccp_ringColor, -1);
        mTextColor = typedArray.getColor(R.styleable.CustomCircleProgressBar_ccp_textColor, -1);
        // The stroke is centered on its path, so this radius puts the ring's inner edge on the
        // circle's edge: radius 80 and stroke 10 give 85, with the stroke covering 80 to 90.
        mRingRadius = mRadius + mStrokeWidth / 2;
    }

    private void initVariable() {
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mRingColor);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mTextColor);
        // Text size scales with the circle: half the radius.
        mTextPaint.setTextSize(mRadius / 2);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Full line height from ascent to descent, rounded up; it is used below to place the
        // baseline.
        mTxtHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mXCenter = getWidth() / 2;
        mYCenter = getHeight() / 2;
        canvas.drawCircle(mXCenter, mYCenter, mRadius, mCirclePaint);
        // Zero or negative progress shows only the bare circle, with no arc or text.
        if (mProgress > 0) {
            RectF oval = new RectF();
            oval.left = (mXCenter - mRingRadius);
            oval.top = (mYCenter - mRingRadius);
            oval.right = (mRingRadius * 2 + (mXCenter - mRingRadius));
            oval.bottom = (mRingRadius * 2 + (mYCenter - mRingRadius));
            // -90 degrees starts the arc at the top, and it sweeps clockwise: progress 25 gives 90
            // degrees, ending at the right.
            canvas.drawArc(oval, -90, ((float) mProgress / mTotalProgress) * 360, false, mRingPaint);
            String txt = mProgress + "%";
            mTxtWidth = mTextPaint.measureText(txt, 0, txt.length());
            // Centers the text horizontally by its measured width and moves the baseline a quarter
            // of the line height below center to roughly center it vertically.
            canvas.drawText(txt, mXCenter - mTxtWidth / 2, mYCenter + mTxtHeight / 4, mTextPaint);
        }
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        // postInvalidate schedules the redraw, so this can be called off the UI thread.
        postInvalidate();
    }

}
