/*
 * Posted once the session click limit is reached, it loads an interstitial through AppLovinHelp in
 * the banner's activity.
 */
package com.ads.control.admob;

import androidx.appcompat.app.AppCompatActivity;

class BannerInterstitialTask
  implements Runnable
{
  final BannerAdListener bannerListener;
  
  BannerInterstitialTask(BannerAdListener bannerListener)
  {
    this.bannerListener = bannerListener;
  }
  
  public void run()
  {
    try
    {
      // The activity must be an AppCompatActivity; a failed cast or load is swallowed.
      AppLovinHelp.getInstance().loadInterstitialAd((AppCompatActivity)this.bannerListener.bannerTask.mActivity);
      return;
    }
    catch (Exception e) {}
  }
}
