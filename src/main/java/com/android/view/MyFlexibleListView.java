/*
 * A ListView that stretches like rubber at its ends. An empty header and footer are added and
 * hidden by negative padding equal to their measured height, and dragging past the top or bottom
 * shrinks that padding by 0.3 of the finger travel. onScroll keeps firstVisibleItem and
 * isScroll2Bottom current, and onTouchEvent reads them to pick which end to stretch; lifting the
 * finger restores the hidden padding. The list registers itself as its own scroll listener in both
 * constructors, so a later setOnScrollListener call would replace it and leave those two fields
 * stale.
 */
package com.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可弹性拉伸滚动的ListView
 */
@SuppressWarnings("unused")
public class MyFlexibleListView extends ListView implements AbsListView.OnScrollListener {
    private static final float MOVE_FACTOR = 0.3f;
    private TextView footerView;
    private int footerViewHeight;
    private Context context;
    private TextView headerView;
    private int headerViewHeight;
    private int firstVisibleItem;
    /**
     * -1 marks that no ACTION_DOWN has been seen in the current gesture; ACTION_MOVE then takes
     * its own position as the start.
     */
    private int downY = -1;
    private boolean isScroll2Bottom = false;

    public MyFlexibleListView(Context context) {
        super(context);
        this.context = context;
        initHeaderView();
        initFooterView();
        setOnScrollListener(this);
    }

    public MyFlexibleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initHeaderView();
        initFooterView();
        setOnScrollListener(this);
    }

    private void initFooterView() {
        footerView = new TextView(context);
        // 测量这个View的宽高
        measureView(footerView);
        // 得到View的高度
        footerViewHeight = footerView.getMeasuredHeight();
        // A bottom padding of minus its height collapses the footer to zero visible size until a
        // drag reduces it.
        footerView.setPadding(0, 0, 0, -footerViewHeight);
        footerView.setEnabled(false);
        addFooterView(footerView);
    }

    private void initHeaderView() {
        headerView = new TextView(context);
        // 测量这个View的宽高
        measureView(headerView);
        // 得到View的高度
        headerViewHeight = headerView.getMeasuredHeight();
        headerView.setPadding(0, -headerViewHeight, 0, 0);
        headerView.setEnabled(false);
        addHeaderView(headerView);
    }

    /**
     * 测量这个View的宽高
     */
    private void measureView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views created in code have no layout params yet, so MATCH_PARENT width and WRAP_CONTENT
        // height are assumed.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        // The width spec comes from a zero parent spec, so no real parent size bounds the width.
        int width = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int height;
        int tempHeight = layoutParams.height;
        // A fixed positive height is measured exactly. WRAP_CONTENT and MATCH_PARENT are negative
        // constants, so they fall to UNSPECIFIED and the view takes its content height.
        if (tempHeight > 0) {
            height = MeasureSpec.makeMeasureSpec(tempHeight, MeasureSpec.EXACTLY);
        } else {
            height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY == -1) {
                    downY = (int) event.getY();
                }
                int moveY = (int) event.getY();
                // Example with a 40 px header: a 200 px downward drag gives -40 + 60 = 20, opening
                // the header by 60 px. An upward drag makes the value more negative, so the header
                // stays hidden.
                int paddingTop = -headerViewHeight + (int) ((moveY - downY) * MOVE_FACTOR);
                int paddingBottom = -footerViewHeight + (int) ((downY - moveY) * MOVE_FACTOR);

                // The header takes priority when the first row is at the top. Because this is an
                // else-if, the footer stretches only when the list is not also at its top.
                if (firstVisibleItem == 0) {
                    headerView.setPadding(0, paddingTop, 0, 0);
                } else if (isScroll2Bottom) {
                    footerView.setPadding(0, 0, 0, paddingBottom);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Resets whichever end may have been stretched, at once and without animation.
                downY = -1;
                if (firstVisibleItem == 0) {
                    headerView.setPadding(0, -headerViewHeight, 0, 0);
                }
                if (isScroll2Bottom) {
                    footerView.setPadding(0, 0, 0, -footerViewHeight);
                }
                break;
            default:
                break;
        }

        // Exceptions from the base ListView handling are swallowed, and the event is then reported
        // as unhandled.
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * ListView在滑动时一直执行这个方法。
     * 当手指向上滑动时firstVisibleItem和visibleItemCount一直增加，当滑到底部时totalItemCount也等于它们两个的和。
     * 当手指向下滑动时firstVisibleItem一直减小至0，而visibleItemCount和totalItemCount不变化。
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        // totalItemCount includes the header and footer, so this becomes true once the footer row
        // is at least partly on screen.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            isScroll2Bottom = true;
        } else {
            isScroll2Bottom = false;
        }
    }
}
