/*
 * Runs an ads layer on AppLovin MAX (banner, interstitial, rewarded), Google UMP consent and
 * analytics reporting, as one lazily created singleton whose fields every call shares. preInit
 * must run first, with an Activity. It keeps the context and currency, creates the
 * HwAnalyticsManager, copies each config JSON key into that manager's prefs and starts AppLovin.
 * AppLovin's completion callback then calls loadAds, which creates only the ad units whose ids are
 * in those prefs and wires them to the game's listeners and to onAdRevenuePaid. Before preInit the
 * boolean getters answer false, and the methods that touch the null fields catch and log the
 * exception.
 */
package com.hw.hwadssdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * SDK main body behind HwAdsInterface: AppLovin MAX ads, UMP consent, and reporting through the one
 * HwAnalyticsManager. Every method catches and logs its own exceptions.
 */
public class HwAdsMain {
    private static final String TAG = "HwAdsMain";
    /**
     * Created by the first getInstance call and then returned to every caller.
     */
    private static HwAdsMain _instance;

    /**
     * Cast to Activity for the ads, the banner view and UMP, so preInit needs an Activity. With
     * another Context those casts throw ClassCastException, which the calling method catches and
     * logs.
     */
    private Context mContext;
    /**
     * Fallback currency for HwAnalyticsPurchaseSecondVerify when its caller passes a null or empty
     * currency.
     */
    private String mCurrency = "";
    private HwAnalyticsManager mAnalyticsManager;

    private MaxAdView mBannerAdView;
    /**
     * Set true on the banner's first load and never set back to false in this class.
     */
    private boolean isBannerLoaded = false;
    private MaxInterstitialAd mInterstitialAd;
    /**
     * The last interstitial MaxAd reported as loaded; isFacebookInter reads its network name.
     */
    private MaxAd mInterAd;
    private MaxRewardedAd mRewardedAd;
    /**
     * Set just before a rewarded show and read back in onUserRewarded, so the game's reward
     * callback gets the type it asked for.
     */
    private String mRewardType = "";
    /**
     * Blocks banner and interstitial shows. showHwRewardAd does not read it, so rewarded ads still
     * show.
     */
    private boolean isRemoveAds = false;

    private HwAdsBannerListener mBannerListener;
    private HwAdsInterstitialListener mInterListener;
    private HwAdsRewardVideoListener mRewardListener;
    /**
     * Null until UMPDebugSetting runs; requestCMP passes whatever it holds at that time.
     */
    private ConsentDebugSettings mDebugSettings;

    public static HwAdsMain getInstance() {
        if (null == _instance) {
            _instance = new HwAdsMain();
        }
        return _instance;
    }

