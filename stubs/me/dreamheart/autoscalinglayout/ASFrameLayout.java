// Stand-in for AutoScalingLayout (not served by any registry). Lays its children out as a plain
// FrameLayout, without scaling them to a design size.
package me.dreamheart.autoscalinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ASFrameLayout extends FrameLayout {
    public ASFrameLayout(Context context) {
        super(context);
    }

    public ASFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ASFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
