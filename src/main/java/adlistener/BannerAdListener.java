/*
 * Banner events; only onAdError carries detail, as a code and message.
 */
package adlistener;

/**
 * 横幅广告的事件
 */
public interface BannerAdListener {

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdError(String code, String msg);

    void onAdRefresh();
}
