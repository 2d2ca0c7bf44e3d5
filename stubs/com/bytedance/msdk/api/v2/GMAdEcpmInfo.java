// Stand-in for the GroMore SDK: the price of a shown ad. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2;

/**
 * The eCPM that the shown ad bid.
 */
public class GMAdEcpmInfo {
    private final String preEcpm = String.valueOf(GMMediationAdSdk.ecpm);

    /** The eCPM in cents, as a string. */
    public String getPreEcpm() { return preEcpm; }
}
