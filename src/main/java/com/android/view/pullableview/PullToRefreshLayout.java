/*
 * Implements pull-to-refresh and pull-to-load around one content view, using two offsets and a
 * small state machine. dispatchTouchEvent turns finger movement into pullDownY or pullUpY with
 * growing resistance. onLayout stacks the head, content and foot, shifted by the sum of the
 * offsets. Crossing the head or foot height switches between INIT and the RELEASE states. Release
 * starts REFRESHING or LOADING and calls the listener, and the caller must then call refreshFinish
 * or loadmoreFinish. Those switch to DONE, and hide animates the offsets back, returning to INIT
 * once they reach 0.
 */
package com.android.view.pullableview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.daowaymerchant.R;

/**
 * 下拉刷新、上拉加载布局。子视图：实现 {@link Pullable} 的内容视图，以及刷新头（R.layout.refresh_head）和
 * 加载尾（R.layout.load_more）；布局里没有头/尾时自动加入。内容到顶时下拉出现刷新头，拉过头的高度松手开始刷新，
 * 到底时上拉同理；刷新/加载完成后由调用方调用 {@link #refreshFinish}/{@link #loadmoreFinish} 收回
 */
public class PullToRefreshLayout extends FrameLayout {
    /**
     * View states: INIT is idle, the RELEASE states mean the pull is past the threshold,
     * REFRESHING and LOADING wait for the caller, and DONE shows the result while sliding back.
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;
    /** 刷新/加载结果：成功 */
    public static final int SUCCEED = 0;
    /** 刷新/加载结果：失败 */
    public static final int FAIL = 1;
    private static final long FINISH_DELAY = 1000;
    private static final long BACK_DURATION = 200;

