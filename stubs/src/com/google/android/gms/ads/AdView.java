// Stand-in for the Google Mobile Ads SDK (not served here): a plain ad network that fills every request.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Here loadAd always fills the view with a plain Ad label and reports loaded; the real view
 * fetches an ad and can fail.
 */
public class AdView extends FrameLayout {
    private AdListener listener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) { super(context); }

    public void setAdUnitId(String id) { adUnitId = id; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdSize(AdSize size) { adSize = size; }

    public AdSize getAdSize() { return adSize; }

    public void setAdListener(AdListener l) { listener = l; }

    public AdListener getAdListener() { return listener; }

    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }

    public void loadAd(AdRequest request) {
        PlainAd.post(() -> {
            removeAllViews();
            int w = adSize == null ? LayoutParams.MATCH_PARENT : adSize.getWidthInPixels(getContext());
            int h = adSize == null ? LayoutParams.WRAP_CONTENT : adSize.getHeightInPixels(getContext());
            addView(PlainAd.label(getContext(), "Ad"), new LayoutParams(w, h));
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        });
    }

    public void pause() {}

    public void resume() {}

    public void destroy() { removeAllViews(); }
}
