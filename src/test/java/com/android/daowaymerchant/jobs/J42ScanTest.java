package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.SurfaceView;
import android.widget.TextView;

import com.android.activity.MipcaActivityCapture;
import com.android.activity.UpdateOrderStatusActivity;
import com.android.daowaymerchant.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mining.app.zxing.decoding.CaptureActivityHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class J42ScanTest {

    /** A camera frame (landscape YUV, Y plane only matters) showing the QR code of text. */
    private static byte[] frame(String text, int w, int h) throws Exception {
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        byte[] yuv = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int qx = x - (w - 300) / 2, qy = y - (h - 300) / 2;
                boolean dark = qx >= 0 && qy >= 0 && qx < 300 && qy < 300 && qr.get(qx, qy);
                yuv[y * w + x] = (byte) (dark ? 0 : 255);
            }
        }
        return yuv;
    }

    private static MipcaActivityCapture openCapture(Intent intent) {
        // A phone on silent: the scan screen leaves out its beep (the stand-in player has no sound).
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
        MipcaActivityCapture capture = open(intent);
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        capture.surfaceCreated(preview.getHolder());
        return capture;
    }

    @Test
    public void scanFillsWaybillNumber() throws Exception {
        startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The order's status screen, as the order details start it (the order screens before it are
        // J06-J09's, tapped through in their tests).
        Intent in = new Intent(RuntimeEnvironment.getApplication(), UpdateOrderStatusActivity.class)
                .putExtra("order_id", "o1001").putExtra("service_id", "s1").putExtra("tech_status", 1);
        Activity update = open(in);
        tap(update.findViewById(R.id.update_order_status_btn_scan));
        Intent scan = shadowOf(update).getNextStartedActivityForResult().intent;
        assertTrue(scan.getBooleanExtra("isReturnResult", false));
        MipcaActivityCapture capture = openCapture(scan);
        assertEquals("扫一扫", ((TextView) capture.findViewById(R.id.tv_title)).getText().toString());
        shot(capture.getWindow().getDecorView(), "j42_scan");

        // A frame without a code: the screen keeps scanning.
        ((CaptureActivityHandler) capture.getHandler()).decode(new byte[640 * 480 * 3 / 2], 640, 480);
        idle(1000);
        assertFalse(capture.isFinishing());

        ((CaptureActivityHandler) capture.getHandler()).decode(frame("SF1234567890", 640, 480), 640, 480);
        assertTrue(idleUntil(capture::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Intent result = shadowOf(capture).getResultIntent();
        assertEquals("SF1234567890", result.getStringExtra("resultString"));
        shadowOf(update).receiveResult(scan, Activity.RESULT_OK, result);
        assertEquals("SF1234567890", ((TextView) update.findViewById(R.id.update_order_status_et_input)).getText().toString());
    }
}
