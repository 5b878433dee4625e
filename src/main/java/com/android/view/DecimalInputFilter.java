/*
 * Accepts or rejects each edit to a text field by applying it to a copy of the current text. The
 * result must be digits with an optional dot and limited fraction, 5 integer and 2 decimal digits
 * by default.
 */
package com.android.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class DecimalInputFilter implements InputFilter {
    private String mRegularExpression;

    /**
     * 构造
     */
    public DecimalInputFilter() {
        this(5);
    }

    /**
     * 构造
     * @param maxIntegerLength 最大整数长度
     */
    public DecimalInputFilter(int maxIntegerLength) {
        this(maxIntegerLength, 2);
    }
    /**
     * 构造
     * @param maxIntegerLength 最大整数长度
     * @param maxDecimalLength 最大小数长度
     */
    public DecimalInputFilter(int maxIntegerLength, int maxDecimalLength) {
        // With the defaults this allows "", "12345" and "1.25" but not "123456" or "1.234"; since
        // every part is optional, an empty field passes.
        mRegularExpression = String.format("(\\d{0,%d}(\\.\\d{0,%d})?)", maxIntegerLength, maxDecimalLength);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder newStr = new StringBuilder(dest);
        boolean isInsert = false;
        if (TextUtils.isEmpty(source)) {//为空删除逻辑
            newStr.delete(dstart, dend);
            isInsert = true;
        } else {
            newStr.insert(dstart, source);
        }
        if (newStr.toString().matches(mRegularExpression)) {
            return null;
        }
        // A rejected deletion gets "." in place of the removed text: deleting the dot from
        // "1234.56" would leave six integer digits, so the dot is put back. A rejected insertion
        // is replaced with nothing.
        return isInsert ? "." : "";
    }
}
