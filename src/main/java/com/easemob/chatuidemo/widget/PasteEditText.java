/*
 * Chat input field that takes over the paste menu action to insert clipboard text with its
 * emoticon symbols already shown as pictures. It also offers a delete step that removes a whole
 * emoticon symbol or mention tag as one unit. Both act in place on the current Editable and use
 * SmileUtils for the symbol list and the picture spans.
 */
package com.easemob.chatuidemo.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.easemob.chatuidemo.utils.SmileUtils;

/**
 * 聊天输入框：粘贴的文字显示其中的表情；删除键整体删除光标前的表情或 @ 提及。
 */
public class PasteEditText extends AppCompatEditText {
    /**
     * Each mention tag ends in a space. handleDeleteMention removes a tag as a whole only when the
     * text right before the cursor matches it exactly, trailing space included.
     */
    private static final String[] MENTIONS = {"@用户 ", "@技师 "};

    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Only paste is taken over; every other menu action goes through the default handling.
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence text = clip.getItemAt(0).coerceToText(getContext());
                Editable editable = getText();
                if (editable != null && !TextUtils.isEmpty(text)) {
                    // Selection positions can be -1 when there is no selection, so they are
                    // clamped to 0. min and max also put a backwards selection in order before the
                    // replace.
                    int start = Math.max(getSelectionStart(), 0);
                    int end = Math.max(getSelectionEnd(), 0);
                    editable.replace(Math.min(start, end), Math.max(start, end),
                            SmileUtils.getSmiledText(getContext(), text.toString(), true));
                }
            }
            // Paste is reported as handled even when the clipboard was empty, so the default paste
            // never runs.
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * 删除光标前的一个字符；光标前是完整的表情符号或 @ 提及时整个删除
     */
    public void handleDeleteMention() {
        Editable editable = getText();
        int cursor = getSelectionStart();
        if (editable == null || cursor <= 0) {
            return;
        }
        String before = editable.subSequence(0, cursor).toString();
        int deleteFrom = cursor - 1;
        int bracket = before.lastIndexOf('[');
        // For example, with "ok[):]" before the cursor, the last '[' is at 2 and "[):]" is a known
        // symbol, so characters 2 to 6 are deleted together.
        if (bracket != -1 && before.endsWith("]") && SmileUtils.containsKey(before.substring(bracket))) {
            deleteFrom = bracket;
        } else {
            for (String mention : MENTIONS) {
                if (before.endsWith(mention)) {
                    // For example, "hi @技师 " with the cursor at the end removes its last 4
                    // characters.
                    deleteFrom = cursor - mention.length();
                    break;
                }
            }
        }
        // When neither case matched, deleteFrom is still cursor - 1, so only the single preceding
        // character is removed.
        editable.delete(deleteFrom, cursor);
    }
}
