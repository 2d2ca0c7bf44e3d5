// Stand-in for the GroMore SDK: the reward of a reward video. Plain code, not the SDK itself.
package com.bytedance.msdk.api.reward;

/**
 * The reward that a reward video reports after it was watched.
 */
public class RewardItem {
    private final boolean verified;

    public RewardItem(boolean verified) {
        this.verified = verified;
    }

    /** Whether the user has earned the reward. */
    public boolean rewardVerify() { return verified; }
}
