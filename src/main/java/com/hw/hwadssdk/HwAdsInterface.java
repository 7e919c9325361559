/*
 * Static entry point for the ad SDK: every public method fetches the HwAdsMain singleton through
 * getInstance and hands the call to it, so all ad, listener and analytics state lives in that
 * singleton and none in this class. The initSDK overloads call preInit with the caller's keys,
 * then log the SHA hash of each app signing certificate. The show calls differ: showBanner checks
 * loaded state first, while showInter and showReward forward without checking. Callers that need
 * that check call isInterLoad or isRewardLoad first.
 */
package com.hw.hwadssdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.security.MessageDigest;

public class HwAdsInterface {

    public HwAdsInterstitialListener mHwAdsInterstitialListener;
    public HwAdsRewardVideoListener mHwAdsRewardVideoListener;
    public HwAdsBannerListener      mHwAdsBannerListener;

    public static final String AJHWGuideFinish = "1";
    public static final String AJHWLevel = "2";
    public static final String AJHWVideohigh = "3";
    public static final String AJHWVideolow = "4";
    public static final String AJHWPurchase = "5";

    public static final String SDKVersion = "9.8.32"; //SDK版本号

    /**
     * Passes 0 as requestConfiguration to preInit. preInit runs before the hash is logged, so a
     * failure while reading signatures happens after initialisation has started and cannot stop
     * it.
     */
    public static void initSDK(final Context context, final String hwAdsProjectKey, final String hwAdsAdId, final String type_config, final String currency) {
        Log.i("HwAdsInterface ", "initSDK: "+hwAdsProjectKey);
        HwAdsMain.getInstance().preInit(context,hwAdsProjectKey, hwAdsAdId,
                type_config,0,currency);
        printFacebookHashCode(context);
    }

    /**
     * 初始化SDK，可指定 requestConfiguration（另一重载传0）
     */
    public static void initSDK(final Context context, final String hwAdsProjectKey, final String hwAdsAdId, final String type_config, final int requestConfiguration,final String currency) {
        // Same two steps as the other overload, but the caller's requestConfiguration goes to
        // preInit unchanged.
        Log.i("HwAdsInterface ", "initSDK: "+hwAdsProjectKey);
        HwAdsMain.getInstance().preInit(context,hwAdsProjectKey, hwAdsAdId,
                type_config,requestConfiguration,currency);
        printFacebookHashCode(context);
    }

