package com.android.control.tool;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Vibration helpers. A device without a vibrator does nothing, and every exception is swallowed.
 */
public class VibratorUtil {
    private static Vibrator getVibrator(Context context) {
        // getSystemService(Class) needs API 23 or later.
        return context.getSystemService(Vibrator.class);
    }

    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = getVibrator(context);
        if(vibrator != null && vibrator.hasVibrator())
        try {
            // VibrationEffect exists from API 26 (Android 8.0). Older versions use the long-based
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
            }else {
                vibrator.vibrate(milliseconds);
            }
        }catch (Exception e) {

        }
    }

    /**
     * @param pattern An array of longs of times for which to turn the vibrator on or off.
     * @param repeat The index into pattern at which to repeat, or -1 if you don't want to repeat.
     */
    public static void vibrate(Context context, long[] pattern, int repeat) {
        Vibrator vibrator = getVibrator(context);
        if(vibrator != null && vibrator.hasVibrator())
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // createWaveform rejects a repeat index outside -1 .. pattern.length - 1. That
                    // exception is swallowed.
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat));
                }else {
                    vibrator.vibrate(pattern, repeat);
                }
            }catch (Exception e) {

            }
    }
}
