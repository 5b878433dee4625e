/*
 * Draws adapter items as text rows around a current index and turns drags and flings into a pixel
 * offset, scrollingOffset, that is folded into index changes whenever it passes half a row. On
 * release, a fling or a short snap runs through one OverScroller stepped by scrollRunnable on a
 * main-looper Handler every 10 ms; a fling ends in justify, and a snap ends in finishScrolling,
 * which zeroes the offset and fires the finished callback. Index changes from dragging, flinging
 * and setCurrentItem all go through changeCurrentItem, which also updates an
 * AbstractWheelTextAdapter's current index and notifies change listeners. Cyclic mode wraps
 * indexes modulo the count; otherwise the first and last items block further movement.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;
import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * 滚轮选择器：竖直排列 adapter 的各项文字，中间一行为当前项。
 * 拖动或惯性滚动停下后对齐到最近的一项；当前项改变时回调 OnWheelChangedListener
 * （setCurrentItem 也会回调），拖动开始/停止时回调 OnWheelScrollListener。
 */
public class WheelView extends View {
    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int SELECTED_TEXT_COLOR = 0xFF333333;
    private static final int NORMAL_TEXT_COLOR = 0xFF999999;
    private static final int LINE_COLOR = 0xFFE5E5E5;
    /**
     * The snap back to a row lasts 200 ms.
     */
    private static final int JUSTIFY_DURATION = 200;
    /**
     * Delay between animation steps of scrollRunnable.
     */
    private static final long FRAME_DELAY = 10L;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private boolean isCyclic;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Every row is 44 dp tall, fixed at construction.
     */
    private final int itemHeight;
    private final float density;

    /** 内容相对当前项居中位置向下偏移的像素 */
    private int scrollingOffset;
    /**
     * True from the first drag past the touch slop until finishScrolling, so started and finished
     * callbacks fire in pairs.
     */
    private boolean isScrollingPerformed;
    private boolean isDragging;
    /**
     * True while a snap runs, so scrollRunnable neither snaps again nor stops it when the end
     * blocks.
     */
    private boolean isJustifying;
    private float downY;
    private float lastTouchY;
    /**
     * Last scroller position read; each step applies only the change, and it is reset to 0 because
     * every fling and snap starts at 0.
     */
    private int lastScrollY;
    private VelocityTracker velocityTracker;
    private final OverScroller scroller;
    /** 驱动惯性滚动和对齐动画（不依赖是否已挂到窗口） */
    private final Handler animationHandler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    /**
     * Data changes pull the index back into range and remeasure, since the widest text may have
     * changed.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            clampCurrentItem();
            requestLayout();
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(17 * scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(Math.max(1, density));
        itemHeight = (int) (44 * density);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // The observer moves to the new adapter so changes in the old one no longer touch this
        // view.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // The offset is dropped, but the current index carries over, clamped to the new count.
        scrollingOffset = 0;
        clampCurrentItem();
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /** 数据变少时把当前项收回到最后一项，并告知 adapter 当前下标 */
    private void clampCurrentItem() {
        int count = getItemsCount();
        if (currentItem >= count) {
            // Count 3 with current 7 gives 2; an empty adapter gives 0.
            currentItem = Math.max(0, count - 1);
        }
        if (viewAdapter instanceof AbstractWheelTextAdapter) {
            ((AbstractWheelTextAdapter) viewAdapter).setCurrentIndex(currentItem);
        }
    }