    private int state = INIT;
    private OnRefreshListener mListener;
    private View refreshView;
    private View pullableView;
    private View loadmoreView;
    private View pullView;
    private View refreshingView;
    private View refreshStateImageView;
    private TextView refreshStateTextView;
    private View pullUpView;
    private View loadingView;
    private View loadStateImageView;
    private TextView loadStateTextView;
    /** 下拉距离（>=0）和上拉距离（<=0） */
    private float pullDownY;
    private float pullUpY;
    private float lastY;
    /** 拉动阻力，拉得越远越难拉 */
    private float radio = 2;
    /** 多点触控时忽略一次移动 */
    private int mEvents;
    /**
     * When false, upward pulls never start, so the foot stays below the content.
     */
    private boolean canLoadMore = true;
    private int statusBarHeight;
    private ValueAnimator backAnimator;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /** 是否允许上拉加载 */
    public void setCanLoadMoer(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /** 布局延伸到状态栏下面时的状态栏高度，刷新头需多拉出这段距离 */
    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are told apart by their content: one containing state_tv is the head, one
        // containing loadstate_tv is the foot, and the first other child is the content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.findViewById(R.id.state_tv) != null) {
                refreshView = child;
            } else if (child.findViewById(R.id.loadstate_tv) != null) {
                loadmoreView = child;
            } else if (pullableView == null) {
                pullableView = child;
            }
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A missing head or foot is inflated and appended after the loop, so it is never mistaken
        // for content.
        if (refreshView == null) {
            refreshView = inflater.inflate(R.layout.refresh_head, this, false);
            addView(refreshView);
        }
        if (loadmoreView == null) {
            loadmoreView = inflater.inflate(R.layout.load_more, this, false);
            addView(loadmoreView);
        }
        pullView = refreshView.findViewById(R.id.pull_icon);
        refreshingView = refreshView.findViewById(R.id.refreshing_icon);
        refreshStateImageView = refreshView.findViewById(R.id.state_iv);
        refreshStateTextView = refreshView.findViewById(R.id.state_tv);
        pullUpView = loadmoreView.findViewById(R.id.pullup_icon);
        loadingView = loadmoreView.findViewById(R.id.loading_icon);
        loadStateImageView = loadmoreView.findViewById(R.id.loadstate_iv);
        loadStateTextView = loadmoreView.findViewById(R.id.loadstate_tv);
        changeState(INIT);
    }

    private float getRefreshDist() {
        // The head must be pulled its own height plus the status bar before a release refreshes,
        // for example 60 + 24 = 84px. REFRESHING also rests at that offset.
        return refreshView.getMeasuredHeight() + statusBarHeight;
    }

    private float getLoadmoreDist() {
        return loadmoreView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (pullableView == null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        // At most one offset is normally nonzero. For example, pullDownY 84 puts the content top
        // at 84 and the head from 84 minus its height up to 84. An offset of 0 hides the head
        // above the top and the foot below the content.
        int offset = (int) (pullDownY + pullUpY);
        int contentHeight = pullableView.getMeasuredHeight();
        refreshView.layout(0, offset - refreshView.getMeasuredHeight(), refreshView.getMeasuredWidth(), offset);
        pullableView.layout(0, offset, pullableView.getMeasuredWidth(), offset + contentHeight);
        loadmoreView.layout(0, offset + contentHeight, loadmoreView.getMeasuredWidth(),
                offset + contentHeight + loadmoreView.getMeasuredHeight());
    }

    private void changeState(int to) {
        state = to;
        switch (state) {
            case INIT:
                // INIT resets the head and foot together: result icons are hidden, and the arrows
                // are unrotated and visible.
                refreshStateImageView.setVisibility(View.GONE);
                refreshStateTextView.setText("下拉刷新");
                pullView.clearAnimation();
                pullView.setRotation(0);
                pullView.setVisibility(View.VISIBLE);
                loadStateImageView.setVisibility(View.GONE);
                loadStateTextView.setText("上拉加载更多");
                pullUpView.clearAnimation();
                pullUpView.setRotation(0);
                pullUpView.setVisibility(View.VISIBLE);
                break;
            case RELEASE_TO_REFRESH:
                refreshStateTextView.setText("松开立即刷新");
                pullView.animate().rotation(180).setDuration(100).start();
                break;
            case REFRESHING:
                pullView.animate().cancel();
                // INVISIBLE hides the arrow but keeps its space in the layout.
                pullView.setVisibility(View.INVISIBLE);
                startSpin(refreshingView);
                refreshStateTextView.setText("正在刷新...");
                break;
            case RELEASE_TO_LOAD:
                loadStateTextView.setText("松开立即加载");
                pullUpView.animate().rotation(180).setDuration(100).start();
                break;
            case LOADING:
                pullUpView.animate().cancel();
                pullUpView.setVisibility(View.INVISIBLE);
                startSpin(loadingView);
                loadStateTextView.setText("正在加载...");
                break;
            case DONE:
                // DONE changes no view, so the result text set by the finish methods stays visible
                // while the head or foot slides back.
                break;
        }
    }

    private void startSpin(View view) {
        view.setVisibility(View.VISIBLE);
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        view.startAnimation(spin);
    }

    /**
     * 刷新完成
     *
     * @param refreshResult {@link #SUCCEED} 或 {@link #FAIL}
     */
    public void refreshFinish(int refreshResult) {
        refreshingView.clearAnimation();
        refreshingView.setVisibility(View.GONE);
        refreshStateTextView.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        // The result lingers only if the head is still showing.
        finish(pullDownY > 0);
    }

    /**
     * 加载完成
     *
     * @param loadResult {@link #SUCCEED}、{@link #FAIL}，其他值（如没有更多）直接收回
     */
    public void loadmoreFinish(int loadResult) {
        loadingView.clearAnimation();
        loadingView.setVisibility(View.GONE);
        boolean showResult = loadResult == SUCCEED || loadResult == FAIL;
        if (showResult) {
            loadStateTextView.setText(loadResult == SUCCEED ? "加载成功" : "加载失败");
        }
        // The retract is delayed only when a result text was set and the foot is still showing;
        // otherwise the foot retracts at once.
        finish(showResult && pullUpY < 0);
    }

    /** 结果显示一会儿再收回 */
    private void finish(boolean delay) {
        // DONE is set before hide so that its targets are 0 rather than the resting offsets of
        // REFRESHING or LOADING.
        if (delay) {
            postDelayed(() -> {
                changeState(DONE);
                hide();
            }, FINISH_DELAY);
        } else {
            changeState(DONE);
            hide();
        }
    }

    /** 回弹：刷新/加载中停在头/尾完全露出处，否则收回 */
    private void hide() {
        // A running slide-back is cancelled so two animators never write the offsets at once.
        if (backAnimator != null) {
            backAnimator.cancel();
        }
        float fromDown = pullDownY;
        float fromUp = pullUpY;
        float toDown = state == REFRESHING ? getRefreshDist() : 0;
        float toUp = state == LOADING ? -getLoadmoreDist() : 0;
        // There is nothing to animate, for example after a tap with no pull, so DONE moves to INIT
        // here because no animation end will do it.
        if (fromDown == toDown && fromUp == toUp) {
            if (state == DONE) changeState(INIT);
            return;
        }
        backAnimator = ValueAnimator.ofFloat(0f, 1f);
        backAnimator.setDuration(BACK_DURATION);
        backAnimator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            // Both offsets move linearly from start to target over 200ms, and each frame requests
            // a layout so onLayout applies them.
            pullDownY = fromDown + (toDown - fromDown) * f;
            pullUpY = fromUp + (toUp - fromUp) * f;
            // DONE becomes INIT only after the final frame, so the result text stays until the
            // head or foot is gone.
            if (f >= 1f && state == DONE) {
                changeState(INIT);
            }
            requestLayout();
        });
        backAnimator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Without a Pullable content view, touches pass through unchanged.
        if (!(pullableView instanceof Pullable)) {
            return super.dispatchTouchEvent(ev);
        }
        Pullable pullable = (Pullable) pullableView;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                mEvents = 0;
                // A new touch stops a slide-back, so the finger picks up the head or foot where it
                // stopped.
                if (backAnimator != null) {
                    backAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Adding or lifting a finger can change which pointer getY reports, so the next
                // move is skipped to avoid a jump.
                mEvents = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mEvents == 0) {
                    // Finger distance is divided by radio, so at rest 30px of movement pulls 15px.
                    float dy = (ev.getY() - lastY) / radio;
                    // A downward pull continues once it has started. Starting one needs the
                    // content at its top, no load running and no upward pull, and the offset is
                    // clamped between 0 and the layout height.
                    if (pullDownY > 0 || (pullable.canPullDown() && state != LOADING && pullUpY == 0)) {
                        pullDownY = Math.max(0, Math.min(getMeasuredHeight(), pullDownY + dy));
                    } else if (canLoadMore && (pullUpY < 0 || (pullable.canPullUp() && state != REFRESHING))) {
                        pullUpY = Math.min(0, Math.max(-getMeasuredHeight(), pullUpY + dy));
                    }
                } else {
                    mEvents = 0;
                }
                lastY = ev.getY();
                // Resistance is 2 + 2·tan(π/2 · pulled distance / height): 2 at rest, 4 at half
                // the height, and growing without bound near the full height. max(1, ...) avoids
                // dividing by zero before the view is measured.
                radio = (float) (2 + 2 * Math.tan(Math.PI / 2 / Math.max(1, getMeasuredHeight()) * (pullDownY + Math.abs(pullUpY))));
                if (pullDownY > 0 || pullUpY < 0) {
                    requestLayout();
                }
                if (pullDownY > 0) {
                    // Crossing the threshold in either direction toggles between INIT and
                    // RELEASE_TO_REFRESH, and pulling back under it during DONE also returns to
                    // INIT.
                    if (pullDownY <= getRefreshDist() && (state == RELEASE_TO_REFRESH || state == DONE)) {
                        changeState(INIT);
                    } else if (pullDownY > getRefreshDist() && state == INIT) {
                        changeState(RELEASE_TO_REFRESH);
                    }
                } else if (pullUpY < 0) {
                    if (-pullUpY <= getLoadmoreDist() && (state == RELEASE_TO_LOAD || state == DONE)) {
                        changeState(INIT);
                    } else if (-pullUpY > getLoadmoreDist() && state == INIT) {
                        changeState(RELEASE_TO_LOAD);
                    }
                }
                // 已经拉动时取消子视图的点击、长按和滚动
                if (pullDownY + Math.abs(pullUpY) > 8) {
                    // Once the pulled distance passes 8px, every later move reaches the children
                    // as a cancel.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release commits a RELEASE state: the state switches first so that hide below
                // animates to the resting offset, and then the listener is called.
                if (state == RELEASE_TO_REFRESH) {
                    changeState(REFRESHING);
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    changeState(LOADING);
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                }
                // Without a committed state, hide just slides the offsets back to 0.
                hide();
                break;
        }
        super.dispatchTouchEvent(ev);
        // True is returned whatever the children did, so this layout keeps receiving the rest of
        // the gesture.
        return true;
    }

    /** 能否下拉/上拉的内容视图 */
    public interface Pullable {
        /**
         * Should return true when the content is at its top, so that a downward pull may start.
         */
        boolean canPullDown();

        /**
         * Should return true when the content is at its bottom, so that an upward pull may start.
         */
        boolean canPullUp();
    }

    public interface OnRefreshListener {
        /**
         * Called on release past the head; the layout stays REFRESHING until refreshFinish is
         * called.
         */
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        /**
         * Called on release past the foot; the layout stays LOADING until loadmoreFinish is
         * called.
         */
        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
