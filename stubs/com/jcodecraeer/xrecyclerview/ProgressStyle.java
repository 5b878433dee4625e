// Stand-in for XRecyclerView (not served by any registry): loading indicator styles.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
}
