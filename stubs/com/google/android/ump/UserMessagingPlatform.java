// Stand-in for Google UMP consent (the consent service is not rebuilt; its SDK is not served here).
// Showing a form is logged (tag UserMessagingPlatform); forms are dismissed at once.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * No form is drawn: a required consent form just marks consent obtained on the shared
 * ConsentInformation, so later calls skip it and pass no error.
 */
public class UserMessagingPlatform {
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return ConsentInformation.INSTANCE;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> {
            if (ConsentInformation.INSTANCE.isConsentFormRequired()) {
                Log.i("UserMessagingPlatform", "Consent form shown");
                ConsentInformation.INSTANCE.setConsentObtained();
            }
            listener.onConsentFormDismissed(null);
        });
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> {
            if (ConsentInformation.INSTANCE.getPrivacyOptionsRequirementStatus()
                    != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                listener.onConsentFormDismissed(new FormError(1, "Privacy options form is not required"));
                return;
            }
            Log.i("UserMessagingPlatform", "Privacy options form shown");
            listener.onConsentFormDismissed(null);
        });
    }
}
