/*
 * Runs after an AdMob banner fails to load: it sets the loading placeholder to the banner_height
 * dimension and then asks AppLovinHelp to load a banner into the same container.
 */
package com.ads.control.admob;

import android.widget.RelativeLayout;

import com.ads.control.R;

class BannerFailedTask
  implements Runnable
{
  final BannerAdListener bannerListener;
  
  BannerFailedTask(BannerAdListener bannerListener)
  {
    this.bannerListener = bannerListener;
  }
  
  public void run()
  {
    // The placeholder's parent must be a RelativeLayout, or this cast throws; nothing here catches
    // it.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.bannerListener.bannerTask.adsLoadingLayout.getLayoutParams();
    layoutParams.height = this.bannerListener.bannerTask.mActivity.getResources().getDimensionPixelSize(R.dimen.banner_height);
    this.bannerListener.bannerTask.adsLoadingLayout.setLayoutParams(layoutParams);
    this.bannerListener.bannerTask.adsLoadingLayout.requestLayout();
    AppLovinHelp.getInstance().loadBanner(this.bannerListener.bannerTask.mActivity, this.bannerListener.bannerTask.rlt_native);
  }
}
