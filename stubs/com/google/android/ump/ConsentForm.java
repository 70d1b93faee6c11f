// Stand-in for Google's UMP ConsentForm: its dismissal listener (no consent form is served here).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
