/*
 * Blocks emoji in contentEd by keeping the last accepted text in tmp and restoring it, with a
 * toast, whenever Util.containsEmoji reports true for the new text.
 */
package com.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.android.control.tool.Util;

/**
 * 限制EditText输入
 */

public class MyTextWatcher implements TextWatcher {
    private Context context;
    private String tmp;
    private EditText contentEd;

    public MyTextWatcher(Context context, EditText contentEd) {
        this.context = context;
        this.contentEd = contentEd;
        this.tmp = "";
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            String content = s.toString();
            if (Util.containsEmoji(content)) {
                // When this watcher is attached to contentEd, this setText re-enters onTextChanged
                // with the restored text, which is then accepted and stored again.
                contentEd.setText(tmp);
                MyToast.showToast(context, "不支持此表情输入!");
            } else {
                tmp = contentEd.getText().toString();
            }
        } else {
            // An empty field clears the fallback, so a later rejection restores an empty field.
            tmp = "";
        }
    }
}
