// Stand-in for the Google Mobile Ads SDK (not served here): a plain ad network that fills every request.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.ResponseInfo;

/**
 * Here every asset is fixed and destroy does nothing; a real ad carries its advertiser's assets
 * and destroy frees them.
 */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public String getHeadline() { return "Plain ad"; }

    public String getBody() { return "An ad from the stand-in network"; }

    public String getCallToAction() { return "Open"; }

    public String getAdvertiser() { return "Stand-in"; }

    public Double getStarRating() { return null; }

    public String getPrice() { return null; }

    public String getStore() { return null; }

    public Image getIcon() {
        return new Image() {
            public Drawable getDrawable() { return new ColorDrawable(Color.parseColor("#FFB300")); }
        };
    }

    public MediaContent getMediaContent() { return new MediaContent(); }

    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }

    public void destroy() {}
}
