package com.ads.control.admob;

class AdmobHelp$16$1$2
  implements Runnable
{
  final AdmobHelp$16$1 bannerListener;
  
  AdmobHelp$16$1$2(AdmobHelp$16$1 bannerListener)
  {
    this.bannerListener = bannerListener;
  }
  
  /**
   * Removes the banner once its unit reaches the click limit. Errors while tearing down are
   * ignored.
   */
  public void run()
  {
    try
    {
      this.bannerListener.bannerTask.rlt_native.removeAllViews();
      this.bannerListener.bannerTask.rlt_native.requestLayout();
      this.bannerListener.adView.destroy();
      return;
    }
    catch (Exception localException) {}
  }
}
