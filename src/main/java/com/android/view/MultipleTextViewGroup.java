/*
 * Flow layout of generated tag TextViews. setTextViews rebuilds one child per text, tags each
 * child with its index, and applies any pending selection; refreshTextViews then repaints every
 * child from mSelectedList, the enabled flag and the per-index styles. Selection is stored as
 * text, so tags with equal text are selected together. onMeasure and onLayout walk the children
 * with the same wrapping rule, so the laid-out rows match the measured height.
 */
package com.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.daowaymerchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式排列的文字标签组：标签从左到右排列，一行放不下时换行，选中的标签高亮。
 * 设置了点击监听时，点击只回调位置，选中状态由调用方设置；未设置监听且为多选时，点击切换选中（单选且无监听时标签仅作展示）。
 * 选中项按文字记录，{@link #setSelectedList} 需在 {@link #setTextViews} 之前调用，每次setTextViews都重新应用（未设置则全部不选中）
 */
public class MultipleTextViewGroup extends ViewGroup {
    private static final int TEXT_COLOR = 0xFF666666;
    private static final int TEXT_BG_COLOR = 0xFFF5F5F5;
    private static final int DISABLED_TEXT_COLOR = 0xFFB2B2B2;

    private final List<String> mTexts = new ArrayList<>();
    /**
     * It may hold texts that are not shown, for example from a pending list; getSelectedList
     * filters them out and keeps display order.
     */
    private final ArrayList<String> mSelectedList = new ArrayList<>();
    /** 下次setTextViews要应用的选中项 */
    private List<String> mPendingSelected;
    /**
     * Styles are keyed by child index and survive setTextViews, so they stay with positions and
     * not with texts.
     */
    private final SparseArray<MyTextStyle> mTextStyles = new SparseArray<>();
    private boolean isMultipleSelection;
    /**
     * Only onTextClick checks this limit; the setSelected methods ignore it.
     */
    private int maxSelectedCount = Integer.MAX_VALUE;
    private boolean isTextEnabled = true;
    /** 指定的排版宽度（px），<=0 时按父布局给的宽度 */
    private int layoutWidth;
    private final int wordMargin;
    private final int lineMargin;
    private final int radius;
    private OnMultipleTVItemClickListener mListener;

    public MultipleTextViewGroup(Context context) {
        this(context, null);
    }

    public MultipleTextViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleTextViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wordMargin = dp(8);
        lineMargin = dp(8);
        radius = dp(2);
    }

    public void setOnMultipleTVItemClickListener(OnMultipleTVItemClickListener listener) {
        mListener = listener;
        // A repaint is needed because each child's clickability depends on whether a listener is
        // set.
        refreshTextViews();
    }

    /** 按当前的单选/多选方式显示标签 */
    public void setTextViews(List<String> texts) {
        setTextViews(texts, isMultipleSelection);
    }

    /**
     * @param texts    标签文字
     * @param multiple true 多选，false 单选
     */
    public void setTextViews(List<String> texts, boolean multiple) {
        isMultipleSelection = multiple;
        mTexts.clear();
        if (texts != null) {
            mTexts.addAll(texts);
        }
        // The old selection is cleared before the pending one is applied, so nothing carries over
        // from the previous texts.
        mSelectedList.clear();
        if (mPendingSelected != null) {
            mSelectedList.addAll(mPendingSelected);
            mPendingSelected = null;
        }
        removeAllViews();
        for (int i = 0; i < mTexts.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(mTexts.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            tv.setPadding(dp(8), dp(4), dp(8), dp(4));
            tv.setTag(i);
            // setOnClickListener makes the view clickable; the refreshTextViews call below sets
            // the real clickability per mode, so that call must come after this loop.
            tv.setOnClickListener(this::onTextClick);
            addView(tv);
        }
        refreshTextViews();
    }

    private void onTextClick(View v) {
        // The tag set in setTextViews is the child's index in mTexts.
        int index = (int) v.getTag();
        if (mListener != null) {
            mListener.onMultipleTVItemClick(v, index);
            return;
        }
        String text = mTexts.get(index);
        // With no listener, tags are clickable only in multi-select mode, so this toggle path
        // serves multi-select.
        if (mSelectedList.contains(text)) {
            mSelectedList.remove(text);
        } else if (mSelectedList.size() < maxSelectedCount) {
            mSelectedList.add(text);
        }
        refreshTextViews();
    }

    /** 预先设置选中的标签文字，在下一次setTextViews时生效 */
    public void setSelectedList(List<String> selected) {
        // The list is copied, so later changes to the caller's list have no effect.
        mPendingSelected = selected == null ? null : new ArrayList<>(selected);
    }

    /** 只选中第index个标签；-1 清空选中 */
    public void setSelectedIndex(int index) {
        mSelectedList.clear();
        if (index >= 0 && index < mTexts.size()) {
            mSelectedList.add(mTexts.get(index));
        }
        refreshTextViews();
    }

    /** 多选时增加选中第index个标签 */
    public void setMultipleSelectedIndex(int index) {
        if (index >= 0 && index < mTexts.size() && !mSelectedList.contains(mTexts.get(index))) {
            mSelectedList.add(mTexts.get(index));
            refreshTextViews();
        }
    }

    /** 多选时取消选中第index个标签 */
    public void setMultipleUnSelectedIndex(int index) {
        setUnselectedIndex(index);
    }

    /** 取消选中第index个标签 */
    public void setUnselectedIndex(int index) {
        if (index >= 0 && index < mTexts.size()) {
            mSelectedList.remove(mTexts.get(index));
            refreshTextViews();
        }
    }

    /** 全部取消选中 */
    public void setAllViewUnselected() {
        mSelectedList.clear();
        refreshTextViews();
    }

    /** 选中的标签文字（新列表，可修改） */
    public ArrayList<String> getSelectedList() {
        ArrayList<String> list = new ArrayList<>();
        for (String text : mTexts) {
            // Duplicates are dropped: texts [A, B, A] with A selected give [A].
            if (mSelectedList.contains(text) && !list.contains(text)) {
                list.add(text);
            }
        }
        return list;
    }

    public int getSelectedCount() {
        return getSelectedList().size();
    }

    /** 单选/多选，对之后的setTextViews(texts)生效 */
    public void setMultipleSelection(boolean multipleSelection) {
        isMultipleSelection = multipleSelection;
    }

    /** 点击切换选中时最多可选的个数 */
    public void setMaxSelectedCount(int count) {
        maxSelectedCount = count;
    }

    /** 标签是否可用；不可用时置灰且不能点击 */
    public void setTextEnabled(boolean enabled) {
        isTextEnabled = enabled;
        refreshTextViews();
    }

    /** 指定排版宽度（px），用于布局前就需确定换行的场景 */
    public void setLayoutWidth(int width) {
        layoutWidth = width;
        requestLayout();
    }

    /** 为第index个标签指定文字颜色和背景（未选中时使用） */
    public void putTextStyle(int index, MyTextStyle style) {
        mTextStyles.put(index, style);
    }

    public void removeAllTextStyle() {
        mTextStyles.clear();
    }

    private void refreshTextViews() {
        int themeColor = ContextCompat.getColor(getContext(), R.color.text_theme_color);
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            // While disabled, tags look unselected, but mSelectedList is kept, so enabling them
            // again restores the selection.
            boolean selected = isTextEnabled && mSelectedList.contains(mTexts.get(i));
            MyTextStyle style = mTextStyles.get(i);
            tv.setEnabled(isTextEnabled);
            tv.setSelected(selected);
            // 仅作展示时不拦截点击，交给所在的条目
            tv.setClickable(mListener != null || isMultipleSelection);
            if (selected) {
                tv.setTextColor(themeColor);
                // The fill is the theme colour's RGB with alpha 0x1A (about 10%), and the stroke
                // uses the full theme colour.
                tv.setBackground(roundRect((themeColor & 0x00FFFFFF) | 0x1A000000, themeColor));
            } else if (isTextEnabled && style != null) {
                tv.setTextColor(style.textColor);
                tv.setBackground(style.background);
            } else {
                tv.setTextColor(isTextEnabled ? TEXT_COLOR : DISABLED_TEXT_COLOR);
                tv.setBackground(roundRect(TEXT_BG_COLOR, 0));
            }
        }
    }

    private GradientDrawable roundRect(int color, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        if (strokeColor != 0) {
            // dp(0.5f) truncates to 0 at density 1, so the stroke width is raised to at least 1px.
            drawable.setStroke(Math.max(1, dp(0.5f)), strokeColor);
        }
        return drawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // layoutWidth caps the width from the spec; with no layoutWidth and an UNSPECIFIED spec,
        // Integer.MAX_VALUE means no wrapping.
        int width = layoutWidth > 0 ? (widthMode == MeasureSpec.UNSPECIFIED ? layoutWidth : Math.min(layoutWidth, specWidth))
                : (widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : specWidth);
        int available = width - getPaddingLeft() - getPaddingRight();
        // In the no-wrap case the children are also measured UNSPECIFIED.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, available), width == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int maxLineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // The x > 0 check lets a tag wider than the row sit alone on its own line instead of
            // leaving an empty line. Example: 200 available, tags 80, 80, 80 and margin 8: after
            // two tags x is 176, and 176 + 80 > 200 wraps the third tag.
            if (x > 0 && x + w > available) {
                height += lineHeight + lineMargin;
                x = 0;
                lineHeight = 0;
            }
            x += w;
            // The width is recorded before the margin is added, so trailing margins are not
            // counted.
            maxLineWidth = Math.max(maxLineWidth, x);
            x += wordMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        int desiredWidth = maxLineWidth + getPaddingLeft() + getPaddingRight();
        // With layoutWidth set, the desired width is capped at the computed width before the spec
        // is applied.
        setMeasuredDimension(resolveSize(layoutWidth > 0 ? Math.min(desiredWidth, width) : desiredWidth, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The measured width is at least the widest row, so this pass reproduces the rows found in
        // onMeasure.
        int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > available) {
                y += lineHeight + lineMargin;
                x = 0;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(float value) {
        // The result truncates: 8dp at density 2.75 gives 22px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** 单个标签的文字颜色和背景 */
    public static class MyTextStyle {
        /**
         * The outer class reads these fields directly when painting unselected tags.
         */
        private final int textColor;
        private final Drawable background;

        public MyTextStyle(int textColor, Drawable background) {
            this.textColor = textColor;
            this.background = background;
        }
    }

    public interface OnMultipleTVItemClickListener {
        /**
         * @param view     被点击的标签
         * @param position 标签位置
         */
        void onMultipleTVItemClick(View view, int position);
    }
}
