/*
 * Callback NativeAdListener fires after counting each click on a native ad.
 */
package com.ads.control.admob;

public interface AdEventClickListener {
    void onClickAds();
}
