/*
 * Static helpers for Android text and background styling. They measure text width in pixels,
 * replace null, empty or "null" strings with a default, and put size or color spans on runs of
 * digits. They also place one compound drawable on a TextView and build or update rectangular
 * GradientDrawable backgrounds with solid or gradient fills, rounded corners and optional strokes.
 * Sizes in dp or sp become pixels through DisplayUtil with the application context from
 * DaowayApplication, so that context must exist before these helpers run. The short background
 * overloads forward to a fuller overload with a zero stroke width. The setViewBackgroundDrawable
 * family edits a view's existing GradientDrawable in place, or installs a fresh one from
 * getGradientDrawable.
 */
package com.android.control.tool;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.application.DaowayApplication;
import com.android.daowaymerchant.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  TextView 和 View 的文字、图片及背景工具
 */

public class MyTextUtil {
    /**
     * Only static members are offered; the private constructor blocks instantiation.
     */
    private MyTextUtil() {
    }

    /**
     * Measures the TextView's current text with the view's own paint; a null view gives 0.
     */
    public static int getStringWidth(TextView tv) {
        if (tv == null) {
            return 0;
        }

        String text = tv.getText().toString();
        return getStringWidth(text, tv);
    }

    /**
     * TextView 获取字符串的宽度
     *
     * @param str
     * @param textView
     * @return
     */
    public static int getStringWidth(String str, TextView textView) {
        if (TextUtils.isEmpty(str) || textView == null)
            return 0;

        Paint paint = textView.getPaint();
        // measureText returns a float in pixels for the paint's current size and typeface; the
        // cast drops the fraction, so 42.8 px becomes 42.
        int width = (int) paint.measureText(str);

        return width;
    }

    /**
     * 按指定字号(sp)获取字符串的宽度
     *
     * @param str
     * @param textSizeSp
     * @return
     */
    public static int getStringWidth(String str, int textSizeSp) {
        if (TextUtils.isEmpty(str))
            return 0;

        // A fresh Paint with only size, anti-alias and fill set uses the default typeface, so the
        // width can differ from the TextView overload for the same text.
        Paint paint = new Paint();
        paint.setTextSize(DisplayUtil.sp2px(DaowayApplication.getContext(), textSizeSp));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        return (int) paint.measureText(str);
    }

    /**
     * 如果字符串为空 就将字符串排除空 换成""
     */

    public static String getStringDefaultEmpty(String string) {
        return getStringDefaultEmpty(string, "");
    }

    /**
     * Returns string unless isEmptyString calls it empty. Otherwise it returns defaultValue, which
     * itself falls back to "" when also empty. Example: ("null", "-") gives "-", and (null,
     * "null") gives "".
     */
    public static String getStringDefaultEmpty(String string, String defaultValue) {
        // 先排除null
        if (isEmptyString(string)) {
            // 再排除defaultValue
            if (isEmptyString(defaultValue)) {
                defaultValue = "";
            }
            return defaultValue;
        }

        return string;
    }

    public static boolean isEmptyString(String string) {
        // Besides null and "", the literal text "null" counts as empty; "NULL" or " null" do not,
        // since equals is case and space sensitive.
        return TextUtils.isEmpty(string) || "null".equals(string);

    }

