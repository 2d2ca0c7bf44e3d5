// Stand-in for the TopOn SDK, for building and testing this library; not the SDK itself.
package com.anythink.core.api;

/**
 * What the SDK tells of one filled ad: its bid.
 */
public class ATAdInfo {

    private final double ecpm;

    public ATAdInfo(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }
}
