/*
 * Range slider with two thumb bitmaps over a horizontal track. Values from minValue to maxValue
 * map linearly onto pixels from lineStart to lineEnd. Thumb pixel positions (slideLowX, slideBigX)
 * and their values (currMinRange, currMaxRange) are kept in step. Measuring sets the track ends
 * and places the thumbs from the stored values. Touches move the thumbs, and updateRange turns
 * positions back into values for the listener. On release, the dragged thumb snaps to the pixel of
 * its rounded value.
 */
package com.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.daowaymerchant.R;

public class DoubleSlideSeekBar extends View {

    private Paint linePaint;
    private Bitmap bitmapLow;
    private Bitmap bitmapBig;
    private int minValue;
    private int maxValue;
    private Paint bitmapPaint;
    //滑块宽度
    private int bitmapWidth;
    //滑块高度
    private int bitmapHeight;

    private int lineStart;
    private int lineEnd;
    /**
     * At most one of these is true: ACTION_DOWN sets one, a crossing drag swaps them, and
     * ACTION_UP or ACTION_CANCEL clears both.
     */
    private boolean isLowerMoving;
    private boolean isUpperMoving;
    /**
     * When false the left thumb is neither drawn nor grabbed, and the right thumb may not go below
     * limitMinValue.
     */
    private boolean isShowLeft = true;
    //轮动在画布坐标y
    private int lineY;
    //滑块x坐标
    private int slideLowX;
    private int slideBigX;
    //左右label间隙距离
    private int innerPadding;
    //画布不滑动的颜色
    private int lineBGColor;
    //画布 可滑动范围颜色
    private int inColor;
    //线条高度
    private int lineHeight;
    /**
     * Values kept as floats; they are rounded half up only when reported.
     */
    private float currMinRange;
    private float currMaxRange;
    /**
     * Lowest value the right thumb may reach while the left thumb is hidden.
     */
    private float limitMinValue = 1f;
    private RectF rectLine;

    public DoubleSlideSeekBar(Context context) {
        this(context, null);
        init();

    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();

    }

