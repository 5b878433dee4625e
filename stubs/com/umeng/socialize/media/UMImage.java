// Stand-in for Umeng share (not served by any registry): an image to share, from a URL, a
// resource or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle {SCALE, QUALITY}

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private String url;
    private int resId;
    private Bitmap bitmap;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    /**
     * The context is ignored and the resource is only kept, never decoded as Umeng's image would
     * decode it.
     */
    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
