/*
 * Turns an overscroll at the top of a ScrollView into a stretch of its header. While the scroll
 * position is 0, downward moves add half the finger distance to the header's layout height and
 * upward moves shrink it first. Release animates the extra height back to 0 and then restores the
 * original layout height. Scroll changes become a 0–255 alpha for the listener, and size changes
 * are reported through onSlideDwon and onSlideUp. An mHeaderHeight of -1 means no stretch is
 * active.
 */
package com.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 顶部大图可下拉拉伸的ScrollView。头部是内容的第一个子视图：滚到顶后继续下拉，头部随手指增高（阻力减半），
 * 松手后回弹到原高度。滚动时按滚动距离回报标题栏透明度（0~255，滚过range为255）
 */
public class PullPushLayout extends ScrollView {
    private static final long BACK_DURATION = 200;

    /** 头部正常高度，也是透明度从0变到255的滚动距离（px） */
    private int range;
    private OnTouchEventMoveListenre mListener;
    private View mHeader;
    /** 头部原高度，下拉开始时记下 */
    private int mHeaderHeight = -1;
    /** 下拉前头部LayoutParams的高度，回弹结束后恢复 */
    private int mOriginalLpHeight;
    private float lastY = -1;
    private ValueAnimator backAnimator;

    public PullPushLayout(Context context) {
        super(context);
    }

    public PullPushLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullPushLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRange(int range) {
        this.range = range;
    }

    public void setOnTouchEventMoveListenre(OnTouchEventMoveListenre listener) {
        mListener = listener;
    }

    private View getHeader() {
        // The header is cached on first lookup. It is the first child of the ScrollView's single
        // child, and it is found only when that child is a ViewGroup.
        if (mHeader == null && getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            mHeader = ((ViewGroup) getChildAt(0)).getChildAt(0);
        }
        return mHeader;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            // Alpha grows linearly with scroll: range 400 and scrollY 200 give 200*255/400 = 127.
            // Anything past range clamps to 255, and a range of 0 or less always reports 255.
            mListener.onSlide(range <= 0 ? 255 : Math.max(0, Math.min(255, t * 255 / range)));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View header = getHeader();
        if (header == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // When no down was recorded, the first move only seeds lastY, so its delta is 0.
                if (lastY < 0) {
                    lastY = ev.getY();
                }
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                int stretched = mHeaderHeight < 0 ? 0 : header.getLayoutParams().height - mHeaderHeight;
                // Stretching also continues while the header is already taller, so moving up at
                // the top shrinks the header before the content scrolls.
                if (getScrollY() == 0 && (dy > 0 || stretched > 0)) {
                    if (mHeaderHeight < 0) {
                        if (backAnimator != null) backAnimator.cancel();
                        // The measured pixel height is the base. The layout-params height, which
                        // may be a wrap or match constant, is kept so it can be restored later.
                        mHeaderHeight = header.getHeight();
                        mOriginalLpHeight = header.getLayoutParams().height;
                    }
                    // Half the finger movement is added: stretched 40 and dy 30 give 55, while dy
                    // -100 gives -10, which is clamped to 0.
                    int extra = Math.max(0, (int) (stretched + dy / 2));
                    setHeaderExtra(header, extra, dy > 0);
                    // The move is consumed so the ScrollView does not scroll at the same time.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (mHeaderHeight >= 0) {
                    springBack(header);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** 头部比原高度多出extra，并回报（当前高度, range）：range + extra 即回报的高度 */
    private void setHeaderExtra(View header, int extra, boolean down) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = mHeaderHeight + extra;
        header.setLayoutParams(lp);
        if (mListener != null) {
            if (down) {
                mListener.onSlideDwon(range + extra, range);
            } else {
                mListener.onSlideUp(range + extra, range);
            }
        }
    }

    private void springBack(View header) {
        int from = header.getLayoutParams().height - mHeaderHeight;
        if (backAnimator != null) backAnimator.cancel();
        backAnimator = ValueAnimator.ofInt(from, 0);
        backAnimator.setDuration(BACK_DURATION);
        backAnimator.addUpdateListener(animation -> {
            int extra = (int) animation.getAnimatedValue();
            setHeaderExtra(header, extra, false);
            // Reaching 0 ends the stretch, and mHeaderHeight goes back to -1 so the next pull
            // measures the header again.
            if (extra == 0) {
                mHeaderHeight = -1;
                header.getLayoutParams().height = mOriginalLpHeight;
                header.requestLayout();
            }
        });
        backAnimator.start();
    }

    public interface OnTouchEventMoveListenre {
        /**
         * @param alpha 按滚动距离算出的标题栏透明度，0~255
         */
        void onSlide(int alpha);

        /** 头部回缩；height 为 range 加上当前拉伸量 */
        void onSlideUp(int height, int range);

        /** 头部被下拉拉伸；height 为 range 加上当前拉伸量 */
        void onSlideDwon(int height, int range);
    }
}
