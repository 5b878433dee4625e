/*
 * Shows a horizontal, centered row of five star images in which star i is filled when i is below
 * the rating, so a rating of 2.5 fills the first three stars. The stars are square, with a side
 * equal to the view's height, and they are rebuilt on each rating change and after each height
 * change.
 */
package com.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.android.daowaymerchant.R;

public class CustomRatingBar extends LinearLayout {
    private int starCount = 5; // 总星数
    private float rating; // 当前评分
    private Drawable fullStar; // 实心星星
    private Drawable emptyStar; // 空心星星

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        fullStar = ContextCompat.getDrawable(getContext(), R.mipmap.img_mani_assess_star_1);
        emptyStar = ContextCompat.getDrawable(getContext(), R.mipmap.img_mani_assess_star_0);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        updateStars();
    }

    /**
     * Rebuilds all star views on every call. getHeight() is 0 until layout, so stars built before
     * layout are 0x0 until the height is known and they are built again (onSizeChanged).
     */
    private void updateStars() {
        removeAllViews();

        int size = getHeight(); // 使用视图高度作为星星尺寸

        for (int i = 0; i < starCount; i++) {
            ImageView star = new ImageView(getContext());
            star.setImageDrawable(i < rating ? fullStar : emptyStar);
            LayoutParams params = new LayoutParams(size, size);
            star.setLayoutParams(params);
            addView(star);
        }
    }

    /**
     * Accepts any float: values at or below 0 leave all stars empty, exactly 4 fills four, and
     * anything above 4 fills all five.
     */
    public void setRating(float rating) {
        this.rating = rating;
        updateStars();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only height changes matter because star size follows height; posting moves the rebuild
        // out of the layout pass that reported the new size.
        if (h != oldh) {
            post(this::updateStars);
        }
    }
}
