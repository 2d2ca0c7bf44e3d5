package topon;

import android.app.Application;

import com.anythink.core.api.ATSDK;

/**
 * Starts the TopOn SDK for AdConfig.initTopOn.
 */
public class TopOnSdk {

    /**
     * With logging on, the SDK logs every load.
     */
    public static void init(Application application, String appId, String appKey, boolean logging) {
        ATSDK.setNetworkLogDebug(logging);
        ATSDK.init(application, appId, appKey);
    }
}
