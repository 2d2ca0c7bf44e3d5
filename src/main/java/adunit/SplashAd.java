/*
 * Splash unit, set up with an activity and placement id, then shown into a container with its
 * listener.
 */
package adunit;

import android.app.Activity;
import android.view.ViewGroup;

import adlistener.SplashAdListener;

/**
 * 开屏广告
 */
public interface SplashAd {

    void init(Activity activity, String positionId);

    void show(ViewGroup container, SplashAdListener listener);

    void release();
}