    public void setVisibleItems(int count) {
        // At least one row, so the measured height never collapses to zero rows.
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前项；超出范围时循环模式取模，否则忽略
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Java's % keeps the sign, hence adding count: with 12 items, -1 becomes 11 and 25
            // becomes 1.
            index = (index % count + count) % count;
        }
        scrollingOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    private void changeCurrentItem(int index) {
        // Setting the same index notifies nobody.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        if (viewAdapter instanceof AbstractWheelTextAdapter) {
            ((AbstractWheelTextAdapter) viewAdapter).setCurrentIndex(index);
        }
        // Iterates a copy so a listener may add or remove listeners during the callback.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxTextWidth = 0;
        // Only the first 100 items are measured to bound the cost; wider text further on is
        // ellipsized in onDraw.
        int count = Math.min(getItemsCount(), 100);
        for (int i = 0; i < count; i++) {
            maxTextWidth = Math.max(maxTextWidth, textPaint.measureText(viewAdapter.getItemText(i).toString()));
        }
        // Widest text plus 20 dp and padding.
        int width = (int) (maxTextWidth + 20 * density) + getPaddingLeft() + getPaddingRight();
        // Exactly visibleItems rows tall, for example 5 x 44 dp.
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        int count = getItemsCount();
        if (count > 0) {
            // Rows reaching half the height on each side plus two, so rows sliding in with the
            // offset are drawn: 660 px high with 132 px rows gives i from -4 to 4.
            int half = getHeight() / itemHeight / 2 + 2;
            float textWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            // Shifts the baseline so text is vertically centered: ascent -40 and descent 10 give a
            // shift of 15.
            float baselineShift = -(textPaint.descent() + textPaint.ascent()) / 2;
            for (int i = -half; i <= half; i++) {
                int index = currentItem + i;
                if (isCyclic) {
                    index = (index % count + count) % count;
                } else if (index < 0 || index >= count) {
                    continue;
                }
                float itemCenter = centerY + i * itemHeight + scrollingOffset;
                float distance = Math.abs(itemCenter - centerY) / itemHeight;
                // Within half a row of center the item is drawn in the selected color.
                textPaint.setColor(distance < 0.5f ? SELECTED_TEXT_COLOR : NORMAL_TEXT_COLOR);
                // Fades 25 percent per row with a floor of 30 percent: alpha 191 at one row, 127
                // at two, 76 from about three rows on; setAlpha overrides the color's own alpha.
                textPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance * 0.25f)));
                CharSequence text = TextUtils.ellipsize(viewAdapter.getItemText(index), textPaint, textWidth,
                        TextUtils.TruncateAt.END);
                canvas.drawText(text, 0, text.length(), centerX, itemCenter + baselineShift, textPaint);
            }
        }
        // Two divider lines mark the center row.
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are still consumed when disabled or empty, so they don't reach views underneath.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or snap; the offset stays where it was until release.
                scroller.forceFinished(true);
                animationHandler.removeCallbacks(scrollRunnable);
                isJustifying = false;
                isDragging = false;
                downY = lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps parent scroll containers from intercepting the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // lastTouchY still equals downY here, so the first dragging step includes the slop
                // distance and the content catches up with the finger.
                if (!isDragging && Math.abs(event.getY() - downY) > touchSlop) {
                    isDragging = true;
                    startScrolling();
                }
                if (isDragging) {
                    int delta = (int) (event.getY() - lastTouchY);
                    if (delta != 0) {
                        doScroll(delta);
                        // Only the applied whole-pixel delta is added, so fractional movement
                        // carries over to the next move event.
                        lastTouchY += delta;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    // Pixels per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    // CANCEL and slow releases never fling; they snap instead.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFlingVelocity) {
                        lastScrollY = 0;
                        // Huge bounds keep the scroller from stopping early; the wheel ends are
                        // handled by doScroll reporting blocked.
                        scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                        animationHandler.postDelayed(scrollRunnable, FRAME_DELAY);
                    } else {
                        justify();
                    }
                } else {
                    // A tap without a drag still snaps an offset left by an interrupted animation,
                    // or just finishes when the offset is zero.
                    justify();
                }
                isDragging = false;
                // A tracker is obtained per gesture and recycled at its end.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * 内容移动 delta 像素；越过半项时切换当前项。
     *
     * @return 非循环模式下已到首/末项而挡住时返回 true
     */
    private boolean doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            scrollingOffset = 0;
            return true;
        }
        scrollingOffset += delta;
        // Rounding switches items once the offset passes half a row: with 132 px rows, an offset
        // of 70 moves one item down in index and leaves -62.
        int itemsMoved = Math.round((float) scrollingOffset / itemHeight);
        int pos = currentItem - itemsMoved;
        boolean blocked = false;
        if (isCyclic) {
            pos = (pos % count + count) % count;
        } else if (pos < 0) {
            // Without wrapping, the move is cut to what the ends allow, so the leftover offset
            // stays within the end item.
            itemsMoved = currentItem;
            pos = 0;
        } else if (pos >= count) {
            itemsMoved = currentItem - count + 1;
            pos = count - 1;
        }
        scrollingOffset -= itemsMoved * itemHeight;
        changeCurrentItem(pos);
        // Pulling past the first or last item clears the offset and reports blocked, so the wheel
        // does not overscroll.
        if (!isCyclic && ((currentItem == 0 && scrollingOffset > 0) || (currentItem == count - 1 && scrollingOffset < 0))) {
            scrollingOffset = 0;
            blocked = true;
        }
        invalidate();
        return blocked;
    }

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // computeScrollOffset returns false once the scroller has finished.
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                int delta = y - lastScrollY;
                lastScrollY = y;
                // Blocking stops a fling early, but a snap is allowed to finish.
                boolean blocked = delta != 0 && doScroll(delta);
                if (blocked && !isJustifying) {
                    scroller.forceFinished(true);
                }
                if (!scroller.isFinished()) {
                    animationHandler.postDelayed(this, FRAME_DELAY);
                    return;
                }
            }
            // A fling ending off a row snaps; a finished snap or an aligned fling finishes
            // scrolling.
            if (!isJustifying && scrollingOffset != 0) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    /** 滚动到最近一项居中 */
    private void justify() {
        // Already aligned, so finish directly, which fires the finished callback only if a drag
        // had started.
        if (scrollingOffset == 0) {
            finishScrolling();
            return;
        }
        isJustifying = true;
        lastScrollY = 0;
        // Scrolls by the negated offset over 200 ms, so an offset of 50 moves -50 back to the row.
        scroller.startScroll(0, 0, 0, -scrollingOffset, JUSTIFY_DURATION);
        animationHandler.postDelayed(scrollRunnable, FRAME_DELAY);
    }

    private void finishScrolling() {
        isJustifying = false;
        // Zeroing removes any rounding left over from the snap's integer steps.
        scrollingOffset = 0;
        invalidate();
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Posts on the main looper would outlive the view, so they are removed, and listeners
        // still get their finished callback.
        animationHandler.removeCallbacks(scrollRunnable);
        scroller.forceFinished(true);
        if (isScrollingPerformed || isJustifying) {
            finishScrolling();
        }
    }
}
