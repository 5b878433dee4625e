/*
 * Draws the normal text, then tiles rotated copies of a watermark string over the whole view on
 * top of it. The grid step in both directions is the watermark's measured width, taken again on
 * every draw, so each setter only updates state and invalidates.
 */
package com.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.control.tool.DisplayUtil;

/**
 * 水印打印控件
 * 水印文字展示默认为  上单，可以设置展示内容的文字
 */
public class WatermarkTextView extends AppCompatTextView {

    private String watermarkText = "上单"; // 水印文字
    private int watermarkColor = Color.GRAY; // 水印文字颜色
    /**
     * init uses this value as raw pixels, whereas setWatermarkTextSize passes its value through
     * DisplayUtil.sp2px first.
     */
    private float watermarkTextSize = 50; // 水印文字大小
    private float tiltAngle = -45; // 水印倾斜角度
    private Paint watermarkPaint; // 画笔对象

    public WatermarkTextView(Context context) {
        super(context);
        init();
    }

    public WatermarkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WatermarkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        watermarkPaint = new Paint();
        watermarkPaint.setColor(watermarkColor);
        watermarkPaint.setTextSize(watermarkTextSize);
        watermarkPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        float textWidth = watermarkPaint.measureText(watermarkText);
        // 文字宽度不足1像素时循环无法前进
        if (textWidth < 1) {
            return;
        }
        float halfWidth = textWidth / 2;

        // 循环绘制文字，以填充整个背景
        for (int x = 0; x < width; x += textWidth) {
            for (int y = 0; y < height; y += textWidth) {
                canvas.save();
                // Each copy is rotated about the centre of its square cell, and drawing at
                // -textWidth / 2 centres the string there horizontally, with its baseline through
                // that point; save and restore stop the transforms from building up.
                canvas.translate(x + halfWidth, y + halfWidth);
                canvas.rotate(tiltAngle, 0, 0);
                canvas.drawText(watermarkText, -textWidth / 2, 0, watermarkPaint);
                canvas.restore();
            }
        }
    }

    // 设置水印文字
    public void setWatermarkText(String text) {
        this.watermarkText = text;
        invalidate();
    }

    // 设置水印文字颜色
    public void setWatermarkColor(int color) {
        this.watermarkColor = color;
        watermarkPaint.setColor(color);
        invalidate();
    }

    // 设置水印文字大小
    public void setWatermarkTextSize(float textSize) {
        this.watermarkTextSize = DisplayUtil.sp2px(getContext(), textSize);
        watermarkPaint.setTextSize(watermarkTextSize);
        invalidate();
    }

    // 设置水印倾斜角度
    public void setTiltAngle(float angle) {
        this.tiltAngle = angle;
        invalidate();
    }
}
