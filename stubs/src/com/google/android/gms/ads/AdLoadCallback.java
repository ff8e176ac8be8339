// Stand-in for the Google Mobile Ads SDK (not served here): a plain ad network that fills every request.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {}
    public void onAdFailedToLoad(LoadAdError error) {}
}
