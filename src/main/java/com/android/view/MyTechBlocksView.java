/*
 * Draws a horizontal strip of colored blocks, one per entry of the color array, each one
 * forty-eighth of the content width wide and laid out from x = 0. The first block has its left
 * corners rounded and the last its right corners, with a radius of half the content height, so a
 * full strip looks like a pill. setColorList stores the array and invalidates, and onDraw
 * recomputes sizes on every draw. setRadius fills the shared radius array just before each rounded
 * block is added to the reused path.
 */
package com.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 颜色分块图表
 */
public class MyTechBlocksView extends View {
    /**
     * 圆角方块
     */
    private final float[] radiusArray = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Stored by reference, so changing its entries later does not redraw until setColorList or
     * invalidate is called.
     */
    private int[] list;
    private Paint mPaint;
    /**
     * 路径
     */
    private Path mPath;
    /**
     * 控件可用宽度
     */
    private int contentWidth;
    /**
     * 控件可用高度
     */
    private int contentHeight;

    /**
     * 圆角大小
     */
    private float radius;

    public MyTechBlocksView(Context context) {
        super(context);
        init();
    }

    public MyTechBlocksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTechBlocksView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPath = new Path();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    public void setColorList(int[] list) {
        this.list = list;
        invalidate();
    }

    public int[] getColorList() {
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (list != null) {
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int paddingRight = getPaddingRight();
            int paddingBottom = getPaddingBottom();
            contentWidth = getWidth() - paddingLeft - paddingRight;
            contentHeight = getHeight() - paddingTop - paddingBottom;
            radius = contentHeight / 2f;
            // 可用宽度均分为48块
            float width = contentWidth / 48f;
            for (int i = 0; i < list.length; i++) {
                float left = i * width;
                mPaint.setColor(list[i]);
                // With a one-entry list only this branch runs, so only the left corners are
                // rounded.
                if (i == 0) {
                    mPath.reset();
                    setRadius(radius, 0, radius, 0);
                    // The extra 1 px overlaps the next block to hide seams from fractional widths.
                    // The last block has no neighbor, so it gets none.
                    mPath.addRoundRect(left, 0, left + width + 1, contentHeight, radiusArray, Path.Direction.CW);
                    canvas.drawPath(mPath, mPaint);
                } else if (i == list.length - 1) {
                    mPath.reset();
                    setRadius(0, radius, 0, radius);
                    mPath.addRoundRect(left, 0, left + width, contentHeight, radiusArray, Path.Direction.CW);
                    canvas.drawPath(mPath, mPaint);
                } else {
                    canvas.drawRect(left, 0, left + width + 1, contentHeight, mPaint);
                }
            }
        }
    }

    /**
     * Path.addRoundRect reads x/y radius pairs in the order top-left, top-right, bottom-right,
     * bottom-left. The bottom-left argument therefore goes to slots 6 and 7, although it is third
     * in the parameter list.
     */
    public void setRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        radiusArray[0] = topLeft;
        radiusArray[1] = topLeft;

        radiusArray[2] = topRight;
        radiusArray[3] = topRight;

        radiusArray[4] = bottomRight;
        radiusArray[5] = bottomRight;

        radiusArray[6] = bottomLeft;
        radiusArray[7] = bottomLeft;
    }
}
