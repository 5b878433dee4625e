/*
 * Keeps chart data as parallel arrays plus a vertical range, and animates the values a subclass
 * draws. setValues copies the entities and resets every drawn value to minY. playAnimation then
 * runs the animator, whose updates move valuesTransition toward valuesData and redraw on every
 * frame.
 */
package com.android.view.chartview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

/**
 * 图表基类：保存数据、纵轴范围，并提供数据从底部升到实际值的入场动画
 */
public abstract class CharterBase extends View {
    private static final long ANIM_DURATION = 600;

    protected ArrayList<ChartEntity> values;
    /** 各点实际值 */
    protected float[] valuesData;
    /** 各点横轴文字 */
    protected String[] valuesText;
    /** 各点当前绘制值（动画中从minY过渡到实际值） */
    protected float[] valuesTransition;
    /** 纵轴下限（不大于0）与上限 */
    protected float minY;
    protected float maxY;
    /** 当前数据的动画是否已播完 */
    protected boolean animFinished = true;
    protected ValueAnimator animator;

    public CharterBase(Context context) {
        this(context, null);
    }

    public CharterBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CharterBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIM_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            if (valuesData != null && valuesTransition != null && valuesTransition.length == valuesData.length) {
                for (int i = 0; i < valuesData.length; i++) {
                    // This is a linear blend up from the bottom of the range: minY -2, value 8 and
                    // fraction 0.5 give -2 + 10*0.5 = 3.
                    valuesTransition[i] = minY + (valuesData[i] - minY) * fraction;
                }
            }
            if (fraction >= 1f) {
                animFinished = true;
            }
            invalidate();
        });
    }

    /** 设置数据；纵轴范围取0与最小值中较小者到最大值，下次绘制时播放动画 */
    public void setValues(ArrayList<ChartEntity> charts) {
        values = charts;
        // Null is treated as an empty list, which leaves empty arrays and animFinished true.
        int size = charts == null ? 0 : charts.size();
        valuesData = new float[size];
        valuesText = new String[size];
        valuesTransition = new float[size];
        // Both bounds start at 0, so the range always includes 0: values {3,-2,8} give -2 to 8,
        // and values {5,9} give 0 to 9.
        minY = 0;
        maxY = 0;
        for (int i = 0; i < size; i++) {
            ChartEntity entity = charts.get(i);
            valuesData[i] = entity.getValue();
            valuesText[i] = entity.getText();
            minY = Math.min(minY, entity.getValue());
            maxY = Math.max(maxY, entity.getValue());
        }
        for (int i = 0; i < size; i++) {
            valuesTransition[i] = minY;
        }
        // A running animation is stopped so it cannot overwrite the freshly reset values. When
        // there is data, animFinished stays false until an animation run reaches its end.
        animator.cancel();
        animFinished = size == 0;
        invalidate();
    }

    /** 播放数据入场动画 */
    public void playAnimation() {
        animFinished = false;
        animator.cancel();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frame updates once the view leaves the window.
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
