/*
 * Runs a three-state loop on the main thread linking the camera, a DecodeThread and the scanning
 * activity. It starts the decode thread and preview, then asks the camera for one frame routed to
 * the decode thread's handler; a failed decode asks for the next frame, while a success stops
 * asking and hands the Result to the activity until restartPreviewAndDecode runs. Autofocus
 * results return as AUTO_FOCUS and trigger the next focus only while in PREVIEW. DONE, set by
 * quitSynchronously, turns every later message into a no-op.
 */
package com.mining.app.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.activity.MipcaActivityCapture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mining.app.zxing.camera.CameraManager;

import java.util.Vector;

/**
 * 扫码界面的主线程 Handler：驱动预览取帧、自动对焦，把解码结果交给 MipcaActivityCapture。
 */
public final class CaptureActivityHandler extends Handler {
    /**
     * DecodeThread sends these codes back, so they must stay distinct from each other and from
     * AUTO_FOCUS.
     */
    static final int DECODE_SUCCEEDED = 11;
    static final int DECODE_FAILED = 12;
    private static final int AUTO_FOCUS = 13;

    private enum State {PREVIEW, SUCCESS, DONE}

    private final MipcaActivityCapture activity;
    private final DecodeThread decodeThread;
    private State state;

    public CaptureActivityHandler(MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats,
                                  String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        decodeThread = new DecodeThread(this, decodeFormats, characterSet);
        decodeThread.start();
        // Starting in SUCCESS lets the restartPreviewAndDecode call below pass its guard and
        // request the first frame and focus.
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case AUTO_FOCUS:
                // 对焦完成 1.5 秒后再次对焦
                if (state == State.PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case DECODE_SUCCEEDED:
                // After a success no new frame is requested, so scanning pauses until
                // restartPreviewAndDecode; results after quit are ignored.
                if (state != State.DONE) {
                    state = State.SUCCESS;
                    activity.handleDecode((Result) message.obj);
                }
                break;
            case DECODE_FAILED:
                // 没识别到，继续取下一帧
                if (state != State.DONE) {
                    state = State.PREVIEW;
                    // The frame goes straight to the decode thread's handler as a DECODE message,
                    // not through decode().
                    CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DecodeThread.DECODE);
                }
                break;
        }
    }

    /**
     * 把一帧预览数据（YUV，宽 x 高）交给解码线程；结果经 handleMessage 交给界面。
     */
    public void decode(byte[] data, int width, int height) {
        // Feeds a frame from outside the camera loop; getHandler blocks until the decode thread
        // has created its handler.
        Message.obtain(decodeThread.getHandler(), DecodeThread.DECODE, width, height, data).sendToTarget();
    }

    public void quitSynchronously() {
        // Set first so any result that slips past the removals below is still ignored by
        // handleMessage.
        state = State.DONE;
        CameraManager.get().stopPreview();
        Message.obtain(decodeThread.getHandler(), DecodeThread.QUIT).sendToTarget();
        try {
            // Waits at most half a second for the decode loop to exit, then carries on either way.
            decodeThread.join(500L);
        } catch (InterruptedException ignored) {
        }
        // Drops results and focus ticks already queued on this handler.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
        removeMessages(AUTO_FOCUS);
    }

    /**
     * 识别成功后重新开始取帧识别
     */
    public void restartPreviewAndDecode() {
        // The guard keeps repeated calls during scanning from issuing overlapping frame and focus
        // requests.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DecodeThread.DECODE);
            CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
            activity.drawViewfinder();
        }
    }
}
