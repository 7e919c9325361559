// Small working replacement for Firebase's FirebaseApp (the served package does not run under
// Robolectric here): one default app per process.
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
            Log.i("FirebaseApp", "Default FirebaseApp initialized for " + context.getPackageName());
        }
        return defaultApp;
    }
}