    /**
     * 匹配数字串（可带正负号和小数部分），并为数字串设置指定字体大小
     *
     * @param str
     * @param digitSize
     * @return
     */
    public static SpannableString getSpanByDigitSize(String str, int digitSize) {
        // Each match of an optional sign, digits and an optional decimal part gets an
        // AbsoluteSizeSpan of digitSize, which that span reads as pixels; text between matches
        // keeps its size. Example: "共-12.5元" resizes "-12.5".
        SpannableString sp = new SpannableString(str);
        // 匹配正负数字串，可带小数部分
        String regex = "(\\-|\\+)?\\d+(\\.\\d+)?";

        Matcher m = Pattern.compile(regex).matcher(str);
        while (m.find()) {
            int start = m.start();
            int end = m.end();

            sp.setSpan(new AbsoluteSizeSpan(digitSize), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    public static SpannableString getSpanByDigitColor(String str, int colorRes) {

        // Each run of digits, with an optional decimal part, gets a ForegroundColorSpan; colorRes
        // is handed to the span unchanged, so it is used as a packed color value. Example:
        // "剩余30分钟" colors "30".
        SpannableString sp = new SpannableString(str);
        // 匹配分钟或其他的格式
        String regex = "(\\[-+])?\\d+(\\.\\d+)?";

        Matcher m = Pattern.compile(regex).matcher(str);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            // 设置字体颜色
            sp.setSpan(new ForegroundColorSpan(colorRes), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     * 设置text左边的图片
     *
     * @param textView
     * @param leftDrawableRes
     */
    public static void setTextViewLeftDrawable(TextView textView, int leftDrawableRes) {
        // setCompoundDrawables draws with the drawable's own bounds, so bounds are set to its
        // minimum size first. All four sides are replaced, which also clears any top, right or
        // bottom drawable already set.
        Drawable drawable = ContextCompat.getDrawable(DaowayApplication.getContext(), leftDrawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // 设置图片位置
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 设置text上边的图片
     *
     * @param textView
     * @param topDrawableRes
     */
    public static void setTextViewTopDrawable(TextView textView, int topDrawableRes) {
        // Same bounds step as the left variant; this call clears the left, right and bottom sides.
        Drawable drawable = ContextCompat.getDrawable(DaowayApplication.getContext(), topDrawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // 设置图片位置
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 设置text右边的图片
     *
     * @param textView
     * @param rightDrawableRes
     */
    public static void setTextViewRightDrawable(TextView textView, int rightDrawableRes) {
        // Same bounds step as the left variant; this call clears the left, top and bottom sides.
        Drawable drawable = ContextCompat.getDrawable(DaowayApplication.getContext(), rightDrawableRes);
        if (drawable != null) {
            /// 设置图片位置
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }

        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 设置text下边的图片
     *
     * @param textView
     * @param bottomDrawableRes
     */
    public static void setTextViewBottomDrawable(TextView textView, int bottomDrawableRes) {
        // Same bounds step as the left variant; this call clears the left, top and right sides.
        Drawable drawable = ContextCompat.getDrawable(DaowayApplication.getContext(), bottomDrawableRes);
        if (drawable != null) {
            /// 设置图片位置
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }

        textView.setCompoundDrawables(null, null, null, drawable);
    }

    /**
     * 清除text上的图片
     *
     * @param textView
     */
    public static void clearTextViewDrawable(TextView textView) {
        // Removes drawables from all four sides in one call.
        textView.setCompoundDrawables(null, null, null, null);
    }

    /***
     * 获取GradientDrawable
     *
     * @param color        填充颜色
     * @param radius       圆角半径
     * @return
     */
    public static GradientDrawable getGradientDrawable(int color, int radius) {
        // A zero stroke width makes the full overload skip setStroke, so the translucent stroke
        // color is never applied.
        return getGradientDrawable(color, radius, R.color.translucent, 0);
    }

    /***
     * 获取GradientDrawable
     *
     * @param color        填充颜色
     * @param radius       四角圆角半径
     * @return
     */
    public static GradientDrawable getGradientDrawable(int color, float[] radius) {
        // Forwards with zero stroke width, so no stroke is drawn.
        return getGradientDrawable(color, radius, R.color.translucent, 0);
    }

    /***
     * 获取GradientDrawable
     *
     * @param color        填充颜色
     * @param radius       圆角半径
     * @param strokeWidth  线宽 , 0:不显示
     * @param strokeColort 线条颜色
     * @return
     */
    public static GradientDrawable getGradientDrawable(int color, int radius, int strokeColort, float strokeWidth) {
        // Builds a solid rectangle: radius is in dp and converted to px for all four corners. The
        // stroke is added only when strokeWidth > 0, with its width also converted from dp.
        GradientDrawable mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        mGradientDrawable.setUseLevel(false);
        mGradientDrawable.setColor(color);
        mGradientDrawable.setCornerRadius(DisplayUtil.dip2px(DaowayApplication.getContext(), radius));
        if (strokeWidth > 0) {
            mGradientDrawable.setStroke(DisplayUtil.dip2px(DaowayApplication.getContext(), strokeWidth), strokeColort);
        }
        return mGradientDrawable;
    }

    /***
     * 获取GradientDrawable
     *
     * @param color        填充颜色
     * @param radius       四角圆角半径
     * @param strokeWidth  线宽 , 0:不显示
     * @param strokeColort 线条颜色
     * @return
     */
    public static GradientDrawable getGradientDrawable(int color, float[] radius, int strokeColort, float strokeWidth) {
        GradientDrawable mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        mGradientDrawable.setUseLevel(false);
        mGradientDrawable.setColor(color);
        // The four per-corner dp values expand into the eight x/y values setCornerRadii takes, in
        // the order top-left, top-right, bottom-right, bottom-left. i / 2 maps indices 0,1 to
        // radius[0], 2,3 to radius[1], and so on. Example: {8, 8, 0, 0} rounds only the top
        // corners. A null array or any other length leaves the corners square.
        if (radius != null && radius.length == 4) {
            float mradius[] = new float[8];
            for (int i = 0; i < mradius.length; i++) {
                mradius[i] = DisplayUtil.dip2px(DaowayApplication.getContext(), radius[i / 2]);
            }
            mGradientDrawable.setCornerRadii(mradius);
        }
        if (strokeWidth > 0) {
            mGradientDrawable.setStroke(DisplayUtil.dip2px(DaowayApplication.getContext(), strokeWidth), strokeColort);
        }

        return mGradientDrawable;
    }

    /***
     * 获取渲染得 GradientDrawable
     *
     * @param radius
     * @param orientation 渲染方向 //GradientDrawable.Orientation
     * @param startColor  开始颜色
     * @param endColor    结束颜色
     * @return
     */
    public static GradientDrawable getGradientDrawable(int radius, GradientDrawable.Orientation orientation, int startColor, int endColor) {
        // Two-stop linear gradient along orientation, with one dp corner radius for all corners
        // and no stroke.
        int[] mcolors = {startColor, endColor};
        GradientDrawable mGradientDrawable = new GradientDrawable(orientation, mcolors);
        mGradientDrawable.setCornerRadius(DisplayUtil.dip2px(DaowayApplication.getContext(), radius));
        return mGradientDrawable;
    }

    /***
     * 设置GradientDrawable
     *
     * @param view
     * @param color  填充颜色
     * @param radius 圆角半径
     */
    public static void setViewBackgroundDrawable(View view, int color, int radius) {
        setViewBackgroundDrawable(view, color, radius, R.color.translucent, 0);
    }

    /***
     * 设置GradientDrawable
     *
     * @param view
     * @param color  填充颜色
     * @param radius 四角圆角半径
     */
    public static void setViewBackgroundDrawable(View view, int color, float[] radius) {
        setViewBackgroundDrawable(view, color, radius, R.color.translucent, 0);
    }

    /***
     * 设置GradientDrawable
     *
     * @param view
     * @param color        填充颜色
     * @param radius       圆角半径
     * @param strokeWidth  线宽 , 0:不显示
     * @param strokeColort 线条颜色
     */
    public static void setViewBackgroundDrawable(View view, int color, int radius, int strokeColort, float strokeWidth) {
        if (view == null) {
            return;
        }
        Drawable mDrawable = view.getBackground();
        // A background that is not a GradientDrawable, including none at all, is replaced by a new
        // one from getGradientDrawable.
        if (!(mDrawable instanceof GradientDrawable)) {
            //当前不是 GradientDrawable shape
            //动态 new gradientDrawable
            GradientDrawable mGradientDrawable = getGradientDrawable(color, radius, strokeColort, strokeWidth);
            view.setBackground(mGradientDrawable);
            return;
        }

        //修改 mDrawable
        GradientDrawable mGradientDrawable = (GradientDrawable) mDrawable.mutate();
        // mutate() above gives this view its own drawable state, so changing color, corners and
        // stroke does not alter other views that share the same drawable resource.
        mGradientDrawable.setColor(color);
        mGradientDrawable.setCornerRadius(DisplayUtil.dip2px(DaowayApplication.getContext(), radius));
        // With strokeWidth 0 the existing stroke is left as it was, not removed.
        if (strokeWidth > 0) {
            mGradientDrawable.setStroke(DisplayUtil.dip2px(DaowayApplication.getContext(), strokeWidth), strokeColort);
        }
    }

    /***
     * 设置GradientDrawable
     *
     * @param view
     * @param color        填充颜色
     * @param radius       四角圆角半径
     * @param strokeWidth  线宽 , 0:不显示
     * @param strokeColort 线条颜色
     */
    public static void setViewBackgroundDrawable(View view, int color, float[] radius, int strokeColort, float strokeWidth) {
        // Unlike the int overload, a radius array that is null or not four long makes the call do
        // nothing at all, not even set the color.
        if (view == null || radius == null || radius.length != 4) {
            return;
        }
        Drawable mDrawable = view.getBackground();
        if (!(mDrawable instanceof GradientDrawable)) {
            //当前不是 GradientDrawable shape
            //动态 new gradientDrawable
            GradientDrawable mGradientDrawable = getGradientDrawable(color, radius, strokeColort, strokeWidth);
            view.setBackground(mGradientDrawable);
            return;
        }

        //修改 mDrawable
        GradientDrawable mGradientDrawable = (GradientDrawable) mDrawable.mutate();
        mGradientDrawable.setColor(color);

        // Same eight-value corner expansion as getGradientDrawable, replacing the old corner
        // radii.
        float mradius[] = new float[8];
        for (int i = 0; i < mradius.length; i++) {
            mradius[i] = DisplayUtil.dip2px(DaowayApplication.getContext(), radius[i / 2]);
        }

        mGradientDrawable.setCornerRadii(mradius);

        if (strokeWidth > 0) {
            mGradientDrawable.setStroke(DisplayUtil.dip2px(DaowayApplication.getContext(), strokeWidth), strokeColort);
        }
    }

    /***
     * 获取渲染GradientDrawable
     *
     * @param color        填充颜色
     * @param radius       四角统一的圆角半径
     * @return
     */
    public static GradientDrawable getGradientDrawableScale(int color, float radius) {
        // Copies the single radius to all four corners and forwards with no stroke.
        float[] mradius = {radius, radius, radius, radius};
        return getGradientDrawableScale(color, mradius, 0, 0);
    }

    /***
     * 获取GradientDrawable
     *
     * @param color        填充颜色
     * @param radius       四角圆角半径
     * @return
     */
    public static GradientDrawable getGradientDrawableScale(int color, float[] radius) {
        return getGradientDrawableScale(color, radius, 0, 0);
    }

    /***
     * 获取渲染GradientDrawable
     *
     * @param color        填充颜色
     * @param radius       四角圆角半径
     * @param strokeWidth  线宽 , 0:不显示
     * @param strokeColort 线条颜色
     * @return
     */
    public static GradientDrawable getGradientDrawableScale(int color, float[] radius, int strokeColort, float strokeWidth) {
        // Same build as the float[] getGradientDrawable, but dp values go through
        // DisplayUtil.dip2px_scale instead of dip2px.
        GradientDrawable mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        mGradientDrawable.setUseLevel(false);
        mGradientDrawable.setColor(color);
        if (radius != null && radius.length == 4) {
            float mradius[] = new float[8];
            for (int i = 0; i < mradius.length; i++) {
                mradius[i] = DisplayUtil.dip2px_scale(DaowayApplication.getContext(), radius[i / 2]);
            }
            mGradientDrawable.setCornerRadii(mradius);
        }
        if (strokeWidth > 0) {
            mGradientDrawable.setStroke(DisplayUtil.dip2px_scale(DaowayApplication.getContext(), strokeWidth), strokeColort);
        }

        return mGradientDrawable;
    }

    /***
     * 获取渲染 GradientDrawable
     *
     * @param radius
     * @param orientation  渲染方向 //GradientDrawable.Orientation
     * @param startColor   开始颜色
     * @param endColor     结束颜色
     * @param strokeWidth  线宽 , 0:不显示
     * @param strokeColort 线条颜色
     * @return
     */
    public static GradientDrawable getGradientDrawableScale(float[] radius, GradientDrawable.Orientation orientation, int startColor, int endColor, int strokeColort, float strokeWidth) {
        // Two-stop gradient with per-corner radii and an optional stroke, both converted with
        // dip2px_scale.
        int[] mcolors = {startColor, endColor};
        GradientDrawable mGradientDrawable = new GradientDrawable(orientation, mcolors);
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        mGradientDrawable.setUseLevel(false);
        if (radius != null && radius.length == 4) {
            float mradius[] = new float[8];
            for (int i = 0; i < mradius.length; i++) {
                mradius[i] = DisplayUtil.dip2px_scale(DaowayApplication.getContext(), radius[i / 2]);
            }
            mGradientDrawable.setCornerRadii(mradius);
        }
        if (strokeWidth > 0) {
            mGradientDrawable.setStroke(DisplayUtil.dip2px_scale(DaowayApplication.getContext(), strokeWidth), strokeColort);
        }

        return mGradientDrawable;
    }

    /***
     * 获取渲染 GradientDrawable
     *
     * @param radius
     * @param orientation 渲染方向 //GradientDrawable.Orientation
     * @param startColor  开始颜色
     * @param centerColor 中点颜色
     * @param endColor    结束颜色
     * @return
     */
    public static GradientDrawable getGradientDrawableScale(float[] radius, GradientDrawable.Orientation orientation, int startColor, int centerColor, int endColor) {
        // Three colors give start, center and end stops; corner radii go through
        // DisplayUtil.dip2px_f, and no stroke is set.
        int[] mcolors = {startColor, centerColor, endColor};
        GradientDrawable mGradientDrawable = new GradientDrawable(orientation, mcolors);
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        mGradientDrawable.setUseLevel(false);
        if (radius != null && radius.length == 4) {
            float mradius[] = new float[8];
            for (int i = 0; i < mradius.length; i++) {
                mradius[i] = DisplayUtil.dip2px_f(DaowayApplication.getContext(), radius[i / 2]);
            }
            mGradientDrawable.setCornerRadii(mradius);
        }
        return mGradientDrawable;
    }

    /***
     * 获取渲染 GradientDrawable
     *
     * @param radius
     * @param orientation 渲染方向 //GradientDrawable.Orientation
     * @param startColor  开始颜色
     * @param endColor    结束颜色
     * @return
     */
    public static GradientDrawable getGradientDrawableScale(float[] radius, GradientDrawable.Orientation orientation, int startColor, int endColor) {
        // Same as the three-color version, with only start and end stops.
        int[] mcolors = {startColor, endColor};
        GradientDrawable mGradientDrawable = new GradientDrawable(orientation, mcolors);
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        mGradientDrawable.setUseLevel(false);
        if (radius != null && radius.length == 4) {
            float mradius[] = new float[8];
            for (int i = 0; i < mradius.length; i++) {
                mradius[i] = DisplayUtil.dip2px_f(DaowayApplication.getContext(), radius[i / 2]);
            }
            mGradientDrawable.setCornerRadii(mradius);
        }
        return mGradientDrawable;
    }


}
