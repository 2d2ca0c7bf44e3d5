// Stand-in for the DoNews SDK, for building and testing this library; not the SDK itself.
package com.donews.ads.mediation.v2.integral;

import android.content.Context;

/**
 * The integral module; the stand-in has none, so init does nothing.
 */
public class DoNewsIntegralHolder {

    private static final DoNewsIntegralHolder INSTANCE = new DoNewsIntegralHolder();

    public static DoNewsIntegralHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channel, String suuid, boolean debug) {
    }
}
