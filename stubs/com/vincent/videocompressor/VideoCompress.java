// Stand-in for VideoCompressor (not served by any registry). No video encoder is bundled: the
// source video is copied to the destination unchanged, off the main thread, and the listener is
// called on the main thread (onFail if the copy fails).
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            boolean ok = true;
            try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
                long total = new File(srcPath).length();
                long done = 0;
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Progress here is bytes copied out of the file's length, so a length of 0
                    // posts none; the library reports how far the re-encoding has got.
                    if (total > 0) {
                        float percent = Math.min(100f, done * 100f / total);
                        main.post(() -> listener.onProgress(percent));
                    }
                }
            } catch (IOException e) {
                ok = false;
            }
            main.post(ok ? listener::onSuccess : listener::onFail);
        }).start();
    }
}
