// Stand-in for the GroMore SDK: a reward video request. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

/**
 * A reward video request. The stand-in keeps none of its settings.
 */
public class GMAdSlotRewardVideo {

    public static class Builder {
        public Builder setMuted(boolean muted) { return this; }

        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.Option option) { return this; }

        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.Option option) { return this; }

        public Builder setCustomData(Map<String, Object> customData) { return this; }

        public Builder setRewardName(String name) { return this; }

        public Builder setRewardAmount(int amount) { return this; }

        public Builder setUserID(String userId) { return this; }

        public Builder setOrientation(int orientation) { return this; }

        public GMAdSlotRewardVideo build() { return new GMAdSlotRewardVideo(); }
    }
}
