// Stand-in for the TopOn SDK, for building and testing this library; not the SDK itself.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

/**
 * Entry point: init stores the app id. It also holds what every ad of the stand-in shares: the bid,
 * the check that decides whether a load fills, and the post to the main looper.
 */
public class ATSDK {

    /** The eCPM every ad of this stand-in bids; a test may set it. */
    public static double ecpm = 10;

    private static final String TAG = "ATSDK";

    /** Null until init; loads fail while it is. */
    private static String appId;
    private static boolean debug;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
    }

    /** With true, every load is logged. */
    public static void setNetworkLogDebug(boolean debug) {
        ATSDK.debug = debug;
    }

    /** The error a load for this placement fails with, or null when it fills. */
    public static AdError loadError(String placementId) {
        AdError error = null;
        if (appId == null) {
            error = new AdError("4001", "sdk not initialized");
        } else if (TextUtils.isEmpty(placementId)) {
            error = new AdError("4002", "empty placement id");
        }
        if (debug) {
            Log.d(TAG, "load " + placementId + ": " + (error == null ? "filled" : error.getDesc()));
        }
        return error;
    }

    /** Delivers a callback later, on the main looper. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
