/*
 * Holds the global ad setup: ad unit ids, the on/off switch, listeners and the ad factory that
 * AdShowHelper uses. Each init method records which vendor is active, gives the close counter its
 * context, registers the activity registry for lifecycle callbacks, initializes that vendor's SDK
 * and then installs the matching factory. One init must run before any preload or show call,
 * because until then getAdFactory returns null. The unit ids must also be set first, as they are
 * passed to the factory unchanged.
 */
package com.alnedex.advert.wrap;

import android.app.Application;

import com.donews.ads.mediation.v2.api.DoNewsAdManagerHolder;
import com.donews.ads.mediation.v2.integral.DoNewsIntegralHolder;
import com.donews.ads.mediation.v2.suuid.api.DnSuuid;
import com.alnedex.advert.wrap.manager.donews.DoNewsAdFactory;
import com.alnedex.advert.wrap.manager.growmore.AdWrapFactory;
import com.alnedex.advert.wrap.manager.topon.ToponAdapterFactory;
import com.alnedex.advert.wrap.manager.ylh.YlhAdFactory;
import com.alnedex.growmore.config.GrowMoreManager;
import com.qq.e.comm.managers.GDTAdSdk;

import adprovider.AdProvider;
import topon.TopOnSdk;

public class AdConfig {

    /**
     * Ad unit ids read by AdShowHelper each time it asks the factory for an ad; they start as
     * null.
     */
    public static String rewardVideoId;
    public static String nativeId;
    public static String fullScreenId;
    public static String splashId;
    public static String bannerId;
    public static String interstitialId;

    /**
     * Passed as the channel argument when the DoNews integral holder is initialized.
     */
    public static String channelKey = "channel";

    private static final int TOPON_TYPE = 1;
    private static final int GROWMORE_TYPE = 2;
    private static final int YLH_TYPE = 3;
    public static final int DONEWS_TYPE = 4;

    /**
     * When false, AdShowHelper creates no ads and reports show then close to callers at once.
     */
    private static boolean enabled = true;
    /**
     * 0 matches none of the type constants, so every isX check is false until an init method runs;
     * the last init called wins.
     */
    private static int platform = 0;

    private static CloseCountListener activityTracker;

    private static AdEventListener eventListener;

    public static CloseCountListener getActivityTracker() {
        return activityTracker;
    }

    public static AdEventListener getEventListener() {
        return eventListener;
    }

    private static AdProvider adFactory;

    public static AdProvider getAdFactory() {
        return adFactory;
    }

    /**
     * 获取前台正在显示的自定义广告
     */
    public static AdViewProvider getNativeAdView() {
        return nativeAdView;
    }

    /**
     * Set by AdShowHelper when a reward video starts and cleared when it closes.
     */
    private static AdViewProvider nativeAdView;

    /**
     * 广告事件监听
     */
    public interface AdEventListener {

        void onAdShown();

        void onAdSkipped();

        void onAdFailed();
    }

    /**
     * 用于外部跟踪广告关闭的次数
     */
    public interface CloseCountListener {

        void onTableCloseCountChanged(int count);

        void onRewardCloseCountChanged(int count);

        void onFullCloseCountChanged(int count);
    }

    /**
     * 注册监听
     */
    private static void registerSdk(final Application application) {
        // Must precede any close count, because AdCloseCounter reads preferences through this
        // context.
        AdCloseCounter.setContext(application);
        application.registerActivityLifecycleCallbacks(ActivityAdRegistry.instance);
    }

    /**
     * 初始化 dn
     */
    public static void initDoNews(final Application application, final String appId) {
        platform = DONEWS_TYPE;
        registerSdk(application);
        DoNewsAdManagerHolder.init(application, appId);
        // The suuid from DnSuuid is passed into the integral holder's init together with
        // channelKey.
        final String suuid = DnSuuid.getInstance().getSuuid(application);
        DoNewsIntegralHolder.getInstance().init(application, channelKey, suuid, true);

        adFactory = new DoNewsAdFactory();
    }


    /**
     * 初始化 GrowMore
     */
    public static void initGrowMore(final Application application, final String appId, final String appKey, boolean logging) {
        platform = GROWMORE_TYPE;
        registerSdk(application);
        GrowMoreManager.init(application, appId, appKey, logging);

        adFactory = new AdWrapFactory();
    }

    /**
     * 初始化 TopOn
     */
    public static void initTopOn(final Application application, final String appId, final String appKey, boolean logging) {
        platform = TOPON_TYPE;
        registerSdk(application);
        TopOnSdk.init(application, appId, appKey, logging);

        adFactory = new ToponAdapterFactory();
    }

    /**
     * 优量汇 sdk
     */
    public static void initYlh(final Application application, final String appId) {
        platform = YLH_TYPE;
        registerSdk(application);
        GDTAdSdk.init(application, appId);

        adFactory = new YlhAdFactory();
    }

    public static boolean isDoNews() {
        return platform == DONEWS_TYPE;
    }

    public static boolean isGrowMore() {
        return platform == GROWMORE_TYPE;
    }

    public static boolean isTopOn() {
        return platform == TOPON_TYPE;
    }

    public static boolean isYlh() {
        return platform == YLH_TYPE;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setActivityTracker(final CloseCountListener tracker) {
        AdConfig.activityTracker = tracker;
    }

    public static void setEventListener(final AdEventListener listener) {
        AdConfig.eventListener = listener;
    }

    public static void setNativeAdView(final AdViewProvider adView) {
        AdConfig.nativeAdView = adView;
    }

    public static void setEnabled(boolean enabled) {
        AdConfig.enabled = enabled;
    }
}