    /**
     * Default attributes: black selected band, yellow track, 10dp line height, 15dp side padding
     * and a 0 to 100 range.
     */
    public DoubleSlideSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DoubleSlideSeekBar, defStyle, 0);
        inColor = ta.getColor(R.styleable.DoubleSlideSeekBar_dssInColor, Color.BLACK);
        lineHeight = (int) ta.getDimension(R.styleable.DoubleSlideSeekBar_dssLineHeight, dip2px(getContext(), 10));
        innerPadding = (int) ta.getDimension(R.styleable.DoubleSlideSeekBar_dssInnerPadding, dip2px(getContext(), 15));
        lineBGColor = ta.getColor(R.styleable.DoubleSlideSeekBar_dssOutColor, Color.YELLOW);
        bitmapLow = BitmapFactory.decodeResource(getResources(), ta.getResourceId(R.styleable.DoubleSlideSeekBar_dssImageLow, R.mipmap.img_tech_filter_slide_icon));
        bitmapBig = BitmapFactory.decodeResource(getResources(), ta.getResourceId(R.styleable.DoubleSlideSeekBar_dssImageBig, R.mipmap.img_tech_filter_slide_icon));
        maxValue = ta.getInteger(R.styleable.DoubleSlideSeekBar_dssMaxValue, 100);
        minValue = ta.getInteger(R.styleable.DoubleSlideSeekBar_dssMinValue, 0);
        ta.recycle();
        init();
    }

    /**
     * Falls back to the default icon if either bitmap is null; both thumb size fields come from
     * bitmapLow alone. Before layout getWidth() is 0, so the track ends set here are replaced in
     * getMyMeasureWidth.
     */
    private void init() {
        if (bitmapLow == null) {
            bitmapLow = BitmapFactory.decodeResource(getResources(), R.mipmap.img_tech_filter_slide_icon);
        }
        if (bitmapBig == null) {
            bitmapBig = BitmapFactory.decodeResource(getResources(), R.mipmap.img_tech_filter_slide_icon);
        }
        bitmapHeight = bitmapLow.getHeight();
        bitmapWidth = bitmapLow.getWidth();
        slideLowX = lineStart;
        slideBigX = lineEnd;
        currMinRange = minValue;
        currMaxRange = maxValue;
        lineY = dip2px(getContext(), 15);

        int leftPadding = innerPadding;
        int rightPadding = innerPadding;
        lineEnd = getWidth() - rightPadding;
        lineStart = leftPadding;
        slideBigX = lineEnd;
        slideLowX = lineStart;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getMyMeasureWidth(widthMeasureSpec), getMyMeasureHeight(heightMeasureSpec));
    }

    /**
     * @param measureSpec
     */
    private int getMyMeasureHeight(int measureSpec) {
        // The view is the thumb height plus 5dp tall; an exact spec is used only if it is larger.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int mHeight = bitmapHeight;
        if (specMode == MeasureSpec.EXACTLY) {
            mHeight = Math.max(specSize, (mHeight + dip2px(getContext(), 5)));
        } else {
            mHeight += dip2px(getContext(), 5);
        }
        return mHeight;
    }

    /**
     * @param measureSpec
     */
    private int getMyMeasureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // The minimum width is both paddings plus two thumb widths, e.g. padding 15 and thumb 20
        // give 70. EXACTLY takes the larger of spec and 70; other modes take the smaller.
        int mWidth = innerPadding;
        if (specMode == MeasureSpec.EXACTLY) {
            mWidth = Math.max(specSize, (mWidth + bitmapWidth * 2 + mWidth));
        } else {
            mWidth = Math.min(specSize, (mWidth + bitmapWidth * 2 + mWidth));
        }

        int leftPadding = innerPadding;
        int rightPadding = innerPadding;
        // Every measure pass places both thumbs at the current min and max values on the new track.
        lineEnd = mWidth - rightPadding;
        lineStart = leftPadding;
        // The value-to-pixel mapping: with range 0 to 100 and track 15 to 300, value 40 gives 40 *
        // 285 / 100 + 15 = 129.
        slideBigX = (int) ((currMaxRange - minValue) * (lineEnd - lineStart) / (maxValue - (float) minValue) + lineStart);
        slideLowX = (int) ((currMinRange - minValue) * (lineEnd - lineStart) / (maxValue - (float) minValue) + lineStart);

        return mWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (linePaint == null) {
            linePaint = new Paint();
        }
        linePaint.setAntiAlias(true);
        // The track is stroked at three quarters of the line height with round caps. Its ends are
        // inset by half the line height so the caps stay near lineStart and lineEnd.
        linePaint.setStrokeWidth(lineHeight * 0.75f);
        linePaint.setColor(lineBGColor);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(lineStart + (lineHeight / 2f), lineY, lineEnd - (lineHeight / 2f), lineY, linePaint);

        if (rectLine == null) {
            rectLine = new RectF();
        }
        // The selected band runs between the two thumb centres at full line height, with corners
        // of half that height.
        rectLine.set(slideLowX, lineY - (lineHeight / 2f), slideBigX, lineY + (lineHeight / 2f));
        linePaint.setStrokeWidth(lineHeight);
        linePaint.setColor(inColor);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawRoundRect(rectLine, lineHeight / 2f, lineHeight / 2f, linePaint);


        if (bitmapPaint == null) {
            bitmapPaint = new Paint();
        }
        if (isShowLeft) {
            // Each thumb is centred horizontally on its x position, with its top at a third of
            // lineY.
            canvas.drawBitmap(bitmapLow, slideLowX - (bitmapWidth) / 2f, lineY / 3f, bitmapPaint);
        }
        canvas.drawBitmap(bitmapBig, slideBigX - (bitmapWidth) / 2f, lineY / 3f, bitmapPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent etv) {
        // The listener sees every raw event before this view handles it.
        if (onRangeListener != null) {
            onRangeListener.onTouchEvent(etv);
        }
        float x = etv.getX();
        float y = etv.getY();
        switch (etv.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (Math.abs(y - lineY) > 0)                     //Y坐标范围判断
                {
                    // A press within one bitmap width of a thumb centre grabs that thumb; the low
                    // thumb is tested first, so it wins where the two overlap.
                    // requestDisallowInterceptTouchEvent keeps a scrolling parent from taking the
                    // drag.
                    if (isShowLeft && Math.abs(x - slideLowX) < bitmapWidth) {
                        isLowerMoving = true;    //判断zoom1管理的滑块是否按下
                        getParent().requestDisallowInterceptTouchEvent(true);                  //告诉父控件不要截断
                    } else if (Math.abs(x - slideBigX) < bitmapWidth) {
                        isUpperMoving = true;    //判断zoom2管理的滑块是否按下
                        getParent().requestDisallowInterceptTouchEvent(true);                  //告诉父控件不要截断
                    } else if (x >= lineStart && x < slideBigX && x <= lineEnd / 2f) {
                        isLowerMoving = true;    //滑动zoom1管理的滑块
                        getParent().requestDisallowInterceptTouchEvent(true);                  //告诉父控件不要截断
                        slideLowX = (int) x;

                        updateRange();

                        postInvalidate();
                    } else if (x <= lineEnd && x > slideLowX && x >= lineEnd / 2f) {
                        isUpperMoving = true;    //滑动zoom2管理的滑块
                        getParent().requestDisallowInterceptTouchEvent(true);                  //告诉父控件不要截断
                        slideBigX = (int) x;

                        updateRange();

                        postInvalidate();
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (isLowerMoving) {
                    // Moves outside the track are ignored, so the thumb stays at its last position
                    // inside it.
                    if (x <= lineEnd && x >= lineStart) {
                        slideLowX = (int) x;
                        // If the low thumb passes the big one, they trade places and the drag
                        // continues as the upper thumb. Low at 100 dragged to 150 past big at 120
                        // leaves low at 120 and big at 150.
                        if (slideLowX > slideBigX) {
                            slideLowX = slideBigX;
                            slideBigX = (int) x;
                            isLowerMoving = false;
                            isUpperMoving = true;
                        }

                        updateRange();

                        postInvalidate();


                    }
                } else if (isUpperMoving && x <= lineEnd && x >= lineStart) {
                    slideBigX = (int) x;

                    //增加最小值限制
                    if (!isShowLeft) {

                        // With range 0 to 100 and track 15 to 300, a position worth less than 1
                        // snaps to value 1, which is x = (int) (1 * 285 / 100 + 15) = 17.
                        float tmpRange = computRange(slideBigX);
                        if (tmpRange < limitMinValue) {
                            float tmpValue = (int) (limitMinValue + 0.5f);
                            slideBigX = (int) ((tmpValue - minValue) * (lineEnd - lineStart) / (maxValue - (float) minValue) + lineStart);
                        }

                    } else if (slideBigX < slideLowX) {
                        slideBigX = slideLowX;
                        slideLowX = (int) x;
                        isUpperMoving = false;
                        isLowerMoving = true;
                    }

                    updateRange();

                    postInvalidate();


                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets the parent intercept touches again. The snap must run before the flags are
                // cleared, because changeToRulerScale uses them to pick which thumb to snap.
                getParent().requestDisallowInterceptTouchEvent(false);
                changeToRulerScale();

                isUpperMoving = false;
                isLowerMoving = false;
                break;
        }
        super.onTouchEvent(etv);
        // Always claims the event, so the view keeps getting the rest of the gesture.
        return true;
    }

    /***
     * 将位置转换为刻度值并重绘
     */
    private void changeToRulerScale() {
        // Snaps only the thumb being dragged. currMinRange 39.6 rounds to 40, so x becomes 40 *
        // 285 / 100 + 15 = 129. The stored float stays 39.6, but the getters round it the same
        // way.
        if (isLowerMoving) {
            slideLowX = (int) (((int) (currMinRange + 0.5f) - minValue) * (lineEnd - lineStart)
                    / (maxValue - (float) minValue) + lineStart);
            postInvalidate();
        } else if (isUpperMoving) {
            slideBigX = (int) (((int) (currMaxRange + 0.5f) - minValue) * (lineEnd - lineStart)
                    / (maxValue - (float) minValue) + lineStart);
            postInvalidate();
        }
    }

    /***
     * 更新最大低点值
     */
    private void updateRange() {
        // Both values are recomputed from the current positions; the listener gets them rounded
        // half up.
        currMinRange = computRange(slideLowX);
        currMaxRange = computRange(slideBigX);
        if (onRangeListener != null) {
            onRangeListener.onRange((int) (currMinRange + 0.5f), (int) (currMaxRange + 0.5f));
        }
    }

    /***
     * 设置当前最小值和最大值
     *
     * @param lowValue
     * @param maxLowValue
     */
    public void setValue(float lowValue, float maxLowValue) {
        // Clamps the low value up to minValue and the high value down to maxValue, and swaps
        // reversed input, so setValue(80, 20) stores 20 and 80. Positions use the current track
        // ends. The next measure pass recomputes them from the stored values, so a call made
        // before layout still ends up in the right place.
        if (lowValue < minValue) {
            lowValue = minValue;
        }
        if (maxLowValue > maxValue) {
            maxLowValue = maxValue;
        }
        if (lowValue > maxLowValue) {
            float tmp = lowValue;
            lowValue = maxLowValue;
            maxLowValue = tmp;
        }
        slideLowX = (int) ((lowValue - minValue) * (lineEnd - lineStart) / (maxValue - (float) minValue) + lineStart);
        slideBigX = (int) ((maxLowValue - minValue) * (lineEnd - lineStart) / (maxValue - (float) minValue) + lineStart);

        currMinRange = lowValue;
        currMaxRange = maxLowValue;
        postInvalidate();
    }

    /***
     * 当前最小值
     *
     * @return
     */
    public int getMinValue() {
        // Rounds half up for values of 0 or more, e.g. 39.5 becomes 40.
        return (int) (currMinRange + 0.5f);
    }

    /***
     * (int) (currMaxRange+0.5f)
     * 当前最大值
     *
     * @return
     */
    public int getMaxValue() {
        return (int) (currMaxRange + 0.5f);
    }

    /***
     * 将X坐标计算实际值
     *
     * @param x
     * @return
     */
    private float computRange(float x) {
        try {
            // The inverse of the value-to-pixel mapping: with track 15 to 300 and range 0 to 100,
            // x 129 gives (129 - 15) * 100 / 285 = 40.
            float currValue = (x - lineStart) * (maxValue - minValue) / (float) (lineEnd - lineStart) + minValue;
            return currValue;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half up: at density 2.75, 15dp is 41.25 and becomes 41.
        return (int) (dpValue * scale + 0.5f);
    }

    private onRangeListener onRangeListener;

    public void setOnRangeListener(onRangeListener onRangeListener) {
        this.onRangeListener = onRangeListener;
    }

    /**
     * onRange is called with rounded values whenever a thumb moves by touch; onTouchEvent receives
     * every raw event the view gets.
     */
    public interface onRangeListener {
        void onRange(int min, int max);

        void onTouchEvent(MotionEvent mStartTouch);
    }
}
