// Stand-in for Google UMP consent (the consent service is not rebuilt; its SDK is not served here).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
