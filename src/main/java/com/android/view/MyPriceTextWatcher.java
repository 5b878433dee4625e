/*
 * Applies the same money-input rules as the five-digit watcher but allows six integer digits
 * before the point. It also accepts an optional MyOnTextChangedListener, which receives the text
 * after this call's corrections. The listener fires for empty text too, receiving an empty string.
 * It is skipped when a leading point is rewritten, because that branch returns early.
 */
package com.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入监听,金额输入可用
 */
public class MyPriceTextWatcher implements TextWatcher {
    private EditText contentEd;
    private Context context;
    private MyOnTextChangedListener listener;

    /**
     * Callback that lets the caller react to the amount string once validation has run.
     */
    public interface MyOnTextChangedListener {
        /**
         * 处理监听之后操作
         */
        void onTextChanged(String tempStr);
    }

    public MyPriceTextWatcher(Context context, EditText contentEd) {
        super();
        this.context = context;
        this.contentEd = contentEd;
    }

    public MyPriceTextWatcher(Context context, EditText contentEd, MyOnTextChangedListener listener) {
        super();
        this.context = context;
        this.contentEd = contentEd;
        this.listener = listener;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Converted before the empty check, so the listener still receives '' when the field is
        // cleared.
        String tempStr = s.toString();
        if (!TextUtils.isEmpty(s)) {
            if (tempStr.contains(".")) {
                if (tempStr.startsWith(".")) {
                    String a = "0" + tempStr;
                    contentEd.setText(a);
                    contentEd.setSelection(a.length());
                    // Returning here skips the listener. If this watcher is attached to contentEd,
                    // the setText above starts another pass, which reports the prefixed text.
                    return;
                } else {
                    //限制最多只能输入两位小数点
                    int index = tempStr.indexOf(".");
                    int digit = 3;

                    // Example: '3.141' has its point at index 1 and length 5 > 4, so it becomes
                    // '3.14'.
                    if (tempStr.length() > (index + digit)) {
                        tempStr = tempStr.substring(0, tempStr.length() - 1);
                        contentEd.setText(tempStr);
                        contentEd.setSelection(tempStr.length());
                        MyToast.showToast(context, "输入的金额超出范围");
                    }

                    //限制整数部分最多只能有6位
                    int indexPoint = index + 1;
                    int limitMaxNum = 7;

                    // index + 1 > 7 means seven or more integer digits before the point.
                    if (indexPoint > limitMaxNum) {
                        //超过最大长度的时候删掉当前字符,光标设置到正确位置
                        tempStr = tempStr.substring(0, start).concat(tempStr.substring(start + 1));
                        contentEd.setText(tempStr);
                        if (start <= tempStr.length()) {
                            contentEd.setSelection(start);
                        }
                        MyToast.showToast(context, "输入的金额超出范围");
                    }
                }
            } else {
                //整数部分限制最多只能输入六位数字
                int maxNum = 6;
                // There is no return here, so a truncated value such as '1234567' cut to '123456'
                // flows on to the listener. The leading-zero rule sits in the else branch, so it
                // is not applied in the same call.
                if (tempStr.length() > maxNum) {
                    tempStr = tempStr.substring(0, maxNum);
                    contentEd.setText(tempStr);
                    contentEd.setSelection(tempStr.length());
                    MyToast.showToast(context, "输入的金额超出范围");
                } else {
                    String TAG = "0";
                    if (tempStr.startsWith(TAG) && tempStr.length() > 1) {
                        tempStr = tempStr.substring(1);
                        contentEd.setText(tempStr);
                        contentEd.setSelection(tempStr.length());
                    }
                }
            }
        }
        // Receives tempStr as adjusted by whichever branch ran.
        if (listener != null) {
            listener.onTextChanged(tempStr);
        }
    }
}
