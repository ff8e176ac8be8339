// Stand-in for the Google Mobile Ads SDK (not served here): a plain ad network that fills every request.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    final Bundle extras = new Bundle();

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) {
            request.extras.putBundle(adapter.getName(), bundle);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
