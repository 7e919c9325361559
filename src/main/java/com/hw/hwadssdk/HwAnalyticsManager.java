/*
 * Forwards ad-revenue, purchase and error signals to Adjust and, once enabled, to Firebase
 * Analytics. Event tokens, ratios, multipliers and A/B test data come from the private
 * SharedPreferences file "HwSDK". Most Adjust senders read a token from preferences and return
 * early when it is empty. They then build a query-style string of key=value pairs joined by "&"
 * and attach it as a callback parameter of an AdjustEvent. The Firebase posters do nothing until
 * setFirebaseStatus has created the FirebaseAnalytics instance. Max ad revenue also feeds a
 * running total in preferences, which triggers one-shot milestone events.
 */
package com.hw.hwadssdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the context and preference handle that every tracking method shares. pref stays null when
 * the context is null or opening it throws; the four prefs helpers then return their defaults or
 * write nothing.
 */
public class HwAnalyticsManager {

    public Context mContext;
    public SharedPreferences pref;
    public String gbId;
    /**
     * The Firebase posting methods require exactly "yes" here; any other value, including "YES",
     * stops them from posting.
     */
    public String isFirebase = "no";
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * With a null context, pref and every context-based lookup fall back to defaults instead of
     * throwing here.
     */
    public HwAnalyticsManager(Context mContext, String gbId) {
        this.mContext = mContext;
        this.gbId = gbId;
        if (mContext != null) {
            try {
                pref = mContext.getSharedPreferences("HwSDK", Context.MODE_PRIVATE);
            } catch (Exception e) {
                Log.e("HwAdsMain", "初始化SharedPreferences失败: " + e.getMessage());
            }
        }
    }

    /**
     * Stores the flag first, then creates the FirebaseAnalytics instance at most once, matching
     * "yes" in any case. It must run before any postFirebase call, since those do nothing while
     * firebaseAnalytics is null. Passing another value later keeps the instance, but the exact
     * "yes" check then stops posting.
     */
    public void setFirebaseStatus(String isFirebaseValue) {
        this.isFirebase = isFirebaseValue;
        if ("yes".equalsIgnoreCase(isFirebaseValue) && mContext != null && firebaseAnalytics == null) {
            try {
                firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            } catch (Exception e) {
                Log.e("HwAdsMain", "初始化Firebase失败: " + e.getMessage());
            }
        }
    }

    /**
     * Read path for every configuration value. It returns defaultValue when pref is null or the
     * read throws, for example a ClassCastException when the key holds a non-string.
     */
    public final String getStringFromPrefs(String key, String defaultValue) {
        try {
            return pref != null ? pref.getString(key, defaultValue) : defaultValue;
        } catch (Exception e) {
            Log.e("HwAdsMain", "获取配置失败: " + key + ", " + e.getMessage());
            return defaultValue;
        }
    }

    /**
     * Same fallback rules as the string reader; only the running "totalRevenue" sum is read this
     * way.
     */
    public final float getFloatFromPrefs(String key, float defaultValue) {
        try {
            return pref != null ? pref.getFloat(key, defaultValue) : defaultValue;
        } catch (Exception e) {
            Log.e("HwAdsMain", "获取配置失败: " + key + ", " + e.getMessage());
            return defaultValue;
        }
    }

    /**
     * apply() writes asynchronously, so a read right after this call sees the new value in memory
     * while the disk write is still pending.
     */
    public final void putStringToPrefs(String key, String value) {
        try {
            if (pref != null) {
                pref.edit().putString(key, value).apply();
            }
        } catch (Exception e) {
            Log.e("HwAdsMain", "保存配置失败: " + key + ", " + e.getMessage());
        }
    }

    public final void putFloatToPrefs(String key, float value) {
        try {
            if (pref != null) {
                pref.edit().putFloat(key, value).apply();
            }
        } catch (Exception e) {
            Log.e("HwAdsMain", "保存配置失败: " + key + ", " + e.getMessage());
        }
    }

