/*
 * Assembles a light theme for the picture picker. The title bar, bottom bar and main list styles
 * are filled with the colour constants and wrapped in a new PictureSelectorStyle on every call.
 * The context is used only to look up drawables by name.
 */
package com.android.view.picture.style;

import android.content.Context;

import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

/**
 * 图片选择器的白色主题：白色标题栏与状态栏（深色图标和文字），浅灰底栏
 */
public class MyPictureSelectorStyle {
    /**
     * These are opaque ARGB colours: text uses the dark gray, and unselected states use the
     * lighter gray.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int TEXT_GRAY = 0xFF9B9B9B;
    private static final int LINE_COLOR = 0xFFE5E5E5;
    private static final int BOTTOM_BG = 0xFFF7F7F7;

    public PictureSelectorStyle getStyle(Context context) {
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(WHITE);
        titleBarStyle.setTitleTextColor(TEXT_COLOR);
        titleBarStyle.setTitleCancelTextColor(TEXT_COLOR);
        titleBarStyle.setDisplayTitleBarLine(true);
        titleBarStyle.setTitleBarLineColor(LINE_COLOR);
        // 选择器自带的深色返回和箭头图标（资源随PictureSelector合入应用）
        int backRes = getDrawableId(context, "ps_ic_black_back");
        // A drawable that is not found gives id 0; the setter is then skipped, so the style keeps
        // its default icon.
        if (backRes != 0) {
            titleBarStyle.setTitleLeftBackResource(backRes);
        }
        int arrowRes = getDrawableId(context, "ps_ic_grey_arrow");
        if (arrowRes != 0) {
            titleBarStyle.setTitleDrawableRightResource(arrowRes);
        }

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomNarBarBackgroundColor(BOTTOM_BG);
        bottomNavBarStyle.setBottomPreviewNormalTextColor(TEXT_GRAY);
        bottomNavBarStyle.setBottomPreviewSelectTextColor(TEXT_COLOR);
        bottomNavBarStyle.setBottomEditorTextColor(TEXT_COLOR);
        bottomNavBarStyle.setBottomOriginalTextColor(TEXT_COLOR);
        bottomNavBarStyle.setCompleteCountTips(false);

        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(WHITE);
        // Dark status bar content is needed because the status bar is white.
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setMainListBackgroundColor(WHITE);
        selectMainStyle.setSelectNormalTextColor(TEXT_GRAY);
        selectMainStyle.setSelectTextColor(TEXT_COLOR);

        // Each call returns a fresh style, so changing one returned object does not affect
        // another.
        PictureSelectorStyle style = new PictureSelectorStyle();
        style.setTitleBarStyle(titleBarStyle);
        style.setBottomBarStyle(bottomNavBarStyle);
        style.setSelectMainStyle(selectMainStyle);
        return style;
    }

    private static int getDrawableId(Context context, String name) {
        // getIdentifier searches the app's own package by name at run time and returns 0 when no
        // drawable matches.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
