package com.ads.control.admob;

import androidx.appcompat.app.AppCompatActivity;

class AdmobHelp$23$2$2
  implements Runnable
{
  final AdmobHelp$23$2 adListener;
  
  AdmobHelp$23$2$2(AdmobHelp$23$2 adListener)
  {
    this.adListener = adListener;
  }
  
  /**
   * Loads an AppLovin interstitial after AdMob is disabled. A non-AppCompat activity throws, and
   * the catch ignores it.
   */
  public void run()
  {
    try
    {
      AppLovinHelp.getInstance().loadInterstitialAd((AppCompatActivity)this.adListener.nativeTask.mActivity);
      return;
    }
    catch (Exception localException) {}
  }
}
