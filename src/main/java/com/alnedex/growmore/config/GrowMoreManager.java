package com.alnedex.growmore.config;

import android.app.Application;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/**
 * Starts the GroMore SDK for the app.
 */
public class GrowMoreManager {

    /**
     * Starts the SDK with the app's id and key; logging turns on the SDK's debug log.
     */
    public static void init(final Application application, final String appId, final String appKey, boolean logging) {
        GMMediationAdSdk.initialize(application, appId, appKey, logging);
    }
}
