// Stand-in for the AdMob mediation adapter class (not served here): only its name is used, to key extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {}
}
