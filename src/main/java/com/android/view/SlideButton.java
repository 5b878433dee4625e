/*
 * Draws a slide-to-confirm bar: a light rounded track, a teal rounded bar from the left edge to
 * circle_x, and an arrow or check bitmap near the bar's right end. Touch input drags circle_x
 * between a start and an end stop. On release, a Scroller animates it to one stop or the other,
 * depending on a threshold, and computeScroll copies the scroller position back into circle_x each
 * frame. The listener hears when a touch starts and ends and, after a drag, gets the new checked
 * state with the position stored through setCurrPosition. An optional TextView is hidden while the
 * bar is checked or dragged and shown otherwise.
 */
package com.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;
import android.widget.TextView;

import com.android.daowaymerchant.R;

public class SlideButton extends View {
    /**
     * Default height in dp, used when the height spec is AT_MOST.
     */
    public static final int VIEW_HEIGHT = 22;
    private SlideButtonOnCheckedListener mListener;
    private RectF mRectF;
    private Paint mPaint;
    private Scroller mScroller;
    private boolean isChecked = false, isMove;
    /**
     * circle_x is the right edge of the teal bar and drives both drawing and touch handling; preX
     * is the x of the last ACTION_DOWN.
     */
    private float circleEndX, circleStartX, strokeCircleRadius, circle_x, preX = 0;
    private int view_height_int, mHeight, mWidth, strokeNoCheckedSolidColor_int, circleChecked_int;
    private int centerX, img_offset_x, img_offset_y, currPosition;
    /**
     * Static, so all instances share the value last set by any instance's onSizeChanged (width /
     * 100).
     */
    private static int MOVE_DISTANCE = 50;
    private Bitmap bmp_1, bmp_2;
    private TextView textView;

    public SlideButton(Context context) {
        super(context);
        init(context);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SlideButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 添加自定义监听器
     */
    public interface SlideButtonOnCheckedListener {
        void onCheckedChangeListener(int position, boolean ischeck);
        void onButtonTouch(boolean isTouch);
    }

    public void setOnCheckedListener(SlideButtonOnCheckedListener listener) {
        this.mListener = listener;
    }

    /**
     * Jumps without animation and does not call the listener. Before the first layout both stops
     * are 0, but onSizeChanged sets circle_x again from isChecked. postInvalidate lets this run
     * off the UI thread.
     */
    public void setChecked(boolean isCheck) {
        if (isCheck) {
            circle_x = circleEndX;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        } else {
            circle_x = circleStartX;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
        }
        this.isChecked = isCheck;
        postInvalidate();
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public int getCurrPosition() {
        return currPosition;
    }

    public void setCurrPosition(int currPosition) {
        this.currPosition = currPosition;
    }

    private void init(Context context) {
        setEnabled(true);
        // Being clickable makes super.onTouchEvent consume ACTION_DOWN, so MOVE and UP events keep
        // reaching this view.
        setClickable(true);
        mPaint = new Paint();

        mScroller = new Scroller(context);
        view_height_int = dip2px(context, VIEW_HEIGHT);
        strokeNoCheckedSolidColor_int = Color.parseColor("#F5F5F5");
        circleChecked_int = Color.parseColor("#4BBECE");
        bmp_1 = BitmapFactory.decodeResource(getResources(), R.mipmap.img_order_list_slide_arrow);
        bmp_2 = BitmapFactory.decodeResource(getResources(), R.mipmap.img_order_list_slide_gou);
        mRectF = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Example at density 3: 22 dp gives a height of 66 px, and an AT_MOST width becomes 132
        // px; EXACTLY specs keep their sizes.
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = view_height_int;
        }
        if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = heightSize * 2;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        MOVE_DISTANCE = w/100;
        strokeCircleRadius = dip2px(getContext(), 5);
        circleStartX = dip2px(getContext(), 60);
        // The end stop is the full width, so a checked bar covers the whole track.
        circleEndX = mWidth;
        if (isChecked) {
            circle_x = circleEndX;
        } else {
            circle_x = circleStartX;
        }
        img_offset_x = dip2px(getContext(), 42);
        img_offset_y = dip2px(getContext(), 12);
        // Snap threshold, one view-height from the right edge: with width 1000 and height 66, a
        // release at 934 or beyond animates to checked, and anything less animates back to the
        // start.
        centerX = mWidth - mHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRect(canvas);
        drawCircle(canvas);
    }

    private void drawRect(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(strokeNoCheckedSolidColor_int);
        mRectF.set(0, 0, mWidth, mHeight);
        canvas.drawRoundRect(mRectF, strokeCircleRadius, strokeCircleRadius, mPaint);
    }

    private void drawCircle(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mRectF.set(0, 0, circle_x, mHeight);
        mPaint.setColor(circleChecked_int);
        canvas.drawRoundRect(mRectF, strokeCircleRadius, strokeCircleRadius, mPaint);
        if (isChecked) {
            // The bitmap sits 42 dp left of the bar's right edge and 12 dp from the top, so it
            // travels with the bar.
            canvas.drawBitmap(bmp_2, circle_x - img_offset_x, img_offset_y, mPaint);
        } else {
            canvas.drawBitmap(bmp_1, circle_x - img_offset_x, img_offset_y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mListener != null) {
                    mListener.onButtonTouch(true);
                }
                preX = event.getX();
                isMove = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Only a drag that began on the teal bar moves it.
                if (preX <= circle_x) {
                    float currX = event.getX();
                    // The finger must move more than MOVE_DISTANCE from the down point before the
                    // bar follows it. The bar is then clamped to the two stops, and only reaching
                    // a stop changes isChecked here.
                    if (Math.abs(currX - preX) > MOVE_DISTANCE) {
                        isMove = true;
                        if (currX < circleStartX) {
                            circle_x = circleStartX;
                            isChecked = false;
                        } else if (currX > circleEndX) {
                            circle_x = circleEndX;
                            isChecked = true;
                        } else {
                            circle_x = currX;
                        }
                        invalidate();
                        if (textView != null) {
                            textView.setVisibility(View.GONE);
                        }
                    } else {
                        if (textView != null) {
                            textView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // A tap without a drag changes nothing and does not call onCheckedChangeListener;
                // after a drag it is called even if the state ends where it began.
                if (isMove) {
                    float offsetX = circleEndX - circle_x;
                    if (circle_x >= centerX) {
                        // Scrolls over 500 ms from the current x toward the end stop;
                        // computeScroll applies each step.
                        mScroller.startScroll((int) circle_x, 0, (int) offsetX, 0, 500);
                        isChecked = true;
                        if (textView != null) {
                            textView.setVisibility(View.GONE);
                        }
                    } else {
                        mScroller.startScroll((int) circle_x, 0, (int) (circleStartX - circle_x), 0, 500);
                        isChecked = false;
                        if (textView != null) {
                            textView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (mListener != null) {
                        mListener.onCheckedChangeListener(currPosition, isChecked);
                    }
                }
                invalidate();
                if (mListener != null) {
                    mListener.onButtonTouch(false);
                }
                break;
            // Cancel only reports that the touch ended; the bar stays where the drag left it and
            // no scroll starts.
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onButtonTouch(false);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // Called by the framework during drawing; while the scroller runs, each call copies its x
        // into circle_x and requests another frame, which keeps the animation going.
        if (mScroller.computeScrollOffset()) {
            circle_x = mScroller.getCurrX();
            invalidate();
        }
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, so
        // 14 px.
        return (int) (dipValue * scale + 0.5f);
    }
}
