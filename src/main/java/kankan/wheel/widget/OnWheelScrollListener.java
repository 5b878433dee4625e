/*
 * Callback pair a wheel fires once when a drag begins and once when it has settled.
 */
package kankan.wheel.widget;

/**
 * 滚轮拖动/惯性滚动开始和停止（停在某一项上）的回调
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
