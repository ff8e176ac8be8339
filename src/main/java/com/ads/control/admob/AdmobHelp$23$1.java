package com.ads.control.admob;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

class AdmobHelp$23$1
  implements NativeAd.OnNativeAdLoadedListener
{
  final AdmobHelp$23 nativeTask;
  
  AdmobHelp$23$1(AdmobHelp$23 nativeTask)
  {
    this.nativeTask = nativeTask;
  }
  
  public void onNativeAdLoaded(NativeAd paramNativeAd)
  {
    Log.e("jane.doe", "Admob Native onNativeAdLoaded");
    // View work happens in a task posted 10 ms later, not in the callback itself.
    new Handler().postDelayed(new AdmobHelp$23$1$1(this, paramNativeAd), 10L);
  }
}
