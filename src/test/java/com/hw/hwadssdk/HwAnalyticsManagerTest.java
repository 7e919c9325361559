/*
 * Tests HwAnalyticsManager directly with Adjust initialised. Settings are written through
 * putStringToPrefs rather than initSDK, so each case controls exactly which tokens and ratios
 * exist.
 */
package com.hw.hwadssdk;

import static com.hw.hwadssdk.HwAdsInterfaceTest.adjustPackage;
import static org.junit.Assert.assertEquals;

import com.prilevio.jlyt.UnityHost;

import org.junit.Before;
import org.junit.Test;

public class HwAnalyticsManagerTest extends UnityHost {
    private HwAnalyticsManager manager;

    @Before
    public void createManager() {
        initAdjust();
        manager = new HwAnalyticsManager(activity, "project-key");
    }

    @Test
    public void aMissingTokenSendsNothing() throws Exception {
        // With no token stored, each tracking call logs which token is empty instead of sending
        // anything.
        manager.trackAdRevenue("max", "INTER", "AppLovin", 0.01, "inter-1");
        awaitLog("hwImportantToken为空");
        manager.trackPurchaseLTVNoVerify("currency=USD");
        manager.trackPurchase("4.99", "USD", 0);
        awaitLog("hwPurchaseToken为空");
        manager.trackServiceError("timeout", "408", "inter-1");
        awaitLog("hwServiceErrorToken为空");
    }

    @Test
    public void purchaseRevenueUsesTheRatioOfItsItemType() throws Exception {
        manager.putStringToPrefs("hwPurchaseToken", "pur001");
        manager.putStringToPrefs("purchaseRatio", "0.5");
        manager.putStringToPrefs("purchaseSubscribeRatio", "0.25");
        // Revenue is the price times the ratio for the item type: 4 × 0.25 = 1.0 for type 1 and 6
        // × 0.5 = 3.0 for type 0, while the callback keeps the unscaled price.
        manager.trackPurchase("4", "USD", 1);
        adjustPackage("callback_params", "{\"HWPurchase\":\"4\"}");
        adjustPackage("revenue", "1.0");
        manager.trackPurchase("6", "USD", 0);
        adjustPackage("callback_params", "{\"HWPurchase\":\"6\"}");
        adjustPackage("revenue", "3.0");

        // "0" turns Adjust purchase tracking off, and that is logged.
        manager.putStringToPrefs("isAdjustPurchase", "0");
        manager.trackPurchase("4", "USD", 0);
        awaitLog("Adjust内购统计已关闭");
    }

    @Test
    public void abTestValueIsEmptyWhenAnElementIsMalformed() {
        // The second element lacks variant_code, so the whole value is empty rather than "t1-A".
        manager.putStringToPrefs("abTestParams", "[{\"test_id\":\"t1\",\"variant_code\":\"A\"},{\"test_id\":\"t2\"}]");
        assertEquals("", manager.getABTestValue());
    }

    @Test
    public void revenueIsRoundedHalfUpToSixDecimals() {
        // 0.0012345678 rounds half up at the sixth decimal to 0.001235, and NaN comes through as
        // "NaN".
        assertEquals("0.001235", manager.getMaxLengthValue(0.0012345678));
        assertEquals("NaN", manager.getMaxLengthValue(Double.NaN));
    }

    @Test
    public void serviceErrorNamesItsEmptyParts() throws Exception {
        manager.putStringToPrefs("hwServiceErrorToken", "err001");
        // An empty message becomes "error" and an empty code becomes "errorCode", each placed
        // after the SDK version.
        manager.trackServiceError("", "", "inter-1");
        manager.trackServiceError("timeout", "", "inter-1");
        adjustPackage("callback_params", "{\"serviceErrorMessage\":\"9.8.32_error_errorCode\",\"serviceErrorType\":\"inter-1\"}");
        adjustPackage("callback_params", "{\"serviceErrorMessage\":\"9.8.32_timeout_errorCode\",\"serviceErrorType\":\"inter-1\"}");
    }
}