    /**
     * 获取facebook 签名 HashCode
     * LogCat标签：facebook HashCode：
     */
    private static void printFacebookHashCode(Context context){
        // Everything that can fail sits in this try: a missing package, an unavailable digest
        // algorithm, or null signatures while looping. None of these reach initSDK.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // One line is logged per signing certificate, so an app signed with two certificates
            // logs two hashes under the same tag.
            for (Signature signature : info.signatures) {
                // A new digest instance is made for each signature, so each hash covers one
                // certificate only. The "SHA" algorithm name maps to SHA-1 in the standard Java
                // providers.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT adds a line break at the end of the encoded text, so the logged
                // value ends with a newline.
                Log.i("facebook HashCode: ", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            // The exception is logged and its stack trace printed, but it is not rethrown, so
            // initSDK returns normally.
            Log.e("HwAdsInterface", "printFacebookHashCode: ",e );
            e.printStackTrace();
        }
    }

    /**
     * show banner
     */
    public static void showBanner() {
        // If the banner is not loaded yet, the call does nothing. Nothing is queued, so the caller
        // must call again once loading finishes.
        if (HwAdsMain.getInstance().isHwBannerAdLoaded()) {
            HwAdsMain.getInstance().showBanner();
        }
    }

    /**
     * hide banner
     */
    public static void hideBanner() {
        // Unlike showBanner, this runs without a loaded check.
        HwAdsMain.getInstance().hideBanner();
    }

    /**
     * 检查是否已加载
     */
    public static boolean isBannerLoad() {
        return HwAdsMain.getInstance().isHwBannerAdLoaded();
    }

    /**
     * Both the height and the view come from the singleton at the moment of the call, so they
     * reflect whatever banner it holds then.
     */
    public static int getBannerHeightPx() {
        return HwAdsMain.getInstance().getBannerHeightPx();
    }

    public static View getBannerAdView(){
       return HwAdsMain.getInstance().getBannerAdView();
    }

    /**
     * 播放插屏
     */
    public static void showInter() {
        // There is no loaded check here; isInterLoad gives the same state that showBanner checks
        // for banners.
        HwAdsMain.getInstance().showHwInterAd();
    }

    public static boolean isInterLoad() {
        return HwAdsMain.getInstance().isHwInterAdLoaded();
    }


    /**
     * 激励视频
     */
    public static void showReward(String rewardType) {
        // rewardType is passed through unchanged, and this call is not guarded by isRewardLoad
        // either.
        HwAdsMain.getInstance().showHwRewardAd(rewardType);
    }

    /**
     * 检查激励视频是否加载完毕
     */
    public static boolean isRewardLoad() {
        return HwAdsMain.getInstance().isHwRewardAdLoaded();
    }

    /**
     * 移除小广告,适合购买了去除小广告
     */
    public static void setRemoveAdsStatus(boolean ifRemoveAds) {
        // The flag is handed to the singleton as given, and this class keeps no copy of it.
        HwAdsMain.getInstance().setRemoveAdsStatus(ifRemoveAds);
    }

    /**
     * The listener is stored in the singleton, so it can be set through this static method without
     * any instance of this class.
     */
    public static void setHwAdsBannerListener(HwAdsBannerListener hwAdsBannerListener) {
        HwAdsMain.getInstance().setHwAdsBannerListener(hwAdsBannerListener);
    }

    public static void setHwAdsInterstitialListener(HwAdsInterstitialListener hwAdsInterstitialListener) {
        HwAdsMain.getInstance().setHwAdsInterListener(hwAdsInterstitialListener);
    }

    public static void setHwAdsRewardedVideoListener(HwAdsRewardVideoListener hwAdsRewardedVideoListener) {
        HwAdsMain.getInstance().setHwAdsRewardListener(hwAdsRewardedVideoListener);
    }

    /**
     * 新增gaid ,adid到sensors ,adjust
     *
     * @param paramGadid
     * @param adjustToken
     */
    public static void hwAdjustAddTa_distinct_id(final String paramGadid, final String adjustToken) {
        // Both IDs are passed through unchanged, in the same order.
        HwAdsMain.getInstance().hwAdjustAddTa_distinct_id(paramGadid,adjustToken);
    }

    /**
     * 神策点击事件
     * @param button_name 按钮名称
     */
    public static void trackRewardButtonClick(final String button_name) {
        HwAdsMain.getInstance().trackRewardButtonClick(button_name);
    }

    /**
     * 获取ABTest  返回运营的test
     */
    public static String HwABTestValue(){
        return HwAdsMain.getInstance().HwABTestValue();
    }

    /**
     * 获取Firebase ABTest  返回运营的test
     */
    public static String HwFirebaseABTestValue(){
        return HwAdsMain.getInstance().HwFirebaseABTestValue();
    }

    /**
     * user_abtest 字段与神策同步到firebase中
     * @param abtest_state 神策获取到的用户abtest字段值
     */
    public static void HwAnalyticsUserABTestState(final String abtest_state){
        HwAdsMain.getInstance().HwAnalyticsUserABTestState(abtest_state);
    }

    /**
     * 获取 Attribution 字段 返回adjust
     */
    public static String HwAttributionValue(){
        return HwAdsMain.getInstance().HwAttributionValue();
    }

    /**
     * The version string goes to the singleton with no checks here.
     */
    public static void setHotfix_version(final String hotfix_version){
        HwAdsMain.getInstance().setHotfix_version(hotfix_version);
    }

    /**
     * 适应GooglePlay购买
     * @param currency 货币code : USD
     * @param receipt 交易流水号
     * @param tax 税费
     * @param shipping 运费
     * @param coupon 优惠券 coupon
     * @param quantity 交易商品数量，1个
     * @param transaction_id 交易ID
     * @param payType 交易方式
     */
    public static void HwAnalyticsPurchaseSecondVerify(final String currency, final String receipt,final String tax,final String shipping,final String coupon,final int quantity,final String transaction_id,final String payType) {
        // All eight arguments keep their order. Only quantity is an int; the others, including tax
        // and shipping, stay strings.
        HwAdsMain.getInstance().HwAnalyticsPurchaseSecondVerify(currency,receipt,tax,shipping,coupon,quantity,transaction_id,payType);
    }

    /**
     * 上报userFacebook(二次登录)用户信息
     */
    public static void HwAnalyticsUserFBValue(final String type,final String group){
        HwAdsMain.getInstance().HwAnalyticsUserFBValue(type,group);
    }

    /**
     * 发送purchase和ta_purchase事件追加 fb_analytics_id和fa_analytics_id值
     * @param fb_analytics_id 发送purchase事件追加 fb_analytics_id值
     * @param fa_analytics_id 发送purchase事件追加 fa_analytics_id值
     * @param ta_distinct_id  发送purchase事件追加 ta_distinct_id值
     *
     */
    public static void HwAdjustTrackWithFBValue(final String fb_analytics_id,final String fa_analytics_id,final String ta_distinct_id){
        // The three IDs are forwarded in the same order as they are declared.
        HwAdsMain.getInstance().HwAdjustTrackWithFBValue(fb_analytics_id,fa_analytics_id,ta_distinct_id);
    }

    /**
     * 设置闪屏第三方广告收益回传 firebase事件
     */
    public static void HwSplashSceenAdAnalytic(){
        HwAdsMain.getInstance().HwSplashSceenAdAnalytic();
    }

    /**
     * 设置游戏新微信授权登录用户事件
     */
    public static void HwAnalyticsUserNew(final String wx_userid, final String fb_analytics_id, final String fa_analytics_id, final String ta_distinct_id){
        // The user ID comes first, followed by the same three analytics IDs that
        // HwAdjustTrackWithFBValue takes.
        HwAdsMain.getInstance().HwAnalyticsUserNew(wx_userid,fb_analytics_id,fa_analytics_id,ta_distinct_id);
    }

    /**
     * UMP 调试设置
     * @param devID 测试设备ID
     */
    public static void UMPDebugSetting(final String devID){
        // The test device ID is forwarded unchanged.
        HwAdsMain.getInstance().UMPDebugSetting(devID);
    }

    /**
     * 请求 UMP CMP
     */
    public static void requestCMP(){
        // The request and the form are separate calls with no ordering enforced in this class.
        HwAdsMain.getInstance().requestCMP();
    }

    /**
     * 是否显示隐私设置按钮
     */
    public static boolean isPrivacySettingsButtonEnabled(){
        // The answer is read from the singleton on every call rather than cached here.
        return HwAdsMain.getInstance().isPrivacySettingsButtonEnabled();
    }

    /**
     * 展示 UMP CMP 表单
     */
    public static void presentCMPForm(){
        HwAdsMain.getInstance().presentCMPForm();
    }

    /**
     * FaceBook Analytic postEvent
     */
    public static void HwFacebookAnalytic(final String value,final String isSplashscene,final String adsType){
        // The public name differs from the target: the arguments go to HwPostEvent in the same
        // order.
        HwAdsMain.getInstance().HwPostEvent(value,isSplashscene,adsType);
    }

    public static boolean isFacebookInter(){
        // The result comes straight from the singleton on each call.
        return HwAdsMain.getInstance().isFacebookInter();
    }
}
