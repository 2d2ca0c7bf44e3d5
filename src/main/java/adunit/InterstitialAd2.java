package adunit;

import android.app.Activity;

import adlistener.AdLoadCallback;
import adlistener.FullScreenAdListener;

/**
 * 全屏插屏广告
 */
public interface InterstitialAd2 {

    void init(Activity activity, String positionId, AdLoadCallback callback);

    /**
     * @return false while no ad is ready
     */
    boolean show(FullScreenAdListener listener);

    double getPrice();

    void loadAd();

    void release();
}
