package adcallback;

import android.view.View;

/**
 * TopOn 原生广告的事件
 */
public interface NativeAdCallback {

    void onAdShow();

    void onAdClick();

    void onAdFailed(String code, String msg);

    /**
     * @param view the rendered ad view
     */
    void onRenderSuccess(View view, float width, float height);
}
