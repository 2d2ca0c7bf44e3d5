// Stand-in for the GroMore SDK: one loaded native express ad. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMBaseAd;

/**
 * One native express ad. render() makes its view and reports d(); the view reports a() once it is
 * on screen.
 */
public class GMNativeAd extends GMBaseAd {
    private GMNativeExpressAdListener listener;
    private View expressView;

    GMNativeAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        post(() -> {
            expressView = adView(() -> listener.a(), null);
            listener.d(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        });
    }

    public View getExpressView() { return expressView; }
}