    /**
     * hwAdsAdId is used as the AppLovin SDK key, and requestConfiguration goes to
     * RequestConfiguration's child-directed treatment tag.
     */
    public void preInit(Context context, String hwAdsProjectKey, String hwAdsAdId, String type_config, int requestConfiguration, String currency) {
        try {
            mContext = context;
            mCurrency = currency;
            mAnalyticsManager = new HwAnalyticsManager(context, hwAdsProjectKey);
            // type_config 为SDK配置的JSON对象，逐项存入 HwSDK 配置
            JSONObject config = new JSONObject(type_config);
            Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getString turns numbers and booleans into text. For example,
                // {"rewardId":"reward-1","isFirebase":"yes"} stores rewardId=reward-1 and
                // isFirebase=yes.
                mAnalyticsManager.putStringToPrefs(key, config.getString(key));
            }
            // Read after the copy so the config's isFirebase value is used; without that key, "no"
            // is passed to setFirebaseStatus.
            mAnalyticsManager.setFirebaseStatus(mAnalyticsManager.getStringFromPrefs("isFirebase", "no"));
            // toBuilder copies the current RequestConfiguration, such as its test device ids, and
            // changes only the child-directed tag.
            MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder()
                    .setTagForChildDirectedTreatment(requestConfiguration).build());
            AppLovinSdk.getInstance(context).initialize(
                    AppLovinSdkInitializationConfiguration.builder(hwAdsAdId, context).build(),
                    configuration -> {
                        Log.i(TAG, "AppLovin初始化完成");
                        // Ad units are created from this callback, so only after AppLovin reports
                        // that it has initialised.
                        loadAds();
                    });
        } catch (Exception e) {
            Log.e(TAG, "初始化失败: " + e.getMessage());
        }
    }

    /**
     * Each format is set up only if its id (bannerId, interId, rewardId) is non-empty in prefs;
     * otherwise its field stays null and its isHw...Loaded check answers false. One try covers all
     * three formats, so an exception in one skips the formats after it.
     */
    private void loadAds() {
        try {
            String bannerId = mAnalyticsManager.getStringFromPrefs("bannerId", "");
            if (!bannerId.isEmpty()) {
                // Created but not attached to any view; showBanner adds it to the layout.
                mBannerAdView = new MaxAdView(bannerId, mContext);
                mBannerAdView.setListener(new AdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        Log.i(TAG, "横幅加载成功");
                        isBannerLoaded = true;
                        if (mBannerListener != null) {
                            mBannerListener.onBannerAdLoaded();
                        }
                    }
                });
                mBannerAdView.setRevenueListener(this::onAdRevenuePaid);
                mBannerAdView.loadAd();
            }

            String interId = mAnalyticsManager.getStringFromPrefs("interId", "");
            if (!interId.isEmpty()) {
                mInterstitialAd = new MaxInterstitialAd(interId, (Activity) mContext);
                mInterstitialAd.setListener(new AdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        Log.i(TAG, "插屏加载成功: " + ad.getNetworkName());
                        mInterAd = ad;
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        if (mInterListener != null) {
                            mInterListener.onInterstitialAdClosed();
                        }
                        // Reloads the same object after each close so the next show has an ad
                        // ready; a failed load is not retried here.
                        mInterstitialAd.loadAd();
                    }
                });
                mInterstitialAd.setRevenueListener(this::onAdRevenuePaid);
                mInterstitialAd.loadAd();
            }

            String rewardId = mAnalyticsManager.getStringFromPrefs("rewardId", "");
            if (!rewardId.isEmpty()) {
                mRewardedAd = MaxRewardedAd.getInstance(rewardId, (Activity) mContext);
                mRewardedAd.setListener(new AdListener() {
                    @Override
                    public void onUserRewarded(MaxAd ad, MaxReward reward) {
                        Log.i(TAG, "激励视频奖励: " + mRewardType);
                        if (mRewardListener != null) {
                            mRewardListener.onRewardedVideoRewarded(mRewardType);
                        }
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        if (mRewardListener != null) {
                            mRewardListener.onRewardedVideoClosed();
                        }
                        // Reloads after each close, as the interstitial does.
                        mRewardedAd.loadAd();
                    }
                });
                mRewardedAd.setRevenueListener(this::onAdRevenuePaid);
                mRewardedAd.loadAd();
            }
        } catch (Exception e) {
            Log.e(TAG, "加载广告失败: " + e.getMessage());
        }
    }

    /**
     * Reports one paid impression three times in order: Adjust, then Firebase, then trackAdRevenue
     * with network "max", the format label, network name, revenue and ad unit id. A failure in one
     * report skips the ones after it.
     */
    private void onAdRevenuePaid(MaxAd ad) {
        try {
            mAnalyticsManager.postAdjustEventMax(ad);
            mAnalyticsManager.postFirebaseAdEvent(ad);
            mAnalyticsManager.trackAdRevenue("max", ad.getFormat().getLabel(), ad.getNetworkName(), ad.getRevenue(), ad.getAdUnitId());
        } catch (Exception e) {
            Log.e(TAG, "广告收益上报失败: " + e.getMessage());
        }
    }

    public boolean isHwBannerAdLoaded() {
        return isBannerLoaded;
    }

    /**
     * Adds the banner once at the bottom of android.R.id.content, full width and getBannerHeightPx
     * tall; later calls only make it visible again. The view work goes through runOnUiThread
     * because Android views must be changed on the UI thread.
     */
    public void showBanner() {
        try {
            if (isRemoveAds) {
                Log.i(TAG, "已移除广告，不展示横幅");
                return;
            }
            ((Activity) mContext).runOnUiThread(() -> {
                // Without this check a second showBanner would add a view that already has a
                // parent, which addView rejects with IllegalStateException.
                if (mBannerAdView.getParent() == null) {
                    ViewGroup content = ((Activity) mContext).findViewById(android.R.id.content);
                    content.addView(mBannerAdView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, getBannerHeightPx(), Gravity.BOTTOM));
                }
                mBannerAdView.setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            Log.e(TAG, "展示横幅失败: " + e.getMessage());
        }
    }

    public void hideBanner() {
        try {
            ((Activity) mContext).runOnUiThread(() -> {
                if (mBannerAdView != null) {
                    // GONE keeps the banner attached, so a later showBanner just makes it visible
                    // again. The null check covers a config without a bannerId.
                    mBannerAdView.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "隐藏横幅失败: " + e.getMessage());
        }
    }

    /**
     * Converts 50dp to pixels with the screen density and rounds; a density of 2.625 gives 131.25,
     * so 131. Returns 0 on failure.
     */
    public int getBannerHeightPx() {
        try {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                    mContext.getResources().getDisplayMetrics()));
        } catch (Exception e) {
            Log.e(TAG, "获取横幅高度失败: " + e.getMessage());
            return 0;
        }
    }

    public View getBannerAdView() {
        return mBannerAdView;
    }

    public boolean isHwInterAdLoaded() {
        // Null when no interId was configured or loadAds has not run yet.
        return mInterstitialAd != null && mInterstitialAd.isReady();
    }

    public void showHwInterAd() {
        try {
            // The remove-ads check comes first, so even a ready interstitial is not shown once ads
            // are removed.
            if (isRemoveAds) {
                Log.i(TAG, "已移除广告，不展示插屏");
            } else if (isHwInterAdLoaded()) {
                mInterstitialAd.showAd();
            } else {
                Log.i(TAG, "插屏未加载");
            }
        } catch (Exception e) {
            Log.e(TAG, "展示插屏失败: " + e.getMessage());
        }
    }

    public boolean isHwRewardAdLoaded() {
        return mRewardedAd != null && mRewardedAd.isReady();
    }

    public void showHwRewardAd(String rewardType) {
        try {
            if (isHwRewardAdLoaded()) {
                // Stored before showAd so onUserRewarded can report it; the same string goes to
                // MAX as the placement name.
                mRewardType = rewardType;
                mRewardedAd.showAd(rewardType);
            } else {
                Log.i(TAG, "激励视频未加载");
            }
        } catch (Exception e) {
            Log.e(TAG, "展示激励视频失败: " + e.getMessage());
        }
    }

    /**
     * Passing false only clears the flag; the banner stays hidden until showBanner is called
     * again.
     */
    public void setRemoveAdsStatus(boolean ifRemoveAds) {
        isRemoveAds = ifRemoveAds;
        if (ifRemoveAds) {
            hideBanner();
        }
    }

    /**
     * Listeners are read when each MAX callback fires, so they can be set before or after preInit;
     * a null listener just skips the game callback.
     */
    public void setHwAdsBannerListener(HwAdsBannerListener listener) {
        mBannerListener = listener;
    }

    public void setHwAdsInterListener(HwAdsInterstitialListener listener) {
        mInterListener = listener;
    }

    public void setHwAdsRewardListener(HwAdsRewardVideoListener listener) {
        mRewardListener = listener;
    }

    /**
     * Only stores paramGadid under gaid and adjustToken under adid in the shared prefs; nothing is
     * sent here.
     */
    public void hwAdjustAddTa_distinct_id(String paramGadid, String adjustToken) {
        try {
            mAnalyticsManager.putStringToPrefs("gaid", paramGadid);
            mAnalyticsManager.putStringToPrefs("adid", adjustToken);
        } catch (Exception e) {
            Log.e(TAG, "保存gaid失败: " + e.getMessage());
        }
    }

    public void trackRewardButtonClick(String button_name) {
        try {
            // Sent as a single query pair: a button named "double" becomes "button_name=double".
            mAnalyticsManager.postAdjustAdRecordEvent("button_name=" + button_name);
        } catch (Exception e) {
            Log.e(TAG, "按钮点击统计失败: " + e.getMessage());
        }
    }

    public String HwABTestValue() {
        try {
            // Returns "" when the manager is missing or throws, for example before preInit.
            return mAnalyticsManager.getABTestValue();
        } catch (Exception e) {
            Log.e(TAG, "获取AB测试值失败: " + e.getMessage());
            return "";
        }
    }

    public String HwFirebaseABTestValue() {
        try {
            // Values come from prefs, so a key of the same name in the preInit config JSON is
            // returned here; an unset key gives "".
            return mAnalyticsManager.getStringFromPrefs("firebaseABTest", "");
        } catch (Exception e) {
            Log.e(TAG, "获取Firebase AB测试值失败: " + e.getMessage());
            return "";
        }
    }

    public String HwAttributionValue() {
        try {
            return mAnalyticsManager.getStringFromPrefs("attribution", "");
        } catch (Exception e) {
            Log.e(TAG, "获取归因值失败: " + e.getMessage());
            return "";
        }
    }

    public void HwAnalyticsUserABTestState(String abtest_state) {
        try {
            if (isFirebaseOn()) {
                mAnalyticsManager.firebaseAnalytics.setUserProperty("user_abtest", abtest_state);
            }
        } catch (Exception e) {
            Log.e(TAG, "设置user_abtest失败: " + e.getMessage());
        }
    }

    public void setHotfix_version(String hotfix_version) {
        try {
            mAnalyticsManager.putStringToPrefs("hotfix_version", hotfix_version);
        } catch (Exception e) {
            Log.e(TAG, "保存热更新版本失败: " + e.getMessage());
        }
    }

    /**
     * Stores the three ids that HwAnalyticsPurchaseSecondVerify reads back. If this has not been
     * called first, those fields in the purchase string are empty.
     */
    public void HwAdjustTrackWithFBValue(String fb_analytics_id, String fa_analytics_id, String ta_distinct_id) {
        try {
            mAnalyticsManager.putStringToPrefs("fb_analytics_id", fb_analytics_id);
            mAnalyticsManager.putStringToPrefs("fa_analytics_id", fa_analytics_id);
            mAnalyticsManager.putStringToPrefs("ta_distinct_id", ta_distinct_id);
        } catch (Exception e) {
            Log.e(TAG, "保存分析ID失败: " + e.getMessage());
        }
    }

    public void HwAnalyticsPurchaseSecondVerify(String currency, String receipt, String tax, String shipping, String coupon, int quantity, String transaction_id, String payType) {
        try {
            // Builds a query string without encoding, and null arguments appear as "null". For
            // example, currency "" with mCurrency "USD" and quantity 1 gives
            // "currency=USD&receipt=...&quantity=1&...".
            String event = "currency=" + (currency == null || currency.isEmpty() ? mCurrency : currency)
                    + "&receipt=" + receipt
                    + "&tax=" + tax
                    + "&shipping=" + shipping
                    + "&coupon=" + coupon
                    + "&quantity=" + quantity
                    + "&transaction_id=" + transaction_id
                    + "&payType=" + payType
                    + "&fb_analytics_id=" + mAnalyticsManager.getStringFromPrefs("fb_analytics_id", "")
                    + "&fa_analytics_id=" + mAnalyticsManager.getStringFromPrefs("fa_analytics_id", "")
                    + "&ta_distinct_id=" + mAnalyticsManager.getStringFromPrefs("ta_distinct_id", "");
            mAnalyticsManager.trackPurchaseLTVNoVerify(event);
        } catch (Exception e) {
            Log.e(TAG, "内购二次验证统计失败: " + e.getMessage());
        }
    }

    public void HwAnalyticsUserFBValue(String type, String group) {
        try {
            if (isFirebaseOn()) {
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("group", group);
                // Logged only when Firebase is on; otherwise the call does nothing.
                mAnalyticsManager.firebaseAnalytics.logEvent("user_fb", bundle);
            }
        } catch (Exception e) {
            Log.e(TAG, "user_fb事件失败: " + e.getMessage());
        }
    }

    public void HwAnalyticsUserNew(String wx_userid, String fb_analytics_id, String fa_analytics_id, String ta_distinct_id) {
        try {
            if (isFirebaseOn()) {
                Bundle bundle = new Bundle();
                bundle.putString("wx_userid", wx_userid);
                bundle.putString("fb_analytics_id", fb_analytics_id);
                bundle.putString("fa_analytics_id", fa_analytics_id);
                bundle.putString("ta_distinct_id", ta_distinct_id);
                mAnalyticsManager.firebaseAnalytics.logEvent("user_new", bundle);
            }
        } catch (Exception e) {
            Log.e(TAG, "user_new事件失败: " + e.getMessage());
        }
    }

    private boolean isFirebaseOn() {
        // Needs both the "yes" flag and a created FirebaseAnalytics instance; if either is
        // missing, the three Firebase methods above do nothing.
        return "yes".equals(mAnalyticsManager.isFirebase) && mAnalyticsManager.firebaseAnalytics != null;
    }

    public void HwSplashSceenAdAnalytic() {
        try {
            // Sets the Firebase status to "yes" whatever the config's isFirebase was.
            mAnalyticsManager.setFirebaseStatus("yes");
        } catch (Exception e) {
            Log.e(TAG, "闪屏广告统计设置失败: " + e.getMessage());
        }
    }

    public void HwPostEvent(String value, String isSplashscene, String adsType) {
        try {
            Bundle params = new Bundle();
            params.putString("isSplashscene", isSplashscene);
            params.putString("adsType", adsType);
            // value must parse as a double. Text such as "abc" throws NumberFormatException and
            // null throws NullPointerException; both are caught, so no event is logged.
            AppEventsLogger.newLogger(mContext).logEvent(AppEventsConstants.EVENT_NAME_AD_IMPRESSION, Double.parseDouble(value), params);
        } catch (Exception e) {
            Log.e(TAG, "Facebook事件失败: " + e.getMessage());
        }
    }

    public boolean isFacebookInter() {
        try {
            // Needs a ready interstitial whose last loaded network name contains "facebook" in any
            // case; a null mInterAd throws, which yields false.
            return isHwInterAdLoaded() && mInterAd.getNetworkName().toLowerCase().contains("facebook");
        } catch (Exception e) {
            Log.e(TAG, "获取插屏网络失败: " + e.getMessage());
            return false;
        }
    }

    public void UMPDebugSetting(String devID) {
        try {
            // Forces the EEA debug geography for the given hashed device id; it affects only
            // requestCMP calls made afterwards.
            mDebugSettings = new ConsentDebugSettings.Builder(mContext)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId(devID)
                    .build();
        } catch (Exception e) {
            Log.e(TAG, "UMP调试设置失败: " + e.getMessage());
        }
    }

    public void requestCMP() {
        try {
            Activity activity = (Activity) mContext;
            ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                    .setConsentDebugSettings(mDebugSettings).build();
            // Refreshes the consent info. Only on success does it load the form, and it shows the
            // form only if UMP says one is required. Errors on either step are only logged.
            UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(activity, params,
                    () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                        if (formError != null) {
                            Log.w(TAG, "UMP表单错误: " + formError.getErrorCode() + " " + formError.getMessage());
                        }
                    }),
                    formError -> Log.w(TAG, "UMP请求失败: " + formError.getErrorCode() + " " + formError.getMessage()));
        } catch (Exception e) {
            Log.e(TAG, "请求UMP失败: " + e.getMessage());
        }
    }

    public boolean isPrivacySettingsButtonEnabled() {
        try {
            // True only when UMP reports privacy options as REQUIRED; false on any exception.
            return UserMessagingPlatform.getConsentInformation(mContext).getPrivacyOptionsRequirementStatus()
                    == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        } catch (Exception e) {
            Log.e(TAG, "获取隐私按钮状态失败: " + e.getMessage());
            return false;
        }
    }

    public void presentCMPForm() {
        try {
            // Shows UMP's privacy options form; a non-null formError is only logged.
            UserMessagingPlatform.showPrivacyOptionsForm((Activity) mContext, formError -> {
                if (formError != null) {
                    Log.w(TAG, "隐私选项表单错误: " + formError.getErrorCode() + " " + formError.getMessage());
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "展示隐私选项表单失败: " + e.getMessage());
        }
    }

    /**
     * MAX 广告回调的默认实现：加载失败统一上报服务错误
     */
    private abstract class AdListener implements MaxAdViewAdListener, MaxRewardedAdListener {
        /**
         * Empty defaults for every callback, so the banner, interstitial and rewarded listeners
         * override only what they need. Implementing both MAX interfaces lets one base type serve
         * all three setListener calls.
         */
        @Override
        public void onAdLoaded(MaxAd ad) {
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public void onAdHidden(MaxAd ad) {
        }

        @Override
        public void onAdClicked(MaxAd ad) {
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            // Every format's load failure lands here and is reported through trackServiceError
            // with the message, code and ad unit. This class never reloads after a failure, so
            // that unit stays unloaded.
            Log.w(TAG, "广告加载失败: " + adUnitId + " " + error.getMessage());
            mAnalyticsManager.trackServiceError(error.getMessage(), String.valueOf(error.getCode()), adUnitId);
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            // Only logged; no reload or game callback follows a failed show.
            Log.w(TAG, "广告展示失败: " + error.getMessage());
        }

        @Override
        public void onAdExpanded(MaxAd ad) {
        }

        @Override
        public void onAdCollapsed(MaxAd ad) {
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
        }
    }
}
