// Stand-in for the GroMore SDK: a banner request. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.slot;

/**
 * A banner request. The stand-in keeps only the refresh time.
 */
public class GMAdSlotBanner {
    private int refreshTime;

    /** Seconds between two refreshes of a shown banner; 0 for none. */
    public int getRefreshTime() { return refreshTime; }

    public static class Builder {
        private final GMAdSlotBanner slot = new GMAdSlotBanner();

        public Builder setBannerSize(int size) { return this; }

        public Builder setRefreshTime(int seconds) {
            slot.refreshTime = seconds;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) { return this; }

        public GMAdSlotBanner build() { return slot; }
    }
}
