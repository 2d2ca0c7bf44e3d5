// Stand-in for the DoNews SDK, for building and testing this library; not the SDK itself.
package com.donews.ads.mediation.v2.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.donews.ads.mediation.v2.framework.bean.DnUnionBean;
import com.donews.ads.mediation.v2.framework.bean.DoNewsAD;

import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Loads one ad. Every callback is posted to the main looper; after destroy() none is delivered.
 * A load fails through the listener's error callback before init or for an empty position id.
 */
public class DoNewsAdNative {

    private static final int ERROR_NOT_INITIALIZED = 1001;
    private static final int ERROR_NO_POSITION_ID = 1002;

    /** a click, b end, c(code, msg) error, f show; d, e, g unused here. */
    public interface SplashListener {
        void a();
        void b();
        void c(int code, String msg);
        void d();
        void e();
        void f();
        void g(int code, Object o);
    }

    /** a click, b close, c(code, msg) error, e show; d, f unused here. */
    public interface DoNewsBannerADListener {
        void a();
        void b();
        void c(int code, String msg);
        void d();
        void e();
        void f(int code, Object o);
    }

    /** a click, c(code, msg) error, e(views) loaded, f show; b, d, g unused here. */
    public interface DoNewsTemplateListener {
        void a();
        void b();
        void c(int code, String msg);
        void d();
        void e(List<View> views);
        void f();
        void g(int code, Object o);
    }

    /**
     * a close, b(code, msg) load error, c loaded, d show, e(code, bean) price, f click,
     * g(valid) reward, i video complete; h unused here.
     */
    public interface RewardVideoADListener {
        void a();
        void b(int code, String msg);
        void c();
        void d();
        void e(int code, Object o);
        void f();
        void g(boolean valid);
        void h();
        void i();
    }

    /**
     * b click, c close, d video complete, e(code, msg) load error, f loaded, g show,
     * i(code, bean) price, k(valid) reward; a, h, j, l unused here.
     */
    public interface InterstitialFullAdListener {
        void a();
        void b();
        void c();
        void d();
        void e(int code, String msg);
        void f();
        void g();
        void h(int code, String msg);
        void i(int code, Object o);
        void j(int code, String msg);
        void k(boolean valid);
        void l();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;
    /** The callbacks that showing the loaded full-screen ad gives, in order; null if none. */
    private Runnable[] showCallbacks;

    public void loadAndShowSplash(Context context, DoNewsAD ad, SplashListener listener) {
        if (!failed(ad, listener::c)) {
            post(() -> {
                ad.getView().removeAllViews();
                ad.getView().addView(adView(context, ad, listener::a));
                listener.f();
            });
            post(listener::b);
        }
    }

    public void loadAndShowBanner(Context context, DoNewsAD ad, DoNewsBannerADListener listener) {
        if (!failed(ad, listener::c)) {
            post(() -> {
                ad.getView().removeAllViews();
                ad.getView().addView(adView(context, ad, listener::a));
                listener.e();
            });
        }
    }

    /** The view reports its exposure once it is attached to a window. */
    public void loadTemplate(Context context, DoNewsAD ad, DoNewsTemplateListener listener) {
        if (!failed(ad, listener::c)) {
            View view = adView(context, ad, listener::a);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    post(listener::f);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            post(() -> listener.e(Collections.singletonList(view)));
        }
    }

    public void loadRewardVideo(Context context, DoNewsAD ad, RewardVideoADListener listener) {
        if (!failed(ad, listener::b)) {
            post(() -> {
                showCallbacks = new Runnable[]{
                        listener::d, () -> listener.g(true), listener::i, listener::a};
                listener.c();
            });
            post(() -> listener.e(0, bid()));
        }
    }

    public void loadInterstitialFullAd(Context context, DoNewsAD ad, InterstitialFullAdListener listener) {
        if (!failed(ad, listener::e)) {
            post(() -> {
                showCallbacks = new Runnable[]{listener::g, listener::d, listener::c};
                listener.f();
            });
            post(() -> listener.i(0, bid()));
        }
    }

    public void showRewardAd() {
        showLoaded();
    }

    public void showInterstitialFullAd() {
        showLoaded();
    }

    public void destroy() {
        destroyed = true;
    }

    /** Plays the loaded full-screen ad once; does nothing while none is loaded. */
    private void showLoaded() {
        if (showCallbacks != null) {
            for (Runnable callback : showCallbacks) {
                post(callback);
            }
            showCallbacks = null;
        }
    }

    /** Posts the error and returns true when this load cannot fill. */
    private boolean failed(DoNewsAD ad, BiConsumer<Integer, String> error) {
        if (DoNewsAdManagerHolder.appId == null) {
            post(() -> error.accept(ERROR_NOT_INITIALIZED, "sdk not initialized"));
            return true;
        }
        if (TextUtils.isEmpty(ad.getPositionId())) {
            post(() -> error.accept(ERROR_NO_POSITION_ID, "empty position id"));
            return true;
        }
        return false;
    }

    /** A view showing the position id; a click on it reports the listener's click callback. */
    private View adView(Context context, DoNewsAD ad, Runnable click) {
        TextView view = new TextView(context);
        view.setText(ad.getPositionId());
        view.setOnClickListener(v -> {
            if (!destroyed) {
                click.run();
            }
        });
        return view;
    }

    private DnUnionBean bid() {
        return new DnUnionBean(String.valueOf(DoNewsAdManagerHolder.ecpm));
    }

    private void post(Runnable callback) {
        handler.post(() -> {
            if (!destroyed) {
                callback.run();
            }
        });
    }
}
