/*
 * A ListView with a pull-down refresh header and a load-more footer, each hidden by padding equal
 * to minus its measured height. onTouchEvent turns vertical drag distance into header or footer
 * padding and moves currentState through the three DisplayMode values; releasing while in
 * Release_Refresh pins the header open, switches to Refreshing and calls onRefresh. The view is
 * its own OnScrollListener, and onScroll records whether the last row is visible; when scrolling
 * then flings or settles there, onScrollStateChanged opens the footer and calls onLoadMoreData,
 * and isLoadMoring blocks further calls until onLoadFinish. Callers close each cycle with
 * onRefreshFinish or onLoadFinish, and initFooterView must run before the list reaches its bottom
 * or onLoadFinish is called, because both use footerView directly.
 */
package com.android.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.control.tool.DisplayUtil;
import com.android.daowaymerchant.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * upAnimation turns the arrow from 0 to -180 degrees on entering Release_Refresh;
     * downAnimation turns it from -180 to -360, which points it back the way it started.
     */
    private RotateAnimation upAnimation;

    private RotateAnimation downAnimation;
    /**
     * -1 means no ACTION_DOWN has been seen for the current gesture; ACTION_UP resets it, and
     * ACTION_MOVE uses its own Y as the start point when it finds -1.
     */
    private int downY = -1;
    private int downX = -1;
    private View headerView;
    /**
     * Copied from the latest onScroll; the header follows the pull only while this is 0, that is,
     * while the header row is the first visible row.
     */
    private int firstVisibleItem;
    private ImageView ivArrow;
    private ImageView pbProgress;
    private TextView tvState;
    private TextView tvLastUpdateTime;

    private AnimationDrawable headerAnimator;
    /**
     * 枚举为了规范下拉刷新的状态
     *
     */
    public enum DisplayMode {
        // 下拉刷新
        Pull_Down_Refresh,
        // 进入可以刷新
        Release_Refresh,
        // 正在刷新
        Refreshing
    }

    // 下拉刷新当前状态
    private DisplayMode currentState = DisplayMode.Pull_Down_Refresh;

    /**
     * A top padding of -headerViewHeight hides the header completely, 0 shows all of it, and any
     * positive value means it has been pulled past full size.
     */
    private int headerViewHeight;
    private View footerView;
    private TextView footText;
    private LinearLayout footBtn;
    private ImageView footerProgressbar;

    private AnimationDrawable footerAnimator;

    /**
     * Measured footer height minus 8dp, so a bottom padding of -footerViewHeight shrinks the
     * footer to about 8dp rather than hiding it completely.
     */
    private int footerViewHeight;

    private OnMyListScrollListener mOnScrollListener;



    /**
     * 标识是否到底部
     */
    private boolean isScroll2Bottom = false;
    /***是否加在更多数据 */
    private boolean isLoadMoring = false;
    /***是否有更多数据 */
    private boolean isMoreData=true;
    /***是否显示更多按钮 */
    private boolean isShowBottomBtn;
    /*** 静止滚动界面时也显示底部加载条 */
    private boolean isOverShowMoreView;
    /***是否允许下拉刷新 */
    private boolean isAllowRefresh = true;



    /**
     * The header is attached and the scroll listener registered here; a caller that calls
     * setOnScrollListener replaces this view as listener and stops bottom detection, so callers
     * should use setOnMyScrollListener.
     */
    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeaderView();
        setOnScrollListener(this);
    }

    public void initFooterView() {
        initFooterView(null);
    }

    /**
     * The footer starts with its text and button hidden and only the progress image showing; it is
     * measured by hand because it has not been laid out yet.
     */
    public void initFooterView(View.OnClickListener clickListener) {
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.listview_footer, null);
        footText = (TextView) footerView.findViewById(R.id.listview_footer_textview);
        footBtn = (LinearLayout) footerView.findViewById(R.id.listview_footer_btn);
        footerProgressbar = (ImageView) footerView.findViewById(R.id.listview_footer_progressbar);
        footerAnimator = (AnimationDrawable)footerProgressbar.getDrawable();
        footText.setText(getResources().getString(R.string.load_bottom_text));
        footText.setVisibility(View.GONE);
        footBtn.setVisibility(View.GONE);
        measureView(footerView);
        if(clickListener!=null){
            footBtn.setOnClickListener(clickListener);
        }
        // Example: a footer that measures 60px, with 8dp equal to 24px at 3x density, gets
        // footerViewHeight 36 and starts with bottom padding -36.
        footerViewHeight = footerView.getMeasuredHeight() - DisplayUtil.dip2px(getContext(),8);
        footerView.setPadding(0, 0, 0, -footerViewHeight);
        footerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.view_bg_6));
        addFooterView(footerView);
    }

    /**
     * Only the header and footer are recolored; super is not called, so the list's own background
     * is left unchanged.
     */
    @Override
    public void setBackgroundColor(int color) {
        if(footerView!=null){
            footerView.setBackgroundColor(color);
        }
        if(headerView!=null){
            headerView.setBackgroundColor(color);
        }
    }

    /**
     * 初始化头布局 折纸的头布局就添加到 listview上面
     */
    private void initHeaderView() {
        // Inflated with no parent, so the header has no LayoutParams yet and measureView falls
        // back to MATCH_PARENT by WRAP_CONTENT.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.listview_header, null);
        ivArrow = (ImageView) headerView.findViewById(R.id.iv_listview_header_arrow);
        pbProgress = (ImageView) headerView.findViewById(R.id.pb_progress);
        tvState = (TextView) headerView.findViewById(R.id.tv_refresh_state);
        tvLastUpdateTime = (TextView) headerView.findViewById(R.id.tv_last_update_time);
        headerAnimator = (AnimationDrawable) pbProgress.getDrawable();
        ivArrow.setMinimumWidth(50);
        tvLastUpdateTime.setText(getResources().getString(R.string.last_update_text) + getLastUpdateTime());
        measureView(headerView);
        int measuredHeight = headerView.getMeasuredHeight();
        headerViewHeight = measuredHeight;
        headerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.view_bg_6));
        // A negative top padding equal to the full height places the header's content above the
        // list's top edge.
        headerView.setPadding(0, -measuredHeight, 0, 0);
        addHeaderView(headerView);
        initAnimation(); // 初始化动画
    }




    /**
     * 初始化动画
     */
    private void initAnimation() {

        // Pivot values of 0.5 RELATIVE_TO_SELF turn the arrow about its own center.
        upAnimation = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        upAnimation.setDuration(500);
        upAnimation.setFillAfter(true); // 动画结束后保持最终状态

        downAnimation = new RotateAnimation(-180f, -360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        downAnimation.setDuration(500);
        downAnimation.setFillAfter(true); // 动画结束后保持最终状态
    }

    /**
     * Month-day hour:minute; appended to last_update_text at construction and again in each
     * onRefreshFinish.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    // 获得最后更新时间
    private String getLastUpdateTime() {
        String strDate = sdf.format(new Date());
        return strDate;
    }

    // 测量控件宽高
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The width spec comes from an unspecified zero-size parent; only the measured height is
        // read afterwards.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A fixed pixel height is measured EXACTLY; MATCH_PARENT and WRAP_CONTENT are negative
        // constants, so they fall to UNSPECIFIED and the view reports its natural content height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /*
     *  当状态变化的时候回调的方法
     * OnScrollListener.SCROLL_STATE_FLING 用户手指抬起，但还在滑动
     * OnScrollListener.SCROLL_STATE_IDLE    静止
     * OnScrollListener.SCROLL_STATE_TOUCH_SCROLL  用户手指按着滑动
    */

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Once motion flings or stops at the bottom with no load running, the footer opens and its
        // spinner starts. With more data, isLoadMoring is set before the callback so later state
        // changes do not request again. Without more data and no button, the footer is closed
        // again after 500ms.
        if (scrollState == OnScrollListener.SCROLL_STATE_FLING || scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            if (isScroll2Bottom&&!isLoadMoring) {
                footerView.setPadding(0, 0, 0, 0);
                if (footerAnimator != null) {
                    footerAnimator.start();
                }
                if(isMoreData){
                    // getCount includes the header and footer rows; this scrolls to the end so the
                    // opened footer is in view.
                    setSelection(getCount());
                    isLoadMoring = true;
                    if(mOnRefreshListener!=null){
                        mOnRefreshListener.onLoadMoreData();
                    }
                }else if(!isShowBottomBtn){
                    // Removing any pending run first leaves at most one delayed hide queued.
                    mHandler.removeCallbacks(hideFooterRunnable);
                    mHandler.postDelayed(hideFooterRunnable,500);
                }
            }

        }else if(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL==scrollState){//用户手指正在屏幕上滑动
            // Starting a finger drag takes focus away from a focused row, for example an input
            // field inside an item.
            View c = getFocusedChild();
            if(c!=null){
                c.clearFocus();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        // Example: first 5, visible 10, total 15 gives 15 == 15, so the bottom is reached; first
        // 0, visible 10, total 10 is false because every row already fits. The totals include the
        // header and footer rows.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > visibleItemCount) {
            isScroll2Bottom = true;
        }else{
            isScroll2Bottom = false;
        }
        if(mOnScrollListener!=null)
            mOnScrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }

    /**
     * 为了防止横向滑动也走下拉刷新事件，这里拦截一下
     */

    private float xLast;
    /**
     * Absolute X and Y movement summed from ACTION_DOWN; the totals decide whether the list takes
     * the gesture.
     */
    private float yLast;
    private float xDistance;
    private float yDistance;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = event.getX();
                yLast = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = event.getX();
                final float curY = event.getY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                // Not intercepting leaves the gesture with the child, so a mostly horizontal swipe
                // never reaches the pull logic; for example, 30px horizontal against 10px vertical
                // returns false.
                if (xDistance > yDistance) {
                    return false;
                }
        }
            return super.onInterceptTouchEvent(event);
    }


    /*
     *  滑动监听
     */

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 按下
                downY = (int) event.getY();
                downX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE: // 移动
                if (downY == -1) { // 不正常的down事件，父控件捕获的event对象.down获取不到
                    downY = (int) event.getY();
                }
                int moveY = (int) event.getY();
                // Half the drag distance, added to the hidden position. With headerViewHeight 100,
                // a 120px drag down gives -100 + 60 = -40, so 60px of the header shows; past a
                // 200px drag the value becomes positive.
                int paddingTop = -headerViewHeight + (moveY - downY)/2;
                int paddingBottom;
                // An upward drag, also halved, is added to one of three base paddings: the footer
                // fully open plus its height when the button shows, fully open with
                // isOverShowMoreView, and the normal hidden position otherwise.
                if(isShowBottomBtn){
                    paddingBottom = footerViewHeight + (downY-moveY)/2;
                }else{
                    if(isOverShowMoreView){
                        paddingBottom = (downY-moveY)/2;
                    }else{
                        paddingBottom = -footerViewHeight + (downY-moveY)/2;
                    }
                }

                // While Refreshing, move events leave both paddings alone and only scroll the
                // list.
                if(currentState!=DisplayMode.Refreshing){
                    if (firstVisibleItem == 0 && paddingTop > -headerViewHeight) {
                        if(isAllowRefresh){//当前是否允许下拉刷新
                            // The state flips only when paddingTop crosses 0, the point where the
                            // header is fully exposed; exactly 0 changes nothing, and each flip
                            // also turns the arrow.
                            if (currentState == DisplayMode.Pull_Down_Refresh && (paddingTop > 0)) {// 当前状态等于完全显示，并且padding值大于0
                                currentState = DisplayMode.Release_Refresh;
                                refreshHeaderViewState();
                            }else if (currentState == DisplayMode.Release_Refresh && (paddingTop < 0)) {// 当前状态等于松开刷新，并且padding值小于0
                                currentState = DisplayMode.Pull_Down_Refresh;
                                refreshHeaderViewState();
                            }
                            headerView.setPadding(0, paddingTop, 0, 0);
                        }
                        // Returning here skips the footer branch for this event; an exception from
                        // the ListView is swallowed and reported as unhandled.
                        try {
                            return super.onTouchEvent(event);
                        } catch (Exception e) {
                            return false;
                        }

                    }else{
                        // The footer follows an upward drag only at the bottom and while no load
                        // is running.
                        if (isScroll2Bottom && !isLoadMoring) {
                            footerView.setPadding(0, 0, 0, paddingBottom);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP: // 手指抬起
                downY = -1;
                // Releasing in Pull_Down_Refresh snaps the header shut. Releasing in
                // Release_Refresh pins it fully open until onRefreshFinish. A Refreshing state is
                // left untouched.
                if (currentState == DisplayMode.Pull_Down_Refresh) {
                    headerView.setPadding(0, -headerViewHeight, 0, 0);
                } else if (currentState == DisplayMode.Release_Refresh) {
                    headerView.setPadding(0, 0, 0, 0);
                    currentState = DisplayMode.Refreshing;
                    refreshHeaderViewState();
                    if(mOnRefreshListener!=null)
                        mOnRefreshListener.onRefresh();
                }
                // The footer goes back to its resting padding after the drag; the load itself
                // starts from onScrollStateChanged, not from here.
                if(isScroll2Bottom&&!isLoadMoring){
                    if(isOverShowMoreView){
                        footerView.setPadding(0, 0, 0, 0);
                    }else{
                        footerView.setPadding(0, 0, 0, -footerViewHeight);
                    }
                }

                break;
        }
        // Every event also goes to ListView so normal scrolling keeps working; exceptions are
        // swallowed in the same way.
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }


    public void setFooterViewEnabled() {
        footerView.setEnabled(true);
    }

    /**
     * 加在数据完成
     * @param isMoreData 是否有更多数据
     */
    public void onLoadFinish(boolean isMoreData){
        onLoadFinish(isMoreData,false);
    }

    /**
     * 加在数据完成
     * @param isMoreData 是否有更多数据
     * @param isShowBottomBtn 当没有更多数据的时候，是否显示更多按钮
     */
    public void onLoadFinish(boolean isMoreData,boolean isShowBottomBtn){
        try{
            // Clearing this lets the next fling or stop at the bottom request data again; the two
            // flags stored below are read by onScrollStateChanged and onTouchEvent.
            isLoadMoring = false;
            this.isMoreData = isMoreData;
            this.isShowBottomBtn = isShowBottomBtn;
            // Hidden by default first; the branches below may open the footer again.
            footerView.setPadding(0, 0, 0, -footerViewHeight);
            // With more data the footer stays hidden with its progress image and animation
            // running, ready for the next bottom reach. Without more data it shows either the
            // button, with the footer open, or the end text.
            if(isMoreData){
                footText.setVisibility(View.GONE);
                footBtn.setVisibility(View.GONE);
                footerProgressbar.setVisibility(View.VISIBLE);
                footerAnimator.start();
            }else{
                if(isShowBottomBtn){
                    footBtn.setVisibility(View.VISIBLE);
                    footerProgressbar.setVisibility(View.GONE);
                    footerAnimator.stop();
                    footText.setVisibility(View.GONE);
                    footerView.setPadding(0, 0, 0, 0);
                }else{
                    if(isOverShowMoreView){
                        footerView.setPadding(0, 0, 0, 0);
                    }else{
                        footerView.setPadding(0, 0, 0, -footerViewHeight);
                    }
                    footText.setVisibility(View.VISIBLE);
                    footBtn.setVisibility(View.GONE);
                    footerProgressbar.setVisibility(View.GONE);
                    footerAnimator.stop();
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *   下拉刷新完成
     */
    public void onRefreshFinish() {
        // Goes straight back to Pull_Down_Refresh without the arrow animation; until this is
        // called, move events do not pull the header, because the state stays Refreshing.
        headerView.setPadding(0, -headerViewHeight, 0, 0);
        currentState = DisplayMode.Pull_Down_Refresh;
        ivArrow.setVisibility(View.VISIBLE);
        pbProgress.setVisibility(View.GONE);
        if (headerAnimator != null) {
            headerAnimator.stop();
        }
        tvLastUpdateTime.setText(getResources().getString(R.string.last_update_text) + getLastUpdateTime());
        tvState.setText(pullToRefreshText);
    }


    /**
     * Bound to the main looper so hideFooterRunnable changes padding on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Applies the same resting footer padding as ACTION_UP.
     */
    private Runnable hideFooterRunnable = new Runnable() {
        @Override
        public void run() {
            if(isOverShowMoreView){
                footerView.setPadding(0, 0, 0, 0);
            }else{
                footerView.setPadding(0, 0, 0, -footerViewHeight);
            }
        }
    };

    /**
     * 下拉刷新3种状态对应的头布局提示文字
     */
    private String pullToRefreshText = "下拉刷新";
    private String releaseToRefreshText = "松开刷新";
    private String refreshingText = "正在刷新";

    /**
     * Called only on a state change, so the arrow animation starts once per transition rather than
     * on every move event.
     */
    private void refreshHeaderViewState() {
        if (currentState == DisplayMode.Pull_Down_Refresh) {
            ivArrow.startAnimation(downAnimation);
            tvState.setText(pullToRefreshText);
        } else if (currentState == DisplayMode.Release_Refresh) {
            ivArrow.startAnimation(upAnimation);
            tvState.setText(releaseToRefreshText);
        } else if (currentState == DisplayMode.Refreshing) {
            // fillAfter keeps the last rotation, so the animation is cleared before the arrow is
            // hidden and the frame-by-frame progress image starts.
            ivArrow.clearAnimation();
            ivArrow.setVisibility(View.GONE);
            pbProgress.setVisibility(View.VISIBLE);
            if (headerAnimator != null) {
                headerAnimator.start();
            }
            tvState.setText(refreshingText);
        }
    }
    private OnRefreshListener mOnRefreshListener;

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        mOnRefreshListener = refreshListener;
    }


    public void setOnMyScrollListener(OnMyListScrollListener onMyScrollListener) {
        this.mOnScrollListener = onMyScrollListener;
    }

    /**
     * onRefresh fires on release past the threshold; onLoadMoreData fires at most once between
     * onLoadFinish calls while more data is expected.
     */
    public interface OnRefreshListener {

        /**
         * 下拉刷新加载
         */
        void onRefresh();

        /**
         * 上拉加载更多
         */
        void onLoadMoreData();
    }
    public interface OnMyListScrollListener {

        void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    /**
     * The new text shows at the next state change or onRefreshFinish, not immediately.
     */
    public void setPullToRefreshText(String text){
        pullToRefreshText = text;
    }

    public void setReleaseToRefreshText(String text){
        releaseToRefreshText = text;
    }

    public void setRefreshingText(String text){
        refreshingText = text;
    }

    /** 静止滚动界面时也显示底部加载条 */
    public void setOverShowMoreView(boolean b){
        isOverShowMoreView = b;
    }

    /**
     * When false, the header neither moves nor changes state on a pull, but the move event still
     * goes to the ListView.
     */
    public void setAllowRefresh(boolean b){
        isAllowRefresh = b;
    }

}
