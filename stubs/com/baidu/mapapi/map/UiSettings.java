// Stand-in for the Baidu map SDK (not served by any registry): map gesture and control switches.
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean compassEnabled = true;
    private boolean rotateGesturesEnabled = true;

    /**
     * Only stored, since this stub has no compass or gestures.
     */
    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
