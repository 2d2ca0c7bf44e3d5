// Stand-in for the DoNews SDK, for building and testing this library; not the SDK itself.
package com.donews.ads.mediation.v2.framework.bean;

/**
 * The bid of a loaded ad, handed to the listener's price callback.
 */
public class DnUnionBean {

    private final String currentEcpm;

    public DnUnionBean(String currentEcpm) {
        this.currentEcpm = currentEcpm;
    }

    /** The eCPM as a price string. */
    public String getCurrentEcpm() {
        return currentEcpm;
    }
}
