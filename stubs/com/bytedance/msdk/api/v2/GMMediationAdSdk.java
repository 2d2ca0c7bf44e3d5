// Stand-in for the GroMore SDK: its entry point. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.util.Log;

/**
 * Starts the SDK. Ads load only once initialize has stored an app id.
 */
public final class GMMediationAdSdk {

    /** The eCPM, in cents, that every ad bids; the ads report it through getShowEcpm(). */
    public static double ecpm = 0;

    static String appId;

    private GMMediationAdSdk() {
    }

    /**
     * Stores the app id; with debug on, the start is logged.
     */
    public static void initialize(Context context, String appId, String appKey, boolean debug) {
        GMMediationAdSdk.appId = appId;
        if (debug) {
            Log.d("GMMediationAdSdk", "initialized app " + appId);
        }
    }
}