    /**
     * The event is a query-style string, for example
     * "adPlatform=max&adtype=banner&adSource=x&adRevenue=0.001235&currentTime=...&createID=a3k9zq&adUnitId=u1".
     */
    public void trackAdRevenue(String adPlatform, String adType, String adSource, double adRevenue, String adUnitId) {
        try {
            long currentTime = System.currentTimeMillis();
            // A six-character random tag sent next to the millisecond timestamp, so events carry
            // an extra distinguishing field.
            String createId = getRandomString(6);
            // Revenue is fixed to six decimals half-up by getMaxLengthValue; for example
            // 0.00123456 becomes "0.001235". Values are joined as given, without encoding.
            String event = "adPlatform=" + adPlatform
                    + "&adtype=" + adType
                    + "&adSource=" + adSource
                    + "&adRevenue=" + getMaxLengthValue(adRevenue)
                    + "&currentTime=" + currentTime
                    + "&createID=" + createId
                    + "&adUnitId=" + adUnitId;
            // The string still lacks the version and A/B fields; hwAdjustLTVEvent appends them
            // before sending.
            hwAdjustLTVRevenueEvent(event);
        } catch (Exception e) {
            Log.e("HwAdsMain", "广告收入统计失败: " + e.getMessage());
        }
    }

    /**
     * Completes a prebuilt event string with SDK version, app version code and name, and the A/B
     * value, then sends it under the "hwImportantToken" event token.
     */
    public final void hwAdjustLTVRevenueEvent(String event) {
        try {
            String adid = getStringFromPrefs("adid", "");
            // An adid longer than five characters becomes the AppLovin user identifier. This
            // happens before the token check, so it applies even when no event is sent.
            if (adid != null && adid.length() > 5) {
                Log.i("HwAdsMain", "HwAdjustLTVRevenueEvent: " + adid);
                AppLovinSdk.getInstance(mContext).getSettings().setUserIdentifier(adid);
            }

            String hwImportantToken = getStringFromPrefs("hwImportantToken", "");
            // With no token there is no Adjust event to attach the string to, so nothing is
            // tracked.
            if (hwImportantToken.isEmpty()) {
                Log.w("HwAdsMain", "hwImportantToken为空");
                return;
            }

            // AB测试
            String abTestState = getStringFromPrefs("abTestState", "yes");
            String abTestParams = getStringFromPrefs("abTestParams", "");
            String abTest = "";
            // The A/B value is included only when abTestState matches "yes" in any case and
            // abTestParams is non-empty; an unset state defaults to "yes". Otherwise the field is
            // sent empty as "&abTest=".
            if ("yes".equalsIgnoreCase(abTestState) && !abTestParams.isEmpty()) {
                abTest = getABTestValue();
            }

            // 获取热修复版本号
            String hotfixVersion = getStringFromPrefs("hotfix_version", "");

            AdjustEvent adjustEvent = new AdjustEvent(hwImportantToken);
            String hwAdjustLTVEvent;

            if (hotfixVersion != null && !hotfixVersion.isEmpty()) {
                hwAdjustLTVEvent = event + "&sdkVersion=" + HwAdsInterface.SDKVersion + "&appVersionCode=" + getVersionCode()
                        + "&appVersionName=" + getVersionName() + "." + hotfixVersion
                        + "&abTest=" + abTest;
            } else {
                hwAdjustLTVEvent = event + "&sdkVersion=" + HwAdsInterface.SDKVersion + "&appVersionCode=" + getVersionCode()
                        + "&appVersionName=" + getVersionName() + "&abTest=" + abTest;
            }

            adjustEvent.addCallbackParameter("HwV1LTVRevenue", hwAdjustLTVEvent);
            Adjust.trackEvent(adjustEvent);
        } catch (Exception e) {
            Log.e("HwAdsMain", "Adjust LTV收入事件失败: " + e.getMessage());
        }
    }

