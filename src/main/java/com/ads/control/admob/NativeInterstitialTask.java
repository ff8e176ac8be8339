/*
 * Delayed task that opens an AppLovinHelp interstitial in the native ad's activity once the
 * session click limit is hit.
 */
package com.ads.control.admob;

import androidx.appcompat.app.AppCompatActivity;

class NativeInterstitialTask
  implements Runnable
{
  final NativeAdListener adListener;
  
  NativeInterstitialTask(NativeAdListener adListener)
  {
    this.adListener = adListener;
  }
  
  public void run()
  {
    try
    {
      AppLovinHelp.getInstance().loadInterstitialAd((AppCompatActivity)this.adListener.nativeTask.mActivity);
      return;
    }
    catch (Exception e) {}
  }
}
