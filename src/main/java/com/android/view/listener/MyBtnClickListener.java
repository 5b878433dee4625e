package com.android.view.listener;

/**
 * 按位置回调的点击监听
 */
public interface MyBtnClickListener {
    /**
     * @param index 被点击项的位置
     */
    void onClick(int index);
}
