/*
 * Runs a verification-code resend countdown and formats an EditText into space-separated groups of
 * four characters. startCount hands a Handler to runnable1, which sends that Handler one empty
 * message per second whose what field is the number of seconds left, and finally 0. The countdown
 * state (recLen, mHandler, phoneNum, isSendVoice) is static, so every caller shares one countdown.
 */
package com.android.control.tool;

import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 验证码工具
 */
public class VerifyCodeUtil {
    /* 倒计时 */
    private static byte recLen = VerifyCodeUtil.RESEND_TIME;
    /**
     * Countdown length in seconds, and the value recLen returns to when a countdown ends; as a
     * compile-time constant it is already 60 when recLen is initialized from it.
     */
    public static final byte RESEND_TIME = 60;
    /**
     * Handler from the latest startCount call; runnable1 posts itself to it and sends it the tick
     * messages.
     */
    private static Handler mHandler;
    // 当前获取验证码的手机号
    private static String phoneNum;
    // 当前发送的验证码是否为语音验证码
    private static boolean isSendVoice;

    public static byte getRecLen() {
        return recLen;
    }

    /**
     * startCount does not reset recLen, so a restarted countdown resumes from the current value
     * unless this is called first.
     */
    public static void setRecLen(byte recLen) {
        VerifyCodeUtil.recLen = recLen;
    }

    /**
     * The first tick runs as soon as the handler's looper takes the post, not one second later.
     */
    public static void startCount(Handler handler) {
        if (mHandler != null) {
            // Drops the pending tick from the previous handler so that two chains never decrement
            // recLen at once.
            mHandler.removeCallbacks(runnable1);
        }
        mHandler = handler;
        mHandler.post(runnable1);
    }

    /**
     * Starting from 60, it sends 60 and reposts itself after 1000 ms, then sends 59, down to 1;
     * the next run sends 0 and restores the initial state.
     */
    private static final Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            if (recLen > 0) {
                mHandler.sendEmptyMessage(recLen);
                recLen--;
                mHandler.postDelayed(this, 1000);
            } else {
                mHandler.sendEmptyMessage(0);
                // Resets the countdown and clears the stored number, so the next startCount counts
                // a full 60 seconds for a fresh request.
                recLen = RESEND_TIME;
                VerifyCodeUtil.setPhoneNum(null);
            }
        }
    };

    public static String getPhoneNum() {
        return phoneNum;
    }

    public static void setPhoneNum(String phoneNum) {
        VerifyCodeUtil.phoneNum = phoneNum;
    }

    public static boolean isSendVoice() {
        return isSendVoice;
    }

    public static void setSendVoice(boolean isSendVoice) {
        VerifyCodeUtil.isSendVoice = isSendVoice;
    }

    // 输入空格间隔
    public static void bankCardNumAddSpace(final EditText mEditText) {
        // Android calls beforeTextChanged, then onTextChanged, then afterTextChanged for each
        // edit, and this order is what fills and clears buffer.
        mEditText.addTextChangedListener(new TextWatcher() {
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;// 记录光标的位置
            private StringBuilder buffer = new StringBuilder();// 用来组装文字的
            int konggeNumberB = 0;// 记录空格的数量


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s);
                // Leaves text of three or fewer characters and edits that keep the length
                // unchanged as typed; when isChanged is already true, the call is the re-entry
                // caused by setText below.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Gets the space count of the old text, which afterTextChanged compares with the
                // spaces it inserts to move the cursor.
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Removes every space and then re-inserts them, so both typing and deleting
                // produce the same grouping.
                if (isChanged) {
                    try {
                        location = mEditText.getSelectionEnd();
                        int index = 0;
                        while (index < buffer.length()) {
                            if (buffer.charAt(index) == ' ') {
                                buffer.deleteCharAt(index);
                            } else {
                                index++;
                            }
                        }

                        index = 0;
                        int konggeNumberC = 0;
                        while (index < buffer.length()) {
                            // A space goes in wherever (index + 1) % 5 == 0, so "123456789"
                            // becomes "1234 5678 9" with spaces at indexes 4 and 9.
                            if (index != 0 && ((index + 1) % 5 == 0)) {
                                buffer.insert(index, ' ');
                                konggeNumberC++;
                            }
                            index++;
                        }

                        // Moves the cursor right by each newly added space so it stays after the
                        // typed character; if spaces were removed, it is left unchanged.
                        if (konggeNumberC > konggeNumberB) {
                            location += (konggeNumberC - konggeNumberB);
                        }

                        char[] tempChar = new char[buffer.length()];
                        buffer.getChars(0, buffer.length(), tempChar, 0);
                        String str = buffer.toString();

                        // setText fires this watcher again, and the nested onTextChanged sees
                        // isChanged true, resets it and returns, so the text is not formatted
                        // twice.
                        mEditText.setText(str);

                        Editable etable = mEditText.getText();

                        int newLen = etable.length();
                        // Keeps the cursor within 0..length, because Selection.setSelection throws
                        // on an out-of-range index.
                        if (location > newLen) {
                            location = newLen;
                        } else if (location < 0) {
                            location = 0;
                        }
                        Selection.setSelection(etable, location);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isChanged = false;
                }
            }
        });
    }
}
