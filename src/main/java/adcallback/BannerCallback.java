/*
 * Events a TopOn banner reports, with failures carrying a code and message.
 */
package adcallback;

/**
 * TopOn 横幅广告的事件
 */
public interface BannerCallback {

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onAdRefreshed();

    void onAdFailed(String code, String msg);
}
