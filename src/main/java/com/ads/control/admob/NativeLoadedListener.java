/*
 * Receives a loaded AdMob native ad and defers rendering by 10 ms to NativeShowTask, which checks
 * the activity is still alive.
 */
package com.ads.control.admob;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

class NativeLoadedListener
  implements NativeAd.OnNativeAdLoadedListener
{
  final NativeLoadTask nativeTask;
  
  NativeLoadedListener(NativeLoadTask nativeTask)
  {
    this.nativeTask = nativeTask;
  }
  
  public void onNativeAdLoaded(NativeAd nativeAd)
  {
    Log.e("jane.doe", "Admob Native onNativeAdLoaded");
    new Handler().postDelayed(new NativeShowTask(this, nativeAd), 10L);
  }
}
