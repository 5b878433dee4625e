/*
 * Declares one no-argument callback, onBack, for implementers to supply.
 */
package com.android.control;

public interface MyCallbackListener {
    void onBack();
}
