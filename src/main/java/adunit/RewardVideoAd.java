package adunit;

import android.app.Activity;

import adlistener.AdLoadCallback;
import adlistener.FullScreenAdListener;

/**
 * 激励视频广告
 */
public interface RewardVideoAd {

    void init(Activity activity, String positionId, AdLoadCallback callback);

    /**
     * @return false while no ad is ready
     */
    boolean show(FullScreenAdListener listener);

    double getPrice();

    void loadAd();

    void release();
}
