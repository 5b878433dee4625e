// Stand-in for the Baidu map SDK (not served by any registry): something added to the map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    private final BaiduMap map;
    private final int zIndex;
    private final Bundle extraInfo;
    private boolean visible;

    Overlay(BaiduMap map, int zIndex, boolean visible, Bundle extraInfo) {
        this.map = map;
        this.zIndex = zIndex;
        this.visible = visible;
        this.extraInfo = extraInfo;
    }

    public void remove() {
        map.removeOverlay(this);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getZIndex() {
        return zIndex;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
