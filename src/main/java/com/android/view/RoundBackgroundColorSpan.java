/*
 * A ReplacementSpan that paints its text over a rounded rectangle filled with bgColor, draws the
 * text in textColor, then restores the paint's original color. getSize reserves the text width
 * plus 18dp, while draw fills the text width plus 12dp from x and insets the text 6dp, so about
 * 6dp of space follows each box.
 */
package com.android.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.android.application.DaowayApplication;
import com.android.control.tool.DisplayUtil;

/**
 * 带背景颜色、圆角的文字Span
 */

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // Example: text measuring 100px at 3x density reserves 100 + 54 = 154px.
        return (int) paint.measureText(text, start, end) + dp2px(18);
    }

    private int dp2px(int dp) {
        return DisplayUtil.dip2px(DaowayApplication.getContext(),dp);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its color is saved here and restored
        // after drawing.
        int color = paint.getColor();
        paint.setColor(bgColor);
        canvas.drawRoundRect(new RectF(x, top, x + dp2px(12)
                + (int) paint.measureText(text, start, end), bottom), dp2px(10), dp2px(10), paint);//圆角大小10dp
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + dp2px(6), y, paint);
        paint.setColor(color);
    }
}
