/*
 * Owns the single Camera used for scanning: it opens it on a surface, chooses focus mode and
 * preview size, starts and stops preview, and hands single frames and autofocus results to
 * whichever Handler asked. init must run before get returns anything but null, then openDriver and
 * startPreview; the request methods do nothing unless preview is running. Each request is
 * one-shot, since the stored handler is cleared when its callback fires and by stopPreview, so
 * nothing arrives after preview ends or once the caller stops asking. The public flag tracks the
 * torch state that flashHandler toggles.
 */
package com.mining.app.zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 扫码相机：打开/关闭、预览、逐帧取数据、自动对焦和闪光灯。
 * 单例，先 init 再 get。
 */
public final class CameraManager {
    private static final String TAG = "CameraManager";
    /**
     * Delay before an autofocus result is delivered, which spaces out a caller that refocuses on
     * every result.
     */
    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;
    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private Camera.Size previewSize;
    private boolean previewing;
    /**
     * 闪光灯是否打开
     */
    public boolean flag;

    private Handler previewHandler;
    private int previewMessage;
    private Handler autoFocusHandler;
    private int autoFocusMessage;

    /**
     * Keeps the application context only; later init calls are ignored.
     */
    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        // A second open is a no-op, so the new holder is not attached to the already open camera.
        if (camera != null) {
            return;
        }
        // Camera.open() returns null when the device has no back-facing camera, hence the check.
        camera = Camera.open();
        if (camera == null) {
            throw new IOException("no camera");
        }
        camera.setPreviewDisplay(holder);
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Auto focus is set only when listed as supported; otherwise the default mode stays.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        Camera.Size best = findBestPreviewSize(parameters);
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        camera.setParameters(parameters);
        // 界面竖屏，相机传感器横向
        camera.setDisplayOrientation(90);
        // The size sent with each frame is read back from the camera after setParameters rather
        // than taken from best.
        previewSize = camera.getParameters().getPreviewSize();
    }

    /**
     * 与屏幕宽高比（横向）最接近、且不超过 1920 宽的预览尺寸
     */
    private Camera.Size findBestPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        int screenW = context.getResources().getDisplayMetrics().widthPixels;
        int screenH = context.getResources().getDisplayMetrics().heightPixels;
        // Long side over short side, with Math.max(1, ...) preventing division by zero; a 1080 x
        // 2340 screen gives about 2.167.
        float screenRatio = (float) Math.max(screenW, screenH) / Math.max(1, Math.min(screenW, screenH));
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Sizes wider than 1920 or with no height are never chosen.
            if (size.width > 1920 || size.height <= 0) {
                continue;
            }
            float diff = Math.abs((float) size.width / size.height - screenRatio);
            // A size replaces the best when it is closer by more than 0.01, or within 0.01 and
            // wider: against 2.167, 1920x1080 and 1280x720 both differ by about 0.389, so
            // 1920x1080 wins on width.
            if (best == null || diff < bestDiff - 0.01f || (Math.abs(diff - bestDiff) <= 0.01f && size.width > best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public void closeDriver() {
        if (camera != null) {
            // previewing is reset so startPreview works again after the next openDriver.
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // The pending one-shot callback is cleared before stopping, and both handlers are
            // nulled, so late callbacks deliver nothing.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            autoFocusHandler = null;
            previewing = false;
        }
    }

    /**
     * 取下一帧预览数据，以 message(what, arg1 = 宽, arg2 = 高, obj = YUV 数据) 发给 handler
     */
    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = message;
            // Only the next frame is delivered; the caller must ask again for every frame it
            // wants.
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void requestAutoFocus(Handler handler, int message) {
        if (camera != null && previewing) {
            autoFocusHandler = handler;
            autoFocusMessage = message;
            try {
                // autoFocus throws RuntimeException on failure; here it is only logged and no
                // message is sent, so a caller that refocuses on each result stops.
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                Log.w(TAG, "autoFocus failed", e);
            }
        }
    }

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
            // Copied to a local and cleared so each request produces at most one message, carrying
            // preview width and height as arg1 and arg2.
            Handler handler = previewHandler;
            if (handler != null && previewSize != null) {
                previewHandler = null;
                handler.obtainMessage(previewMessage, previewSize.width, previewSize.height, data).sendToTarget();
            }
        }
    };

    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera cam) {
            Handler handler = autoFocusHandler;
            if (handler != null) {
                autoFocusHandler = null;
                // The success Boolean goes in obj and arrives after the interval.
                handler.sendMessageDelayed(handler.obtainMessage(autoFocusMessage, success), AUTO_FOCUS_INTERVAL_MS);
            }
        }
    };

    /**
     * 开关闪光灯
     */
    public void flashHandler() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // flag true means the torch is on, so this picks off; otherwise torch.
        String mode = flag ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH;
        // An unsupported mode leaves the camera and flag unchanged, so flag keeps matching the
        // real torch state.
        if (modes == null || !modes.contains(mode)) {
            return;
        }
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        // Toggled only after setParameters returned without throwing.
        flag = !flag;
    }
}
