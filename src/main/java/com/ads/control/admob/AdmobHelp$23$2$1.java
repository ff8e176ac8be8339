package com.ads.control.admob;

import com.ads.control.activity.BaseAdsActivity;

class AdmobHelp$23$2$1
  implements Runnable
{
  final AdmobHelp$23$2 adListener;
  
  AdmobHelp$23$2$1(AdmobHelp$23$2 adListener)
  {
    this.adListener = adListener;
  }
  
  /**
   * Removes the native ad once its unit reaches the click limit, and destroys the ad stored on the
   * activity. Errors are ignored.
   */
  public void run()
  {
    try
    {
      this.adListener.nativeTask.finalRlt_native2.removeAllViews();
      this.adListener.nativeTask.finalRlt_native2.requestLayout();
      if (((BaseAdsActivity)this.adListener.nativeTask.mActivity).nativeAd != null) {
        ((BaseAdsActivity)this.adListener.nativeTask.mActivity).nativeAd.destroy();
      }
      return;
    }
    catch (Exception localException) {}
  }
}
