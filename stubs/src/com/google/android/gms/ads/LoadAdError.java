// Stand-in for the Google Mobile Ads SDK (not served here): a plain ad network that fills every request.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }
}
