// Stand-in for the YLH SDK, for building and testing this library; not the SDK itself.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.util.AdError;

/**
 * SDK entry point: init stores the app id, and every ad of the stand-in asks loadError before it fills.
 */
public class GDTAdSdk {
    /** The eCPM that every ad bids, handed out as its ECPM level. A test may set it. */
    public static double ecpm = 1500;
    private static String appId;

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }

    /** The error a load gets: before init, or for an empty or null placement id. Null means it fills. */
    public static AdError loadError(String posId) {
        if (appId == null) {
            return new AdError(2003, "sdk not initialized");
        }
        if (posId == null || posId.isEmpty()) {
            return new AdError(4001, "empty placement id");
        }
        return null;
    }
}
