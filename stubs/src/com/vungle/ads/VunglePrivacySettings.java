// Stand-in for the Vungle SDK's privacy settings (not served here): keeps what it is told.
package com.vungle.ads;

public class VunglePrivacySettings {
    private static Boolean gdpr;
    private static Boolean ccpa;

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) { gdpr = optIn; }

    public static void setCCPAStatus(boolean optIn) { ccpa = optIn; }
}
