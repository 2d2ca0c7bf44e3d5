// Stand-in for the DoNews SDK, for building and testing this library; not the SDK itself.
package com.donews.ads.mediation.v2.api;

import android.content.Context;

/**
 * Entry point: init stores the app id, and get() hands out the manager that creates ad loaders.
 */
public class DoNewsAdManagerHolder {

    /** The eCPM every ad of this stand-in bids; a test may set it. */
    public static double ecpm = 10;

    private static final DoNewsAdManagerHolder MANAGER = new DoNewsAdManagerHolder();

    /** Null until init; loads fail while it is. */
    static String appId;

    public static void init(Context context, String appId) {
        DoNewsAdManagerHolder.appId = appId;
    }

    public static DoNewsAdManagerHolder get() {
        return MANAGER;
    }

    public DoNewsAdNative createDoNewsAdNative() {
        return new DoNewsAdNative();
    }
}
