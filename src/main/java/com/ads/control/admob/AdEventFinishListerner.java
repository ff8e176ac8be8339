/*
 * Callback with one no-argument method, onFinish, for the caller to implement.
 */
package com.ads.control.admob;

public interface AdEventFinishListerner {
    void onFinish();
}
