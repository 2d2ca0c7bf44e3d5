/*
 * Supplies a template ad view for an interstitial slot. loadAd posts a UI-thread task that
 * requests a template as wide as the screen and keeps the first view the SDK returns. show moves
 * that view into the caller's container and loads again. Events go to the listener from the latest
 * show, so events from the load started by init, before any show, reach no listener.
 */
package com.alnedex.advert.wrap.manager.donews;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.chasen.library_donews.utils.DensityUtil;
import com.donews.ads.mediation.v2.api.DoNewsAdManagerHolder;
import com.donews.ads.mediation.v2.api.DoNewsAdNative;
import com.donews.ads.mediation.v2.framework.bean.DoNewsAD;

import java.util.List;

import adunit.InterstitialAd;
import adlistener.NativeAdListener;

/**
 * This keeps at most one preloaded template view. show hands that view out and immediately
 * starts loading the next one.
 */
public class DoNewsTemplateAd implements InterstitialAd {
    private String positionId;
    private Activity activity;
    /**
     * The single preloaded view, which is null while nothing is loaded or after it has been handed
     * to a container.
     */
    private View view;
    private DoNewsAD doNewsAD;

    private NativeAdListener listener;
    @Override
    public void init(Activity activity, String positionId) {
        this.activity = activity;
        this.positionId = positionId;
        // Loading starts in init so that a view may already be ready by the first show
        // call.
        loadAd();
    }

    @Override
    public boolean show(ViewGroup container, NativeAdListener listener) {
        this.listener = listener;

        // With nothing loaded, show starts a load and returns false; the caller can retry after
        // onAdLoad.
        if (view == null) {
            loadAd();
            return false;
        }

        // The container is emptied first, so after show it holds only the ad view.
        container.removeAllViews();
        container.addView(view);
        // Clearing view makes the next show return false until a new list arrives in e.
        view = null;

        // preload the next template view
        loadAd();
        return true;
    }

    @Override
    public void loadAd() {
        if (activity == null) {
            return;
        }
        // There is no in-flight guard: each call sends its own request, and the list that arrives
        // last sets view.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again because release may run between posting and running the task.
                if (activity == null) {
                    return;
                }
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                int expressWidth = DensityUtil.px2dip(activity, screenWidth);
                doNewsAD = new DoNewsAD.Builder()
                        .setPositionId(positionId)
                        .setExpressViewWidth(expressWidth)
                        .setExpressViewHeight(0.0F)
                        .build();
                DoNewsAdNative doNewsAdNative = DoNewsAdManagerHolder.get().createDoNewsAdNative();
                doNewsAdNative.loadTemplate(activity, doNewsAD, new DoNewsAdNative.DoNewsTemplateListener() {
                    @Override
                    public void a() {
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    }

                    @Override
                    public void b() {

                    }

                    @Override
                    public void c(int errCode, String msg) {
                        // A load error is reported twice, as onAdError with the code as text and
                        // as onAdFailed with the message.
                        if (listener != null) {
                            listener.onAdError(String.valueOf(errCode), msg);
                            listener.onAdFailed(msg);
                        }
                    }

                    @Override
                    public void d() {

                    }

                    @Override
                    public void e(List<View> list) {
                        // A null or empty list leaves view as it was, which may be an earlier
                        // unshown view or null.
                        if (list != null && list.size() > 0) {
                            view = list.get(0);
                        }

                        // onAdLoad fires even for a null or empty list, and after the view is
                        // kept, so a show from inside it succeeds.
                        if (listener != null) {
                            listener.onAdLoad();
                        }
                    }

                    @Override
                    public void f() {
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void g(int errCode, Object o) {

                    }
                });
            }
        });
    }

    @Override
    public void release() {
        // Nulling activity makes later loadAd calls and queued load tasks return without a
        // request.
        activity = null;
        view = null;
        listener = null;
        doNewsAD = null;
    }
}
