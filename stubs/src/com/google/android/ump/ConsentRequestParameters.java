// Stand-in for the User Messaging Platform consent SDK (not served here): no form is needed, ads may be requested.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) { return this; }

        public Builder setTagForUnderAgeOfConsent(boolean tag) { return this; }

        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
