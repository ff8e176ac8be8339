/*
 * Shows a loaded native ad: it drops the ad if the activity was destroyed, stops the shimmer,
 * records the ad on the BaseAdsActivity and fills the template view.
 */
package com.ads.control.admob;

import com.ads.control.activity.BaseAdsActivity;
import com.ads.control.utils.Utils;
import com.google.android.gms.ads.nativead.NativeAd;

class NativeShowTask
  implements Runnable
{
  final NativeLoadedListener loadedListener;
  final NativeAd nativeAd;
  
  NativeShowTask(NativeLoadedListener loadedListener, NativeAd nativeAd)
  {
    this.loadedListener = loadedListener;
    this.nativeAd = nativeAd;
  }
  
  public void run()
  {
    if (this.loadedListener.nativeTask.mActivity.isDestroyed())
    {
      this.nativeAd.destroy();
      return;
    }
    // The shimmer placeholder is optional.
    if (this.loadedListener.nativeTask.shimmerFrameLayout != null) {
      this.loadedListener.nativeTask.shimmerFrameLayout.stopShimmer();
    }
    ((BaseAdsActivity)this.loadedListener.nativeTask.mActivity).nativeAd = this.nativeAd;
    // Any previous content is cleared so only the new template view remains in the container.
    this.loadedListener.nativeTask.container_ads_native.removeAllViews();
    this.loadedListener.nativeTask.container_ads_native.addView(this.loadedListener.nativeTask.nativeAdViewLayout);
    // Ad data is bound only once the template is already attached to the container.
    if ((this.loadedListener.nativeTask.nativeAdViewLayout != null) && (this.nativeAd != null)) {
      Utils.populateUnifiedNativeAdView(this.nativeAd, this.loadedListener.nativeTask.nativeAdViewLayout);
    }
  }
}