    /**
     * Appends the same version and A/B fields as hwAdjustLTVEvent plus the Android ID, then sends
     * under "hwAdRecordToken". There is no empty-token check and no try/catch, so exceptions from
     * here reach the caller.
     */
    public void postAdjustAdRecordEvent(String event) {
        Log.i("HwAdsMain", "postAdjustAdRecordEvent: " + event);

        String abTestState = getStringFromPrefs("abTestState", "yes");
        String abTestParams = getStringFromPrefs("abTestParams", "");
        String abTest = "";
        if ("yes".equalsIgnoreCase(abTestState) && !abTestParams.isEmpty()) {
            abTest = getABTestValue();
        }

        String androidId = getAndroidId(mContext);
        String newEvent = event + "&sdkVersion=" + HwAdsInterface.SDKVersion + "&appVersionCode=" + getVersionCode()
                + "&appVersionName=" + getVersionName()
                + "&abTest=" + abTest
                + "&androidId=" + androidId;

        String hwAdRecordToken = getStringFromPrefs("hwAdRecordToken", "");
        AdjustEvent adjustEvent = new AdjustEvent(hwAdRecordToken);
        adjustEvent.addCallbackParameter("HwAdRecord", newEvent);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Returns "" when the lookup throws, so the androidId field is then sent empty rather than
     * aborting the event.
     */
    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sends purchase revenue as ratio × price × purchaseLTVBack. For example, price "10", ratio
     * 0.8 and multiplier 1 give 8.0 in the given currency.
     */
    public void trackPurchase(String price, String currency, int itemType) {
        try {
            // The switch defaults to "1", so purchases are tracked unless a value other than "1"
            // is stored.
            boolean enableAdjust = "1".equals(getStringFromPrefs("isAdjustPurchase", "1"));
            if (!enableAdjust) {
                Log.i("HwAdsMain", "Adjust内购统计已关闭");
                return;
            }

            String hwPurchaseToken = getStringFromPrefs("hwPurchaseToken", "");
            if (hwPurchaseToken.isEmpty()) {
                Log.w("HwAdsMain", "hwPurchaseToken为空");
                return;
            }

            // An unparsable price leaves the amount at 0.0, and the event is still sent with zero
            // revenue.
            double priceAmount = 0.0;
            double purchaseRatio = 0.0;
            try {
                priceAmount = Double.parseDouble(price);
            } catch (NumberFormatException e) {
                Log.e("HwAdsMain", "金额格式错误: " + price);
            }

            // The default ratio is parsed even for subscriptions. A malformed stored ratio throws
            // NumberFormatException, which the outer catch logs, and the event is dropped.
            double defaultRatio = Double.parseDouble(getStringFromPrefs("purchaseRatio", "0.8"));
            // itemType 1 selects the subscription ratio; every other value uses purchaseRatio.
            if (itemType == 1) {
                purchaseRatio = Double.parseDouble(getStringFromPrefs("purchaseSubscribeRatio", "0.8"));
            } else {
                purchaseRatio = defaultRatio;
            }

            double lifetimeValue = Double.parseDouble(getStringFromPrefs("purchaseLTVBack", "1"));
            double revenue = purchaseRatio * priceAmount * lifetimeValue;

            AdjustEvent adjustEvent = new AdjustEvent(hwPurchaseToken);
            // The raw price string is sent unscaled alongside the scaled revenue.
            adjustEvent.addCallbackParameter("HWPurchase", price);
            adjustEvent.setRevenue(revenue, currency);
            addFacebookParameters(adjustEvent);

            Adjust.trackEvent(adjustEvent);
        } catch (Exception e) {
            Log.e("HwAdsMain", "内购统计失败: " + e.getMessage());
        }
    }

    /**
     * Like trackPurchase but without the LTV multiplier and without an enable switch. It sends
     * price × ratio under the important token; price "10" in "USD" with ratio 0.8 yields
     * "USD&money=8.0&abTest=".
     */
    public void trackLTVPurchase(String price, String currency, int itemType) {
        try {
            String hwImportantToken = getStringFromPrefs("hwImportantToken", "");
            if (hwImportantToken.isEmpty()) {
                Log.w("HwAdsMain", "hwImportantToken为空");
                return;
            }

            double priceAmount = 0.0;
            try {
                priceAmount = Double.parseDouble(price);
            } catch (NumberFormatException e) {
                Log.e("HwAdsMain", "金额格式错误: " + price);
            }

            double defaultRatio = Double.parseDouble(getStringFromPrefs("purchaseRatio", "0.8"));
            double purchaseRatio = defaultRatio;
            if (itemType == 1) {
                purchaseRatio = Double.parseDouble(getStringFromPrefs("purchaseSubscribeRatio", "0.8"));
            }

            double moneyValue = priceAmount * purchaseRatio;
            // The string starts with the currency value itself, not a key=value pair.
            String hwAdjustLTVEvent = currency + "&money=" + moneyValue;

            // AB测试
            String abTestState = getStringFromPrefs("abTestState", "yes");
            String abTestParams = getStringFromPrefs("abTestParams", "");
            String abTest = "";
            if ("yes".equalsIgnoreCase(abTestState) && !abTestParams.isEmpty()) {
                abTest = getABTestValue();
            }
            hwAdjustLTVEvent = hwAdjustLTVEvent + "&abTest=" + abTest;

            AdjustEvent adjustEvent = new AdjustEvent(hwImportantToken);
            adjustEvent.addCallbackParameter("HwLTVPurchaseVerfy", hwAdjustLTVEvent);
            Adjust.trackEvent(adjustEvent);
        } catch (Exception e) {
            Log.e("HwAdsMain", "LTV内购统计失败: " + e.getMessage());
        }
    }

    /**
     * Sends a caller-built event string with only the A/B field appended; no version fields are
     * added here.
     */
    public void trackPurchaseLTVNoVerify(String event) {
        try {
            String hwImportantToken = getStringFromPrefs("hwImportantToken", "");
            if (hwImportantToken.isEmpty()) {
                Log.w("HwAdsMain", "hwImportantToken为空");
                return;
            }

            String abTestState = getStringFromPrefs("abTestState", "yes");
            String abTestParams = getStringFromPrefs("abTestParams", "");
            String abTest = "";
            if ("yes".equalsIgnoreCase(abTestState) && !abTestParams.isEmpty()) {
                abTest = getABTestValue();
            }

            String hwAdjustLTVEvent = event + "&abTest=" + abTest;
            Log.i("HwAdsMain", "HwAdjustPurchaseLTVNoVerify: " + hwAdjustLTVEvent);

            AdjustEvent adjustEvent = new AdjustEvent(hwImportantToken);
            adjustEvent.addCallbackParameter("HwNoVerfy", hwAdjustLTVEvent);
            Adjust.trackEvent(adjustEvent);
        } catch (Exception e) {
            Log.e("HwAdsMain", "内购LTV无验证统计失败: " + e.getMessage());
        }
    }

    /**
     * Builds the SDK version followed by underscore-joined parts, substituting placeholders for
     * empty inputs. For example, an empty message and code "500" give SDKVersion + "_error_500".
     * Null arguments throw and end in the catch below.
     */
    public void trackServiceError(String errorMessage, String errorCode, String errorType) {
        try {
            String hwServiceErrorToken = getStringFromPrefs("hwServiceErrorToken", "");
            if (hwServiceErrorToken.isEmpty()) {
                Log.w("HwAdsMain", "hwServiceErrorToken为空");
                return;
            }

            AdjustEvent adjustEvent = new AdjustEvent(hwServiceErrorToken);
            String fullErrorMessage = HwAdsInterface.SDKVersion;
            if (!errorMessage.isEmpty()) {
                fullErrorMessage += "_" + errorMessage;
            } else {
                fullErrorMessage += "_error";
            }

            if (!errorCode.isEmpty()) {
                fullErrorMessage += "_" + errorCode;
            } else {
                fullErrorMessage += "_errorCode";
            }

            adjustEvent.addCallbackParameter("serviceErrorMessage", fullErrorMessage);
            adjustEvent.addCallbackParameter("serviceErrorType", errorType);
            Adjust.trackEvent(adjustEvent);
        } catch (Exception e) {
            Log.e("HwAdsMain", "服务错误统计失败: " + e.getMessage());
        }
    }

    /**
     * Converts micros to currency units, so 1,500 micros become 0.0015. The same bundle is logged
     * under two event names, and the adNetwork key carries the ad unit id.
     */
    public void postFirebaseEvent(AdValue value, String adUnitId) {
        if ("yes".equals(isFirebase) && firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putDouble("value", value.getValueMicros() / 1000000.0);
            bundle.putString("currency", "USD");
            bundle.putString("precisionType", value.getPrecisionType() + "");
            bundle.putString("adNetwork", adUnitId);
            firebaseAnalytics.logEvent("Ad_Impression_Revenue1", bundle);
            firebaseAnalytics.logEvent("ad_impression", bundle);
        }
    }

    /**
     * Max reports revenue already in currency units, so it needs no micros scaling, unlike
     * postFirebaseEvent.
     */
    public void postFirebaseAdEvent(final MaxAd ad) {
        if ("yes".equals(isFirebase) && firebaseAnalytics != null) {
            try {
                double revenue = ad.getRevenue();
                Bundle bundle = new Bundle();
                bundle.putDouble("value", revenue);
                bundle.putString("currency", "USD");
                bundle.putString("adNetwork", ad.getNetworkName());
                bundle.putString("adFormat", ad.getFormat().toString());
                firebaseAnalytics.logEvent("Ad_Impression_Revenue1", bundle);
                firebaseAnalytics.logEvent("ad_impression", bundle);
            } catch (Exception e) {
                Log.e("HwAdsMain", "Firebase广告事件失败: " + e.getMessage());
            }
        }
    }

    /**
     * An unparsable price is logged and sent as 0.0 instead of skipping the event.
     */
    public void postFirebasePurchase(String productId, String productName, String price, String currency, String category) {
        if ("yes".equals(isFirebase) && firebaseAnalytics != null) {
            try {
                double amount = 0.0;
                try {
                    amount = Double.parseDouble(price);
                } catch (NumberFormatException e) {
                    Log.e("HwAdsMain", "不是Double类型");
                }
                Bundle bundle = new Bundle();
                bundle.putString("item_id", productId);
                bundle.putString("item_name", productName);
                bundle.putDouble("price", amount);
                bundle.putString("currency", currency);
                bundle.putString("item_category", category);
                firebaseAnalytics.logEvent("purchase", bundle);
            } catch (Exception e) {
                Log.e("HwAdsMain", "Firebase内购事件失败: " + e.getMessage());
            }
        }
    }

    /**
     * Adds this impression to the stored total before reading it back, so the milestone check in
     * addAdLifetimeRevenue includes the current ad.
     */
    public void postAdjustEventMax(MaxAd ad) {
        try {
            double revenue = ad.getRevenue();
            addRevenue(revenue);
            double totalRevenue = getTotalRevenue();
            addAdLifetimeRevenue(totalRevenue);

            // adLTVBack scales only the revenue reported to Adjust; the stored total keeps the
            // unscaled amount.
            double ltvBack = Double.parseDouble(getStringFromPrefs("adLTVBack", "1"));
            double finalRevenue = revenue * ltvBack;

            AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");
            adjustAdRevenue.setRevenue(finalRevenue, "USD");
            adjustAdRevenue.setAdRevenueNetwork(ad.getNetworkName());
            adjustAdRevenue.setAdRevenueUnit(ad.getAdUnitId());
            // A missing or empty placement is reported as "Banner".
            if (ad.getPlacement() != null && !ad.getPlacement().isEmpty()) {
                adjustAdRevenue.setAdRevenuePlacement(ad.getPlacement());
            } else {
                adjustAdRevenue.setAdRevenuePlacement("Banner");
            }
            Adjust.trackAdRevenue(adjustAdRevenue);
        } catch (Exception e) {
            Log.e("HwAdsMain", "处理Max广告收入失败: " + e.getMessage());
        }
    }

    /**
     * ads_ltv is a JSON object whose keys are revenue thresholds and whose values are event
     * tokens. With {"0.5":"tokA","1":"tokB"} and a total of 0.7, only 0.5 is crossed: tokA is
     * sent, and 0.5 is recorded in ad_LifetimeRevenue so later totals skip it.
     */
    public final void addAdLifetimeRevenue(double totalRevenue) {
        try {
            String adsLtv = getStringFromPrefs("ads_ltv", "");
            // Totals under 0.01, or no configured thresholds, skip both the parse and the write.
            if (totalRevenue < 0.01 || adsLtv.isEmpty()) return;

            String adLifetimeRevenueJson = getStringFromPrefs("ad_LifetimeRevenue", "[]");
            if (adLifetimeRevenueJson == null) {
                adLifetimeRevenueJson = "[]";
            }

            JSONArray jsonArray = new JSONArray(adLifetimeRevenueJson);
            JSONObject jsonObject = new JSONObject(adsLtv);
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.getString(key);
                // Keys are compared numerically, so "1" and "1.0" both parse to 1.0 and count as
                // one threshold.
                double doubleKey = Double.parseDouble(key);

                if (totalRevenue >= doubleKey && !containsElement(jsonArray, doubleKey)) {
                    jsonArray.put(doubleKey);
                    finalSendAdjustEvent(value);
                }
            }

            // The array of crossed thresholds is written back once, after every key has been
            // checked.
            putStringToPrefs("ad_LifetimeRevenue", jsonArray.toString());
        } catch (Exception e) {
            Log.e("HwAdsMain", "累加广告LTV失败: " + e.getMessage());
        }
    }

