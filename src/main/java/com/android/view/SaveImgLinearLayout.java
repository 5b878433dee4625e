/*
 * Builds one long image by stacking three views, a top part, a center part and a bottom part, in a
 * bitmap as wide as the screen. Construction measures and lays out each part off screen and
 * records its size; the center height is read later through post, so startDraw should run after
 * that callback. draw allocates a bitmap tall enough for all three heights, renders each part into
 * its own bitmap, stretches it to the screen width and draws it at the running y offset.
 */
package com.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.control.tool.Util;

/**
 * 自动长截图专用LinearLayout（不支持滚动）
 */
public class SaveImgLinearLayout extends LinearLayout {


    private View rootView;

    private Context context;

    private ImageView imgTop;//上部分view

    private ImageView imgCenter;//中间部分view

    private LinearLayout llBottom;//底部view

    private Listener listener;//保存回调

    //图片边距
    private int picMargin;
    //图片宽度
    private int longPictureWidth;
    //各部分的宽高
    private int widthTop = 0, heightTop = 0, widthContent = 0, heightContent = 0, widthBottom = 0, heightBottom = 0;

    public interface Listener{
        void onSuccess(String imgPath);
        void onFail();
    }

    public void setListener(Listener listener){
        this.listener = listener;
    }

    public SaveImgLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public SaveImgLinearLayout(Context context, View rootView) {
        super(context);
        this.rootView = rootView;
        init(context);
    }

    public SaveImgLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SaveImgLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        //获取长图宽度
        longPictureWidth = Util.getScreenWidth(context);
        picMargin = 40;
        initView();
    }


    private void initView(){
        layoutView(imgTop);
        layoutView(imgCenter);
        layoutView(llBottom);

        widthTop = imgTop.getMeasuredWidth();
        heightTop = imgTop.getMeasuredHeight();

        widthContent = imgCenter.getMeasuredWidth();
        // The center height is read only after the view's next layout pass; until then it is 0, so
        // draw skips the center part and places the bottom part directly below the top.
        imgCenter.post(new Runnable() {
            @Override
            public void run() {
                heightContent = imgCenter.getHeight();
            }
        });

        widthBottom = llBottom.getMeasuredWidth();
        heightBottom = llBottom.getMeasuredHeight();
    }

    /**
     * 对控件进行layout操作。
     * @param view 目标控件。
     */
    private void layoutView(View view) {

        // Measures at exactly the screen width and at most a very large height, so a part gets its
        // full content height instead of being cut to the screen; it is then laid out at that
        // measured size so its later draw covers all of it.
        int viewWidth = Util.getScreenWidth(context);
        int viewHeight = Util.getScreenHeight(context);
        view.layout(0, 0, viewWidth, viewHeight);
        int mWidth = View.MeasureSpec.makeMeasureSpec(viewWidth,
                View.MeasureSpec.EXACTLY);
        int mHeight = View.MeasureSpec.makeMeasureSpec(
                 (1 << 29) - 1,
                View.MeasureSpec.AT_MOST);
        view.measure(mWidth, mHeight);
        view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
    }


    /**
     * 开始绘制
     */
    public void startDraw(){
        draw();
    }

    private void draw() {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap shareNewImg = null;
        try {
            // The long image is the three parts stacked, at screen width. If creating it runs out of
            // memory, it is retried in RGB_565, which uses half the bytes per pixel: for
            // 1080×5000 that is about 10.8MB instead of 21.6MB.
            shareNewImg = Bitmap.createBitmap(longPictureWidth, heightTop + heightContent + heightBottom, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            config = Bitmap.Config.RGB_565;
            shareNewImg = Bitmap.createBitmap(longPictureWidth, heightTop + heightContent + heightBottom, config);
        }

        Canvas canvas = new Canvas(shareNewImg);
        // White is painted first, so transparent areas of any part come out white.
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);


        // Nothing is drawn when no part has a positive size.
        if (widthTop <= 0 && heightTop <= 0 && widthContent <= 0 && heightContent <= 0 && widthBottom <= 0 && heightBottom <= 0) {
            return;
        }

        // Each part is drawn only if both of its sizes are positive. Example: heights 200, 1500
        // and 300 put the parts at y = 0, 200 and 1700 in a 2000px image.
        if (widthTop > 0 && heightTop > 0) {
            canvas.drawBitmap(getLinearLayoutBitmap(imgTop,widthTop,heightTop), 0, 0, paint);
        }
        if (widthContent > 0 && heightContent > 0) {
            canvas.drawBitmap(getLinearLayoutBitmap(imgCenter,widthContent,heightContent), 0, heightTop, paint);
        }
        if (widthBottom > 0 && heightBottom > 0) {
            canvas.drawBitmap(getLinearLayoutBitmap(llBottom,widthBottom,heightBottom), 0, heightTop + heightContent, paint);
        }

        canvas.save();
    }

    /**
     * 获取控件的bitmap对象。
     *
     * @param view  组成长图的view对象。
     * @param widthTop 控件宽度
     * @param heightTop 控件高度
     */
    private Bitmap getLinearLayoutBitmap(View view, int widthTop, int heightTop) {
        // The part is drawn at its own measured size, then only its width is stretched; its height
        // stays the same.
        Bitmap bitmap = Bitmap.createBitmap(widthTop, heightTop, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        //将图片的宽度拉伸到和长图一样的宽度
        bitmap = resizeImage(bitmap, longPictureWidth, heightTop);
        return bitmap;
    }

    /**
     * Scales by separate X and Y factors. Example: a 540 by 200 bitmap resized to 1080 by 200
     * gives factors 2.0 and 1.0. The input bitmap is recycled, so callers must use only the
     * returned one; null input returns null.
     */
    public Bitmap resizeImage(Bitmap bitmap, int w, int h)
    {
        Bitmap BitmapOrg = bitmap;
        if(BitmapOrg==null){
            return null;
        }
        int height = BitmapOrg.getHeight();
        int width = BitmapOrg.getWidth();
        int newWidth = w;
        int newHeight = h;

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap resizedBitmap = Bitmap.createBitmap(BitmapOrg, 0, 0, width,height, matrix, false);
        if(!BitmapOrg.isRecycled()){
            BitmapOrg.recycle();
        }
        return resizedBitmap;
    }

    public void removeListener(){
        // Clears the stored callback.
        listener = null;
    }


}
