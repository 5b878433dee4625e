/*
 * Paints a TextView's text through a moving linear gradient, so a lighter band sweeps across it in
 * a loop. When the view first gets a size, onSizeChanged puts the gradient on the text paint and
 * posts the first message. Each handled message then shifts mTranslateX, invalidates and reposts
 * itself 60 ms later, and onDraw turns mTranslateX into the gradient's local matrix. Detaching
 * removes the pending message, and reattaching restarts the loop once the gradient exists.
 */
package com.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShineTextView extends TextView {

    private Paint mPaint;

    private int mViewWidth = 0;
    private int mViewHeight = 0;

    private RadialGradient mRadialGradient;
    private LinearGradient mLinearGradient;

    private float mTranslateX = 0;
    private Matrix mGradientMatrix;

    // Advances the shine position and keeps rescheduling itself every 60 ms
    private Handler mHandler = new Handler(Looper.getMainLooper(),
            msg -> {
            // Steps 3% of the width per tick while the band is off the text and 10% while over it:
            // with a width of 200 that is 6 px outside and 20 px inside, and after passing 400 the
            // offset jumps back to -200.
            if (mTranslateX < 0) {
                mTranslateX = mTranslateX + mViewWidth * 0.03f;
            } else if (mTranslateX > mViewWidth) {
                mTranslateX = mTranslateX + mViewWidth * 0.03f;
            } else {
                mTranslateX = mTranslateX + mViewWidth * 0.1f;
            }
            if (mTranslateX > mViewWidth * 2) {
                mTranslateX = -mViewWidth;
            }
            invalidate();
                this.mHandler.sendEmptyMessageDelayed(0, 60);
            return false;
        });

    public ShineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs once: after both sizes are stored, later size changes keep the first gradient and
        // offset range.
        if (mViewWidth == 0 || mViewHeight == 0) {
            mViewWidth = getMeasuredWidth();
            mViewHeight = getMeasuredHeight();

            if (mViewWidth > 0 || mViewHeight > 0) {
                mPaint = getPaint();

                mRadialGradient = new RadialGradient(50.0f, mViewHeight/2.0f, mViewHeight/1.5f,
                        new int[]{0xff4bbece, 0x504bbece, 0xff4bbece},
                        new float[]{0,0.5f,1}, Shader.TileMode.CLAMP);

                // The gradient is one view-height wide and CLAMP extends its end colours, so only
                // a band that wide varies in alpha.
                mLinearGradient = new LinearGradient(0, 0, mViewHeight, 0,
                        new int[]{0xff4bbece, 0x664bbece, 0xff4bbece},
                        new float[]{0,0.5f,1}, Shader.TileMode.CLAMP);

                mPaint.setShader(mLinearGradient);
                // With a shader set, the paint colour only supplies alpha, so opaque white leaves
                // the gradient colours unchanged.
                mPaint.setColor(Color.parseColor("#ffffffff"));

                mGradientMatrix = new Matrix();

                mHandler.sendEmptyMessage(0);
            }
        }
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mGradientMatrix is non-null only after setup, and the hasMessages check keeps a second
        // loop from starting.
        if (mGradientMatrix != null && !mHandler.hasMessages(0)) {
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mGradientMatrix != null) {
            // The new offset is used on the next draw, since super.onDraw has already painted the
            // text with the previous matrix.
            mGradientMatrix.setTranslate(mTranslateX, 0);
            mLinearGradient.setLocalMatrix(mGradientMatrix);
        }
    }
}
