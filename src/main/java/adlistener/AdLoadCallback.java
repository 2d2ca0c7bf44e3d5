/*
 * Two no-argument load outcomes; a failure carries no code or message.
 */
package adlistener;

/**
 * 广告加载结果
 */
public interface AdLoadCallback {

    void onAdLoaded();

    void onAdLoadFailed();
}
