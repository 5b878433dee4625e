/*
 * Vertical letter index bar that splits its padded height into equal slots, one per LETTERS entry.
 * It draws each letter centred in its slot and maps a touch's Y position back to a slot. A touch
 * down tints the background, and each newly entered letter is reported once through the listener.
 * Up or cancel clears both the current choice and the tint.
 */
package com.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市/物流列表右侧的字母索引条：竖排字母，按下或滑过某个字母时回调该字母
 */
public class CityBladeView extends View {
    /** "*" 对应列表第一组（当前城市/常用物流），其后为首字母；没有I、O、U、V */
    private static final String[] LETTERS = {"*", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M",
            "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};
    private static final int TEXT_COLOR = 0xFF666666;
    private static final int PRESSED_BG = 0x22000000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemClickListener mListener;
    /**
     * Index of the letter last reported; -1 means none, so the first slot touched in a gesture is
     * always reported.
     */
    private int mChoose = -1;

    public CityBladeView(Context context) {
        this(context, null);
    }

    public CityBladeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityBladeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(TEXT_COLOR);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyph's middle sits on centerY.
            canvas.drawText(LETTERS[i], x, centerY - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            setBackgroundColor(0);
            // Every event is consumed so the bar keeps receiving the rest of the gesture.
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            setBackgroundColor(PRESSED_BG);
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Guards the division below when padding leaves no height.
        if (height <= 0) return true;
        // Example: padded height 460, paddingTop 0, 23 letters, y = 45 gives 45 / 460 * 23 = 2.25,
        // so index 2 is "B"; values just above the top lie between -1 and 0 and truncate to index
        // 0.
        int index = (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        // Comparing against mChoose keeps a slide within the same letter from repeating the
        // callback.
        if (index >= 0 && index < LETTERS.length && index != mChoose) {
            mChoose = index;
            if (mListener != null) {
                mListener.onItemClick(LETTERS[index]);
            }
        }
        return true;
    }

    public interface OnItemClickListener {
        /**
         * @param s 选中的字母
         */
        void onItemClick(String s);
    }
}
