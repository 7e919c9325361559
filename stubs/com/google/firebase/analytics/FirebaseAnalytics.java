// Small working replacement for Firebase Analytics (the served package does not run under
// Robolectric here): it records each event and user property it is given in the log (tag FA), as
// the real SDK's verbose log does.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.v("FA", "Logging event: " + name + ", " + (params == null ? "{}" : params.toString()));
    }

    public void setUserProperty(String name, String value) {
        Log.v("FA", "Setting user property: " + name + ", " + value);
    }
}
