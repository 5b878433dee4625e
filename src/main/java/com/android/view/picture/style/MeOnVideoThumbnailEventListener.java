/*
 * Creates a cover image for a chosen video. Glide decodes a frame as a bitmap, and onResourceReady
 * writes it as a JPEG into targetPath, then reports the video path together with the file path. A
 * failed load reports an empty path instead.
 */
package com.android.view.picture.style;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 选择视频后生成封面：用Glide取视频帧，压成JPEG存到targetPath目录，回调（视频路径, 封面路径）
 */
public class MeOnVideoThumbnailEventListener implements OnVideoThumbnailEventListener {
    private final String targetPath;

    public MeOnVideoThumbnailEventListener(String targetPath) {
        this.targetPath = targetPath;
    }

    @Override
    public void onVideoThumbnail(Context context, String videoPath, OnKeyValueResultCallbackListener call) {
        // sizeMultiplier 0.6 decodes the frame at 60% of its full size.
        Glide.with(context).asBitmap().sizeMultiplier(0.6f).load(videoPath).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                String result = null;
                // The millisecond timestamp keeps file names distinct between calls. targetPath
                // must be an existing directory, or opening the stream fails.
                File targetFile = new File(targetPath, "thumbnails_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream fos = new FileOutputStream(targetFile)) {
                    resource.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                    result = targetFile.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (call != null) {
                    call.onCallback(videoPath, result);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (call != null) {
                    call.onCallback(videoPath, "");
                }
            }
        });
    }
}
