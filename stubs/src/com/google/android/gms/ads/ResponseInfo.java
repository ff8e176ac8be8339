// Stand-in for the Google Mobile Ads SDK (not served here): a plain ad network that fills every request.
package com.google.android.gms.ads;

public class ResponseInfo {
    /** The ad came from this stand-in network, not from a mediation adapter. */
    public String getMediationAdapterClassName() { return "PlainNetworkAdapter"; }

    public String getResponseId() { return String.valueOf(hashCode()); }
}
