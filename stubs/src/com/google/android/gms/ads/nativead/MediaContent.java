// Stand-in for the Google Mobile Ads SDK (not served here): a plain ad network that fills every request.
package com.google.android.gms.ads.nativead;

public class MediaContent {
    public float getAspectRatio() { return 16f / 9f; }

    public boolean hasVideoContent() { return false; }
}
