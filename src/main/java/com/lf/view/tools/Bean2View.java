package com.lf.view.tools;

/**
 * 数据到视图的绑定
 */
public class Bean2View {

    /**
     * 自行展示数据的视图
     */
    public interface CustomView {
        /**
         * @param data 要展示的数据
         */
        void show(Object data);
    }
}
