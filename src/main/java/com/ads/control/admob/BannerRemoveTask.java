/*
 * Clears the banner container and destroys the AdView once its ad unit reaches the invalid-click
 * limit; any exception is swallowed.
 */
package com.ads.control.admob;

class BannerRemoveTask
  implements Runnable
{
  final BannerAdListener bannerListener;
  
  BannerRemoveTask(BannerAdListener bannerListener)
  {
    this.bannerListener = bannerListener;
  }
  
  public void run()
  {
    try
    {
      this.bannerListener.bannerTask.rlt_native.removeAllViews();
      this.bannerListener.bannerTask.rlt_native.requestLayout();
      this.bannerListener.adView.destroy();
      return;
    }
    catch (Exception e) {}
  }
}
