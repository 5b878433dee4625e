/*
 * An ImageView that always draws through a matrix made of two parts: mBaseMatrix fits the drawable
 * centered in the padded view, and mSuppMatrix holds the user's zoom and pan. A change of size or
 * drawable rebuilds the base and clears the zoom. Pinch and double tap scale mSuppMatrix around
 * the finger, and drag translates it. Every change then goes through applyMatrix, which pulls the
 * image back inside the view before setting the combined matrix. getDisplayRect maps the drawable
 * bounds through both matrices and serves clamping, tap fractions and canScrollHorizontally.
 */
package com.android.view.simpletouchimageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放查看的图片：图片先居中完整显示，双指缩放（1~3倍）、双击放大/还原、放大后拖动；
 * 单击回调 {@link OnPhotoTapListener}，长按触发OnLongClickListener。
 * 另记录图片地址和在列表中的位置，供ViewPager适配器判断页面是否变化
 */
@SuppressLint("AppCompatCustomView")
public class MyPhotoView extends ImageView {
    /**
     * Zoom levels relative to the fitted size, because getScale reads only mSuppMatrix; 1 means
     * fitted.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Scratch objects reused on every gesture; getDisplayRect returns the shared mDisplayRect, so
     * its values must be read before the next call.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;
    private String url;
    private int position;

    public MyPhotoView(Context context) {
        this(context, null);
    }

    public MyPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calls super because the override below ignores every scale type.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // A step is allowed only if it does not go further past a limit: at the maximum
                // only shrinking works, at the minimum only growing.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
                    // Clamps so the result lands exactly on a limit; e.g. scale 2.8 with factor
                    // 1.2 becomes factor 3/2.8, about 1.07.
                    factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, factor));
                    mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A pinch also produces scroll events; ignoring them keeps the image from drifting
                // under the fingers.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x the tap zooms to 2x; at or above it (the 0.01 absorbs float error) it
                // returns to 1x, e.g. from 3x by factor 1/3.
                float target = getScale() < MID_SCALE - 0.01f ? MID_SCALE : MIN_SCALE;
                float factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPhotoTapListener != null) {
                    RectF rect = getDisplayRect();
                    // Fractions of the displayed image: 0 at its left or top edge, 1 at its right
                    // or bottom edge, and outside 0–1 for taps beside the image; with no drawable
                    // both are 0.
                    float x = rect.width() > 0 ? (e.getX() - rect.left) / rect.width() : 0;
                    float y = rect.height() > 0 ? (e.getY() - rect.top) / rect.height() : 0;
                    mPhotoTapListener.onPhotoTap(MyPhotoView.this, x, y);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Forwarded so a normal OnLongClickListener still works, since onTouchEvent never
                // passes events to ImageView's own handling.
                performLongClick();
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** 缩放只由手势控制，固定为MATRIX */
    @Override
    public void setScaleType(ScaleType scaleType) {
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView的构造方法可能先于字段初始化调用本方法
        if (mBaseMatrix != null) {
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size changes the fit, so the base is recomputed and any zoom is discarded.
        updateBaseMatrix();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Always returns true, so the detectors receive the whole gesture from the down event on.
        return true;
    }

    /** 放大后还能向该方向拖动时返回true，ViewPager据此不翻页 */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getDisplayRect();
        if (direction < 0) {
            // One pixel of slack keeps rounding from blocking page swipes when the image edge sits
            // at the view edge.
            return rect.left < -1;
        }
        return rect.right > getWidth() + 1;
    }

    private float getScale() {
        mSuppMatrix.getValues(mValues);
        // Scaling is always uniform, so the X scale entry is the user zoom; the base fit is not
        // included.
        return mValues[Matrix.MSCALE_X];
    }

    /** 按视图大小居中完整显示，并清除缩放 */
    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // If the view has no size yet or the drawable has no intrinsic size, the base stays
        // identity and applyMatrix only centers it.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        mDrawMatrix.set(mBaseMatrix);
        // Base first, then the user's changes, so zoom and pan act in view pixels.
        mDrawMatrix.postConcat(mSuppMatrix);
        if (d == null) {
            mDisplayRect.setEmpty();
        } else {
            mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mDrawMatrix.mapRect(mDisplayRect);
        }
        return mDisplayRect;
    }

    /** 限制拖动范围：图片小于视图时居中，大于时边缘不离开视图，再应用矩阵 */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0;
        float dy = 0;
        // On each axis an image smaller than the view is centered, and a larger one has any gap at
        // an edge closed. Example: view 1000 and image 800 at left 50 shift by 50 to left 100.
        if (rect.width() <= vw) {
            dx = (vw - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < vw) {
            dx = vw - rect.right;
        }
        if (rect.height() <= vh) {
            dy = (vh - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < vh) {
            dy = vh - rect.bottom;
        }
        // The correction goes into mSuppMatrix, so it carries into the next gesture.
        mSuppMatrix.postTranslate(dx, dy);
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }

    public interface OnPhotoTapListener {
        /**
         * @param x 点击位置在图片宽度上的比例
         * @param y 点击位置在图片高度上的比例
         */
        void onPhotoTap(ImageView view, float x, float y);
    }
}
