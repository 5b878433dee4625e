/*
 * Runs a Looper on its own thread and decodes camera frames with ZXing away from the main thread.
 * The constructor fixes the reader's hints: the given formats, or a default set of common 1D and
 * 2D formats when none are given, plus an optional character set. run creates the handler and then
 * releases the latch, so getHandler blocks callers until the thread is ready. Each DECODE message
 * yields exactly one DECODE_SUCCEEDED or DECODE_FAILED to the result handler, and QUIT ends the
 * loop and the thread.
 */
package com.mining.app.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * 解码线程：收到 DECODE(arg1 = 宽, arg2 = 高, obj = YUV 数据) 后解码，
 * 结果以 DECODE_SUCCEEDED(obj = Result) 或 DECODE_FAILED 发回 resultHandler。
 */
public final class DecodeThread extends Thread {
    static final int DECODE = 1;
    static final int QUIT = 2;

    private final Handler resultHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Released once in run after handler is assigned, which also makes that assignment visible to
     * threads returning from await.
     */
    private final CountDownLatch handlerLatch = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(Handler resultHandler, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.resultHandler = resultHandler;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>(Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                    BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                    BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                    BarcodeFormat.CODE_128, BarcodeFormat.ITF));
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
    }

    public Handler getHandler() {
        try {
            // The thread must have been started or this waits forever; if interrupted, it returns
            // handler, which may still be null.
            handlerLatch.await();
        } catch (InterruptedException ignored) {
        }
        return handler;
    }

    @Override
    public void run() {
        // The looper must be prepared before a Handler can be bound to it.
        Looper.prepare();
        handler = new Handler(Looper.myLooper(), msg -> {
            if (msg.what == DECODE) {
                Result result = decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                if (resultHandler != null) {
                    // A null result is sent as DECODE_FAILED with a null obj.
                    Message.obtain(resultHandler, result != null ? CaptureActivityHandler.DECODE_SUCCEEDED
                            : CaptureActivityHandler.DECODE_FAILED, result).sendToTarget();
                }
            } else if (msg.what == QUIT) {
                // quit drops any queued DECODE messages, Looper.loop returns and the thread ends.
                Looper.myLooper().quit();
            }
            return true;
        });
        handlerLatch.countDown();
        Looper.loop();
    }

    /**
     * 解码一帧预览数据（只用 Y 平面）。相机帧是横向的，先顺时针转 90° 成竖屏再解码整帧。
     *
     * @return 识别结果，没有识别到返回 null
     */
    public synchronized Result decode(byte[] data, int width, int height) {
        // Only the first width * height bytes, the luminance plane, are read; shorter buffers or
        // non-positive sizes count as no result. The method is synchronized because the single
        // reader is shared by every caller.
        if (data == null || width <= 0 || height <= 0 || data.length < width * height) {
            return null;
        }
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixel (x, y) lands at row x, column height - 1 - y of an image height wide: for
                // width 4 and height 2, (0, 0) goes to index 1 and (3, 1) to index 6.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // Width and height are swapped because the rotated image is height pixels wide and width
        // tall; the crop covers the whole frame without mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width,
                0, 0, height, width, false);
        try {
            // decodeWithState keeps the hints set in the constructor instead of clearing them as
            // decode(BinaryBitmap) does.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // Not found, checksum and format errors are all ReaderException and are reported as a
            // failed frame.
            return null;
        } finally {
            // Clears reader state so nothing carries over to the next frame.
            reader.reset();
        }
    }
}
