/*
 * Runs per-phone resend countdowns of RESEND_TIME seconds, keeping live timers in a static map
 * keyed by phone number. startCountByPhone creates or reuses a MyCountDown and posts its runnable
 * on the caller's Handler. That Handler then receives one empty message per second whose what is
 * the remaining seconds, followed by what 0 when the count ends or is stopped. Ending or stopping
 * removes the entry, so hasCountByPhone reports whether a countdown is still live.
 */
package com.android.control.tool;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

public class VerifyCodeMapsUtil {

    /**
     * Length of each countdown in seconds; a byte is enough because recLen never exceeds this
     * value.
     */
    public static final byte RESEND_TIME = 60;

    /**
     * Live countdowns keyed by phone. The map is created on the first start and set to null by
     * stopAllCount; an entry leaves it when its countdown ends or is stopped.
     */
    private static HashMap<String, MyCountDown> mCountDownMaps;

    private static class MyCountDown {

        private final String phone;
        public MyCountDown(String pPhone){
            phone = pPhone;
        }

        public String getPhone() {
            return phone;
        }

        private Handler mHandler;
        /**
         * Remaining seconds, counting down from RESEND_TIME to 0.
         */
        private byte recLen = RESEND_TIME;

        public byte getRecLen() {
            return recLen;
        }

        public void resetRecLen(){
            recLen = RESEND_TIME;
        }

        private boolean isSendVoice;

        public boolean isSendVoice() {
            return isSendVoice;
        }

        public void setSendVoice(boolean pSendVoice) {
            isSendVoice = pSendVoice;
        }

        public void stopCount(){
            // Cancels pending ticks and sends what 0 to the current handler so the UI sees the
            // end. The object then resets and leaves the map, so hasCountByPhone turns false.
            if(mHandler != null){
                mHandler.removeCallbacks(countRunnable);
                // 通知倒计时结束
                mHandler.sendEmptyMessage(0);
            }
            mHandler = null;
            resetRecLen();
            if(mCountDownMaps != null){
                mCountDownMaps.remove(phone);
            }
        }

        public void startCount(Handler handler){
            // Switching to a new handler cancels ticks on the old one but keeps recLen, so a
            // restart mid-count continues from the current value instead of 60. Only one tick is
            // posted, so two tick chains never run together.
            if(mHandler != null){
                mHandler.removeCallbacks(countRunnable);
            }
            mHandler = handler;
            mHandler.post(countRunnable);
        }

        private final Runnable countRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Sends the remaining seconds before decrementing: 60, 59, ..., 1, one second
                    // apart. The tick after 1 finds 0 and calls stopCount, which sends 0.
                    if(recLen > 0){
                        mHandler.sendEmptyMessage(recLen);
                        recLen--;
                        mHandler.postDelayed(this, 1000);
                    }else{
                        stopCount();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        };
    }

    public static boolean hasCountByPhone(String phone){
        // True from startCountByPhone until the countdown ends or is stopped.
        return mCountDownMaps != null && mCountDownMaps.containsKey(phone);
    }

    public static void stopCount(String phone){
        if(phone != null && mCountDownMaps != null){
            MyCountDown countDown = mCountDownMaps.get(phone);
            if(countDown != null){
                countDown.stopCount();
            }
        }
    }

    public static void stopAllCount(){
        if(mCountDownMaps != null){
            // Iterates over a copy because each stopCount removes its own entry from the map.
            for(MyCountDown value : new ArrayList<>(mCountDownMaps.values())){
                value.stopCount();
            }
            mCountDownMaps.clear();
            mCountDownMaps = null;
        }
    }

    public static void startCountByPhone(String phone, Handler handler){
        if(mCountDownMaps == null){
            mCountDownMaps = new HashMap<>();
        }
        // Reuses an existing countdown for the same phone, so each phone has at most one timer.
        MyCountDown countDown = mCountDownMaps.get(phone);
        if(countDown == null){
            countDown = new MyCountDown(phone);
            mCountDownMaps.put(phone, countDown);
        }
        countDown.startCount(handler);
    }
}
