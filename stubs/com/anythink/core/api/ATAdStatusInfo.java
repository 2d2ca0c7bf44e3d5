// Stand-in for the TopOn SDK, for building and testing this library; not the SDK itself.
package com.anythink.core.api;

/**
 * An ad's cache as checkAdStatus() finds it.
 */
public class ATAdStatusInfo {

    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(ATAdInfo topAdInfo) {
        this.topAdInfo = topAdInfo;
    }

    /** The ready ad's info, or null while none is ready. */
    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }
}
