/*
 * Draws a bitmap image scaled to the view's width as a stack of horizontal strips cut from the
 * source. onDraw derives a scale, cuts the bitmap into strips whose scaled height is at most
 * tileHeight, caches them for that source bitmap, and draws them from top to bottom. setWH and
 * setImageDrawable clear the cache so the next draw cuts the strips again. Drawables that are not
 * bitmaps, and the case where no strip height is set, fall back to normal ImageView drawing.
 */
package com.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示长图的ImageView：图片按宽度铺满视图，切成不高于 {@link #setWH} 高度的横条分别绘制，
 * 避免单张过大的位图超出绘制上限。非位图的图片按普通ImageView绘制
 */
@SuppressLint("AppCompatCustomView")
public class LargeImageView extends ImageView {
    /**
     * Used only as a fallback width while the view has no width of its own.
     */
    private int tileWidth;
    private int tileHeight;
    /** 原图到视图的缩放比例，视图尚无宽度时使用 */
    private float minScale = 1f;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<Bitmap> mTiles = new ArrayList<>();
    private final Rect mDst = new Rect();
    /**
     * The bitmap the cached strips were cut from; an identity check against it detects a new
     * image.
     */
    private Bitmap mTiledSource;

    public LargeImageView(Context context) {
        super(context);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param w 横条宽度（px）
     * @param h 横条最大高度（px）
     */
    public void setWH(int w, int h) {
        tileWidth = w;
        tileHeight = h;
        clearTiles();
        invalidate();
    }

    public void setMinScale(float scale) {
        if (scale > 0) {
            minScale = scale;
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        clearTiles();
        super.setImageDrawable(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable d = getDrawable();
        Bitmap bitmap = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        if (bitmap == null || bitmap.isRecycled() || tileHeight <= 0) {
            super.onDraw(canvas);
            return;
        }
        int width = getWidth() > 0 ? getWidth() : tileWidth;
        // The width falls back from the view's width to tileWidth, and uses minScale only when
        // both are zero.
        float scale = width > 0 ? (float) width / bitmap.getWidth() : minScale;
        if (mTiledSource != bitmap) {
            clearTiles();
            // Example: tileHeight 2000 and scale 0.5 give 4000 source rows per strip, each drawn
            // 2000px tall; max(1) keeps the step positive when the scale is very large.
            int rows = Math.max(1, (int) (tileHeight / scale));
            for (int y = 0; y < bitmap.getHeight(); y += rows) {
                // The last strip takes only the rows that are left, so 9000 rows cut in steps of
                // 4000 give strips of 4000, 4000 and 1000.
                mTiles.add(Bitmap.createBitmap(bitmap, 0, y, bitmap.getWidth(), Math.min(rows, bitmap.getHeight() - y)));
            }
            mTiledSource = bitmap;
        }
        float top = 0;
        for (Bitmap tile : mTiles) {
            float bottom = top + tile.getHeight() * scale;
            // Strip edges are rounded from a running float top, so no gaps or overlaps build up
            // between strips.
            mDst.set(0, Math.round(top), Math.round(bitmap.getWidth() * scale), Math.round(bottom));
            canvas.drawBitmap(tile, null, mDst, mPaint);
            top = bottom;
        }
    }

    private void clearTiles() {
        // ImageView的构造方法可能先于字段初始化调用setImageDrawable
        if (mTiles == null) return;
        mTiles.clear();
        mTiledSource = null;
    }
}
