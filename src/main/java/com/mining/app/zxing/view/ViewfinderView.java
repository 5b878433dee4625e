/*
 * Draws the scanning overlay: a translucent mask outside a centered square, corner marks, a scan
 * line that steps down the square each frame, and a hint line below it. The square is recomputed
 * from the view size on every draw. onDraw itself re-posts an invalidate of the square every 16
 * ms, so the animation runs for as long as the view keeps being drawn.
 */
package com.mining.app.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码取景框：框外半透明遮罩、四角标记和上下移动的扫描线。
 */
public final class ViewfinderView extends View {
    /**
     * About 60 redraws per second.
     */
    private static final long ANIMATION_DELAY = 16L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = 0xFF26C6DA;
    private static final int HINT_COLOR = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final float density;
    private int scanLineTop = -1;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * 取景框：宽度 65% 的正方形，居中略偏上
     */
    private Rect getFrame() {
        int width = getWidth();
        int height = getHeight();
        // At 1080 x 1920 and density 3, size is 702, left 189 and top (1920 - 702) / 2 - 120 =
        // 489, giving 189, 489 to 891, 1191.
        int size = (int) (Math.min(width, height) * 0.65f);
        int left = (width - size) / 2;
        // Clamped at 0 so the square is never pushed above the view on short layouts.
        int top = Math.max(0, (height - size) / 2 - (int) (40 * density));
        frame.set(left, top, left + size, top + size);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getFrame();
        // Before layout the size is 0, so nothing is drawn and no redraw is posted.
        if (frame.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        paint.setColor(MASK_COLOR);
        // Four bands, above, left, right and below, leave only the square unmasked.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        int cornerLength = (int) (20 * density);
        int cornerWidth = (int) (3 * density);
        paint.setColor(CORNER_COLOR);
        // Each corner is a horizontal and a vertical bar, cornerLength long and cornerWidth thick,
        // drawn inside the square.
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // 扫描线从框顶移到框底后回到框顶
        if (scanLineTop < frame.top || scanLineTop > frame.bottom - cornerWidth) {
            scanLineTop = frame.top;
        }
        // Uses the corner paint color, inset by the corner thickness, 2 dp tall.
        canvas.drawRect(frame.left + cornerWidth, scanLineTop, frame.right - cornerWidth, scanLineTop + 2 * density, paint);
        // Moves 2 dp per frame: at density 3 a 702 px square takes about 116 frames, close to 1.9
        // s per sweep.
        scanLineTop += (int) (2 * density);

        paint.setColor(HINT_COLOR);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("将二维码/条码放入框内，即可自动扫描", width / 2f, frame.bottom + 30 * density, paint);

        // This posted redraw is what keeps the scan line moving.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    public void drawViewfinder() {
        invalidate();
    }
}
