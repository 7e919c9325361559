/*
 * Checks that analytics initialisation is idempotent and that a sent event reaches the Firebase
 * log with its one parameter packed into a Bundle.
 */
package com.garvinex.firebasesdkmoudle;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.prilevio.jlyt.UnityHost;

import org.junit.Test;

import java.lang.reflect.Field;

public class FirebaseSDKManagerTest extends UnityHost {
    @Test
    public void initKeepsOneAnalyticsInstance() throws Exception {
        // The private field is read by reflection because no getter exposes it; assertSame after
        // the second init shows the instance was kept, not replaced.
        Field analytics = FirebaseSDKManager.class.getDeclaredField("mFirebaseAnalytics");
        analytics.setAccessible(true);
        FirebaseSDKManager.GetInstance().InitFirebaseAnalytics();
        Object first = analytics.get(FirebaseSDKManager.GetInstance());
        assertNotNull(first);
        FirebaseSDKManager.GetInstance().InitFirebaseAnalytics();
        assertSame(first, analytics.get(FirebaseSDKManager.GetInstance()));
    }

    @Test
    public void eventIsRecordedWithItsParameter() throws Exception {
        FirebaseSDKManager.GetInstance().InitFirebaseAnalytics();
        FirebaseSDKManager.GetInstance().FirebaseSendEvent("level_end", "level", "3");
        awaitLog("Logging event: level_end, Bundle[{level=3}]");
    }
}
