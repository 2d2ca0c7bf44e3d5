/*
 * Two failure paths: onAdError with code and message, and onAdFailed with only a message.
 */
package adlistener;

/**
 * 插屏广告的事件
 */
public interface NativeAdListener {

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdError(String code, String msg);

    void onAdFailed(String msg);

    void onAdLoad();
}
