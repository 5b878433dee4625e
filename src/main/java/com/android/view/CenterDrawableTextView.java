/*
 * Draws a TextView so that a single side icon and its text appear centred together as one block.
 * When exactly one of the left/start or right/end drawables is present, updateGravity pushes the
 * text against that icon's side and saves the gravity the layout gave. onDraw then measures the
 * widest text line plus the icon and its padding, and shifts the canvas by half of the free width.
 * Each drawable setter re-runs updateGravity, which restores the saved gravity once there are no
 * icons or icons on both sides.
 */
package com.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 左侧或右侧图标与文字作为一个整体水平居中的TextView（普通TextView的图标贴在边上）。
 * 文字按图标一侧对齐排布，绘制时整体平移到中间
 */
@SuppressLint("AppCompatCustomView")
public class CenterDrawableTextView extends TextView {
    public CenterDrawableTextView(Context context) {
        this(context, null);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super so that drawables and gravity applied from XML attributes in super()
        // are already visible here.
        updateGravity();
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        updateGravity();
    }

    @Override
    public void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        updateGravity();
    }

    /** 只有一侧图标时记下的布局gravity（XML或调用方setGravity给的）；super()里就可能记下，故不设初值 */
    private Integer layoutGravity;

    /** 只有右侧图标时文字靠右，只有左侧图标时靠左（onDraw再整体平移）；没有或两侧都有时用布局给的gravity */
    private void updateGravity() {
        boolean hasLeft = getStartDrawable() != null, hasRight = getEndDrawable() != null;
        if (hasLeft != hasRight) {
            // The gravity is saved only on the first one-sided state, so switching from a left
            // icon to a right icon keeps the layout's value and not the START gravity set earlier.
            if (layoutGravity == null) layoutGravity = getGravity();
            setGravity(Gravity.CENTER_VERTICAL | (hasRight ? Gravity.END : Gravity.START));
        } else if (layoutGravity != null) {
            setGravity(layoutGravity);
            layoutGravity = null;
        }
    }

    private Drawable getStartDrawable() {
        // Index 0 is left/start; the relative slot is read only when the absolute left slot is
        // empty.
        Drawable d = getCompoundDrawables()[0];
        return d != null ? d : getCompoundDrawablesRelative()[0];
    }

    private Drawable getEndDrawable() {
        // Index 2 is right/end, with the same fallback to the relative slot.
        Drawable d = getCompoundDrawables()[2];
        return d != null ? d : getCompoundDrawablesRelative()[2];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getStartDrawable();
        Drawable right = getEndDrawable();
        Layout layout = getLayout();
        // 两侧都有图标时图标分贴两边，不平移
        if ((left == null) == (right == null) || layout == null) {
            super.onDraw(canvas);
            return;
        }
        float contentWidth = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            contentWidth = Math.max(contentWidth, layout.getLineWidth(i));
        }
        Drawable icon = left != null ? left : right;
        contentWidth += icon.getBounds().width() + getCompoundDrawablePadding();
        float offset = (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2f;
        canvas.save();
        // 有左图标时内容靠左，向右移；只有右图标时内容靠右，向左移
        canvas.translate(left != null ? offset : -offset, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
