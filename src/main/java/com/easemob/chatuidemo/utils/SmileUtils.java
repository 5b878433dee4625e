/*
 * Maps a fixed list of emoticon symbols to drawables named ee_1 upward by array position, and
 * turns every occurrence of a symbol in text into an ImageSpan showing that drawable. keyMap is
 * filled once, in the static block, from the same KEYS order, so position i always pairs KEYS[i]
 * with ee_(i+1). Reordering KEYS changes which picture each symbol shows.
 */
package com.easemob.chatuidemo.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * 表情：文字里的表情符号（如 "[):]"）显示为 drawable ee_1 … ee_35 的图片。
 */
public class SmileUtils {
    private static final String[] KEYS = {
            "[):]", "[:D]", "[;)]", "[:-o]", "[:p]", "[(H)]", "[:@]", "[:s]", "[:$]", "[:(]",
            "[:'(]", "[:|]", "[(a)]", "[8o|]", "[8-|]", "[+o(]", "[<o)]", "[|-)]", "[*-)]", "[:-#]",
            "[:-*]", "[^o)]", "[8-)]", "[(|)]", "[(u)]", "[(S)]", "[(*)]", "[(#)]", "[(R)]", "[({)]",
            "[(})]", "[(k)]", "[(F)]", "[(W)]", "[(D)]"};

    /**
     * 图片名（ee_N）对应的表情符号
     */
    public static final Map<String, String> keyMap = new HashMap<>();

    static {
        for (int i = 0; i < KEYS.length; i++) {
            keyMap.put("ee_" + (i + 1), KEYS[i]);
        }
    }

    /**
     * Searches keyMap's values, which are the symbols, not its image-name keys; this is a scan
     * over all 35 entries.
     */
    public static boolean containsKey(String key) {
        return keyMap.containsValue(key);
    }

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return getSmiledText(context, text, false);
    }

    /**
     * @param large true 时表情按 22dp 显示（聊天内容、输入框），否则 16dp（单行摘要）
     */
    public static Spannable getSmiledText(Context context, CharSequence text, boolean large) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text == null ? "" : text);
        String str = spannable.toString();
        // Icon size in pixels; for example, 22dp at density 3.0 gives 66px.
        int size = (int) ((large ? 22 : 16) * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < KEYS.length; i++) {
            int from = str.indexOf(KEYS[i]);
            if (from == -1) {
                continue;
            }
            // A symbol whose drawable cannot be found in this package (id 0) is left as plain
            // text.
            int resId = context.getResources().getIdentifier("ee_" + (i + 1), "drawable", context.getPackageName());
            if (resId == 0) {
                continue;
            }
            // Walks every occurrence of the symbol, searching again from the end of the last
            // match, so "[):][):]" gets spans at 0–4 and 4–8.
            for (; from != -1; from = str.indexOf(KEYS[i], from + KEYS[i].length())) {
                int end = from + KEYS[i].length();
                // A range that already carries an ImageSpan in this spannable is skipped, so one
                // stretch of text never gets two pictures.
                if (spannable.getSpans(from, end, ImageSpan.class).length > 0) {
                    continue;
                }
                // Each match gets its own drawable, with bounds set to the square icon size before
                // the span uses it.
                Drawable drawable = ContextCompat.getDrawable(context, resId);
                if (drawable != null) {
                    drawable.setBounds(0, 0, size, size);
                    spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), from, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }
}
