// Stand-in for the User Messaging Platform consent SDK (not served here): no form is needed, ads may be requested.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
