/*
 * Callback for an ad closing, handing the caller the isShowAds flag.
 */
package com.ads.control.admob;

public interface AdCloseListener {
    void onAdClosed(boolean isShowAds);
}
