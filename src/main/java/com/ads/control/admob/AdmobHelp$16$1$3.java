package com.ads.control.admob;

import androidx.appcompat.app.AppCompatActivity;

class AdmobHelp$16$1$3
  implements Runnable
{
  final AdmobHelp$16$1 bannerListener;
  
  AdmobHelp$16$1$3(AdmobHelp$16$1 bannerListener)
  {
    this.bannerListener = bannerListener;
  }
  
  /**
   * Loads an AppLovin interstitial after AdMob is disabled. A non-AppCompat activity throws, and
   * the catch ignores it.
   */
  public void run()
  {
    try
    {
      AppLovinHelp.getInstance().loadInterstitialAd((AppCompatActivity)this.bannerListener.bannerTask.mActivity);
      return;
    }
    catch (Exception localException) {}
  }
}
