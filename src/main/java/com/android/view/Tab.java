/*
 * Keeps the matching tab selected: setSelected(int) selects every direct child whose id equals the
 * given id and clears the rest. An id that matches no child leaves all tabs unselected.
 */
package com.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 标签栏：子视图为各个标签，选中一个时其余取消选中（选中态会传给标签内的子视图，由其selector显示）
 */
public class Tab extends LinearLayout {
    public Tab(Context context) {
        super(context);
    }

    public Tab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param id 要选中的标签的id
     */
    public void setSelected(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child.getId() == id);
        }
    }
}
