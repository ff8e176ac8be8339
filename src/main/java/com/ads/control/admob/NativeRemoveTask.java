/*
 * Clears the native ad container and destroys the native ad stored on the BaseAdsActivity, after
 * the invalid-click limit is reached; any failure, including a failed cast, is swallowed.
 */
package com.ads.control.admob;

import com.ads.control.activity.BaseAdsActivity;

class NativeRemoveTask
  implements Runnable
{
  final NativeAdListener adListener;
  
  NativeRemoveTask(NativeAdListener adListener)
  {
    this.adListener = adListener;
  }
  
  public void run()
  {
    try
    {
      this.adListener.nativeTask.rltNativeToClear.removeAllViews();
      this.adListener.nativeTask.rltNativeToClear.requestLayout();
      // Destroys the ad NativeShowTask stored on the activity.
      if (((BaseAdsActivity)this.adListener.nativeTask.mActivity).nativeAd != null) {
        ((BaseAdsActivity)this.adListener.nativeTask.mActivity).nativeAd.destroy();
      }
      return;
    }
    catch (Exception e) {}
  }
}
