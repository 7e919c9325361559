/*
 * Tests the Facebook SDK wrapper mostly through its log output. The tests cover both
 * initialisation branches, each of which leaves debug and app-event logging on. They also cover a
 * custom event with one parameter, a purchase event with its amount, currency and content, and a
 * message forwarded to Unity.
 */
package com.garvinex.facebooksdkmoudle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.prilevio.jlyt.UnityHost;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

public class FacebookSDKManagerTest extends UnityHost {
    private static void assertLoggingOn() {
        assertTrue(FacebookSdk.isDebugEnabled());
        assertTrue(FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.APP_EVENTS));
    }

    @Test
    public void initTakesTheManualBranchThenTheInitialisedOne() throws Exception {
        // Clears the SDK's private static sdkInitialized flag by reflection, so InitFacebookSDK
        // sees an uninitialised SDK and takes its manual branch. The field name must match the
        // SDK's own.
        Field initialized = FacebookSdk.class.getDeclaredField("sdkInitialized");
        initialized.setAccessible(true);
        ((AtomicBoolean) initialized.get(null)).set(false); // as on a fresh start, before auto-init
        FacebookSDKManager.GetInstance().InitFacebookSDK("1234567890", "client-token");
        awaitLog("Facebook是否手动初始化完成：true");
        assertEquals("1234567890", FacebookSdk.getApplicationId());
        assertEquals("client-token", FacebookSdk.getClientToken());
        assertLoggingOn();

        // Logging is switched off before the second call, so the assertions after it prove that
        // the already-initialised branch turns it back on.
        FacebookSdk.setIsDebugEnabled(false);
        FacebookSdk.removeLoggingBehavior(LoggingBehavior.APP_EVENTS);
        FacebookSDKManager.GetInstance().InitFacebookSDK("1234567890", "client-token");
        awaitLog("Facebook是否自动初始化完成：true");
        assertLoggingOn();
    }

    @Test
    public void customEventCarriesItsOneParameter() throws Exception {
        FacebookSDKManager.GetInstance().InitFacebookSDK("1234567890", "client-token");
        FacebookSDKManager.GetInstance().FacebookSendEvent("level_up", "level", "3");
        // awaitLog returns the matching message, so the parameter is checked within the same
        // event.
        String event = awaitLog("\"_eventName\":\"level_up\"");
        assertTrue(event, event.contains("\"level\":\"3\""));
    }

    @Test
    public void purchaseEventCarriesAmountCurrencyAndContent() throws Exception {
        FacebookSDKManager.GetInstance().InitFacebookSDK("1234567890", "client-token");
        FacebookSDKManager.GetInstance().FacebookSendPurchase();
        String event = awaitLog("\"_eventName\":\"fb_mobile_purchase\"");
        // "fb_content": only checks that the key is present, not its value.
        for (String part : new String[] {"\"_valueToSum\":54.23", "\"fb_currency\":\"USD\"", "\"fb_content_type\":\"product\"", "\"fb_content\":"}) {
            assertTrue(event, event.contains(part));
        }
    }

    @Test
    public void invokeMethodSendsTheMessageToUnity() throws Exception {
        FacebookSDKManager.GetInstance().InvokeMethod("FacebookUnityClient", "OnLogin", "ok");
        // The arguments arrive as object, method and message, in that order.
        awaitLog("UnitySendMessage(FacebookUnityClient, OnLogin, ok)");
    }
}
