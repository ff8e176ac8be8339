// Stand-in for the Mintegral SDK's factory (not served here): keeps the consent it is told.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    public static MBridgeSDK getMBridgeSDK() { return SDK; }

    public static class MBridgeSDK {
        private int consentStatus;
        private boolean doNotTrack;

        public void setConsentStatus(Context context, int status) { consentStatus = status; }

        public void setDoNotTrackStatus(boolean status) { doNotTrack = status; }
    }
}
