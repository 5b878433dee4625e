/*
 * TextView that draws its text with the paint's fake-bold flag, so the text looks bold even when
 * the font has no bold weight.
 */
package com.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 中粗体文字（画笔伪粗体，中文字体没有粗体字重时也能加粗）
 */
@SuppressLint("AppCompatCustomView")
public class MyBoldTextView extends TextView {
    public MyBoldTextView(Context context) {
        this(context, null);
    }

    public MyBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MyBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The flag is set after super so that style handling during construction does not reset
        // it.
        getPaint().setFakeBoldText(true);
    }
}
