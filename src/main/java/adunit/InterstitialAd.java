package adunit;

import android.app.Activity;
import android.view.ViewGroup;

import adlistener.NativeAdListener;

/**
 * 插屏广告，展示在给定的容器中
 */
public interface InterstitialAd {

    void init(Activity activity, String positionId);

    /**
     * @return false while no ad is ready
     */
    boolean show(ViewGroup container, NativeAdListener listener);

    void loadAd();

    void release();
}
