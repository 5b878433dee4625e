/*
 * Holds one chart point as a value and its axis label, both set once by the constructor and only
 * read afterwards.
 */
package com.android.view.chartview;

/**
 * 折线图上的一个点：数值和横轴文字
 */
public class ChartEntity {
    private float value;
    private String text;

    public ChartEntity(float value, String text) {
        this.value = value;
        this.text = text;
    }

    public float getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
