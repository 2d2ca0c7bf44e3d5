// Stand-in for the YLH SDK, for building and testing this library; not the SDK itself.
package com.qq.e.ads.cfg;

/**
 * Video play options; the stand-in plays no video, so the options are accepted and not kept.
 */
public class VideoOption {

    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