    /**
     * Sends a bare event with no parameters; this is the token taken from the ads_ltv map.
     */
    public final void finalSendAdjustEvent(String eventToken) {
        try {
            Log.i("HwAdsMain", "finalSendAdjustEvent=" + eventToken);
            AdjustEvent event = new AdjustEvent(eventToken);
            Adjust.trackEvent(event);
        } catch (Exception e) {
            Log.e("HwAdsMain", "发送Adjust事件失败: " + e.getMessage());
        }
    }

    /**
     * Linear scan using exact double equality. This matches because stored entries come from the
     * same Double.parseDouble as the value searched for; entries that cannot be read as numbers
     * are skipped.
     */
    public final boolean containsElement(JSONArray jsonArray, double valueToFind) {
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                if (jsonArray.getDouble(i) == valueToFind) {
                    return true;
                }
            } catch (JSONException e) {
            }
        }
        return false;
    }

    /**
     * The total is kept as a float, so the sum is rounded to float precision on every write.
     */
    public final void addRevenue(double revenue) {
        try {
            float currentTotal = getFloatFromPrefs("totalRevenue", 0);
            putFloatToPrefs("totalRevenue", (float) (currentTotal + revenue));
        } catch (Exception e) {
            Log.e("HwAdsMain", "累加总收入失败: " + e.getMessage());
        }
    }

    /**
     * Returns the stored float widened to double, or 0 when nothing has been recorded yet.
     */
    public final double getTotalRevenue() {
        try {
            return getFloatFromPrefs("totalRevenue", 0);
        } catch (Exception e) {
            Log.e("HwAdsMain", "获取总收入失败: " + e.getMessage());
            return 0.0;
        }
    }

    /**
     * Turns abTestParams into a comma-joined list of test_id-variant_code pairs. For example,
     * [{"test_id":"t1","variant_code":"B"},{"test_id":"t2","variant_code":"A"}] gives "t1-B,t2-A".
     * An item missing either key makes the whole result "".
     */
    public final String getABTestValue() {
        try {
            StringBuilder result = new StringBuilder();
            String abTestParams = getStringFromPrefs("abTestParams", "");

            if (!abTestParams.isEmpty()) {
                JSONArray jsonArray = new JSONArray(abTestParams);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    String testId = item.getString("test_id");
                    String variantCode = item.getString("variant_code");
                    result.append(testId).append("-").append(variantCode).append(",");
                }
                // Removes the trailing comma left by the loop; an empty array leaves nothing to
                // remove.
                if (result.length() > 0) {
                    result.deleteCharAt(result.length() - 1);
                }
            }
            return result.toString();
        } catch (Exception e) {
            Log.e("HwAdsMain", "获取AB测试值失败: " + e.getMessage());
            return "";
        }
    }

    /**
     * Adds partner parameters "em" and "fb_login_id" only for stored values longer than one
     * character, so empty or single-character values are left out.
     */
    public final void addFacebookParameters(AdjustEvent adjustEvent) {
        try {
            String fbEmail = getStringFromPrefs("fbEmail", "");
            if (fbEmail.length() > 1) {
                adjustEvent.addPartnerParameter("em", fbEmail);
            }

            String fbLoginId = getStringFromPrefs("fb_login_id", "");
            if (fbLoginId.length() > 1) {
                adjustEvent.addPartnerParameter("fb_login_id", fbLoginId);
            }
        } catch (Exception e) {
            Log.e("HwAdsMain", "添加Facebook参数失败: " + e.getMessage());
        }
    }

    /**
     * Draws from 36 lowercase letters and digits with a new Random on each call; a length of 0
     * returns "".
     */
    public final String getRandomString(int length) {
        try {
            String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
            Random random = new Random();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < length; i++) {
                builder.append(chars.charAt(random.nextInt(chars.length())));
            }
            return builder.toString();
        } catch (Exception e) {
            return "random";
        }
    }

    /**
     * new BigDecimal(double) uses the exact binary value before rounding, and toPlainString avoids
     * exponent notation, so 1e-7 becomes "0.000000". NaN or infinity throw NumberFormatException,
     * which falls back to String.valueOf, for example "NaN".
     */
    public final String getMaxLengthValue(double revenue) {
        try {
            return new BigDecimal(revenue).setScale(6, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return String.valueOf(revenue);
        }
    }

    /**
     * Returns 0 when there is no context or the package lookup fails.
     */
    public final int getVersionCode() {
        try {
            if (mContext != null) {
                return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
            }
        } catch (Exception e) {
            Log.e("HwAdsMain", "获取版本号失败: " + e.getMessage());
        }
        return 0;
    }

    /**
     * Returns "" when there is no context or the lookup fails; otherwise it returns the package's
     * versionName as-is.
     */
    public final String getVersionName() {
        try {
            if (mContext != null) {
                return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            }
        } catch (Exception e) {
            Log.e("HwAdsMain", "获取版本名称失败: " + e.getMessage());
        }
        return "";
    }
}
