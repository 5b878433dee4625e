/*
 * Rewrites the text of contentEd as the user types, so it stays a money amount with at most five
 * integer digits and two decimals. A leading point gets a 0 in front, and extra decimals or excess
 * integer digits are cut, each cut showing a toast through MyToast. A leading zero followed by
 * another digit is dropped. Each correction calls setText, which re-enters onTextChanged with the
 * corrected text when this watcher is attached to contentEd.
 */
package com.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入监听,金额输入可用(主要用于EditText)
 */
public class MyMoneyTextWatcher implements TextWatcher {
    private final EditText contentEd;
    private final Context context;
    private String tmp;

    public MyMoneyTextWatcher(Context context, EditText contentEd) {
        super();
        this.context = context;
        this.contentEd = contentEd;
        this.tmp = "";
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 思路:<br/>
     * 1.首先判断小数点位置
     * 1.1.没有句点符号,限制前五位<br/>
     * 1.2.有句点符号,限制小数点后两位<br/>
     * 2.处理首字符0和点号<br/>
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            String tempStr = s.toString();
            if (tempStr.contains(".")) {
                // '.5' becomes '0.5' with the cursor at the end, and nothing else is checked in
                // this call.
                if (tempStr.startsWith(".")) {
                    String string = "0" + tempStr;
                    contentEd.setText(string);
                    contentEd.setSelection(string.length());
                    return;
                } else {
                    //限制最多只能输入两位小数点
                    int index = tempStr.indexOf(".");
                    int digit = 3;

                    // Example: '12.345' has its point at index 2 and length 6 > 5, so the last
                    // character is dropped, giving '12.34'. The cut removes the final character,
                    // which is not necessarily the one just typed.
                    if (tempStr.length() > (index + digit)) {
                        tempStr = tempStr.substring(0, tempStr.length() - 1);
                        contentEd.setText(tempStr);
                        contentEd.setSelection(tempStr.length());
                        MyToast.showToast(context, "输入的金额超出范围");
                    }

                    //限制整数部分最多只能有5位
                    int indexPoint = index + 1;
                    int limitMaxNum = 6;

                    // index + 1 > 6 means six or more digits before the point; for example,
                    // '123456.7' has index 6.
                    if (indexPoint > limitMaxNum) {
                        //超过最大长度的时候删掉当前字符,光标设置到正确位置
                        String limitMaxStr = tempStr.substring(0, start).concat(tempStr.substring(start + 1));
                        contentEd.setText(limitMaxStr);
                        if (start <= limitMaxStr.length()) {
                            contentEd.setSelection(start);
                        }
                        MyToast.showToast(context, "输入的金额超出范围");
                    }
                }
            } else {
                //整数部分限制最多只能输入五位数字
                int maxNum = 5;
                // '123456' is cut to '12345' and the method returns, so the leading-zero rule
                // waits for the next change.
                if (tempStr.length() > maxNum) {
                    tempStr = tempStr.substring(0, maxNum);
                    contentEd.setText(tempStr);
                    contentEd.setSelection(tempStr.length());
                    MyToast.showToast(context, "输入的金额超出范围");
                    return;
                }

                String TAG = "0";
                // "07" becomes "7". It drops the leading zero and keeps the remaining digits.
                if (tempStr.startsWith(TAG) && tempStr.length() > 1) {
                    tempStr = tempStr.substring(1);
                    contentEd.setText(tempStr);
                    contentEd.setSelection(tempStr.length());
                }
            }
        }
    }
}
