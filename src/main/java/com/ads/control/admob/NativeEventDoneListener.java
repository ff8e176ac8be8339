/*
 * Callback with one no-argument method, onDone, that implementers supply.
 */
package com.ads.control.admob;

public interface NativeEventDoneListener {
    void onDone();
}
