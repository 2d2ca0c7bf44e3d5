/*
 * Banner unit, set up with an activity and placement id, then shown into a container with its
 * listener.
 */
package adunit;

import android.app.Activity;
import android.view.ViewGroup;

import adlistener.BannerAdListener;

/**
 * 横幅广告
 */
public interface BannerAd {

    void init(Activity activity, String positionId);

    void show(ViewGroup container, BannerAdListener listener);

    void release();
}
