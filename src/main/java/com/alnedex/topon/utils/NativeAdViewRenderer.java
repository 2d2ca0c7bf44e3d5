package com.alnedex.topon.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The renderer a TopOn native ad calls to make and fill its view: a text view showing the ad's
 * title, which also takes the ad's clicks. The filled view goes to onRendered.
 */
public abstract class NativeAdViewRenderer implements ATNativeAdRenderer {
    private final Activity activity;
    private final List<View> clickViews = new ArrayList<>();

    public NativeAdViewRenderer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View createView() {
        return new TextView(activity);
    }

    @Override
    public void renderAdView(View view, NativeAd ad) {
        TextView titleView = (TextView) view;
        titleView.setText(ad.getTitle());
        clickViews.add(titleView);
        onRendered(view);
    }

    /**
     * The views that take the ad's clicks, filled by renderAdView. Passed to NativeAd.prepare.
     */
    public List<View> getClickViews() {
        return clickViews;
    }

    /**
     * Receives the filled view, ready to be put into a container.
     */
    public abstract void onRendered(View view);
}
