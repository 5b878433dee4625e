/*
 * Builds the toast view as a centred, white-on-dark, rounded TextView and places it at the bottom
 * centre, 80dp above the edge.
 */
package com.android.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.control.tool.DisplayUtil;
import com.hjq.toast.config.IToastStyle;

/**
 * 全局Toast样式：半透明黑色圆角底、白色文字，显示在底部
 */
public class MyToastStyle implements IToastStyle<TextView> {

    @Override
    public TextView createView(Context context) {
        TextView textView = new TextView(context);
        // The view carries the platform message id, so any code that looks up the message view by
        // that id finds this TextView.
        textView.setId(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int h = DisplayUtil.dip2px(context, 16);
        int v = DisplayUtil.dip2px(context, 10);
        textView.setPadding(h, v, h, v);
        // Long texts wrap at 80% of the screen width, for example 864px on a display 1080px wide.
        textView.setMaxWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(DisplayUtil.dip2px(context, 6));
        textView.setBackground(background);
        return textView;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int getYOffset() {
        // No context is passed in here, so the application context converts 80dp to pixels.
        return DisplayUtil.dip2px(DaowayApplication.getContext(), 80);
    }
}
