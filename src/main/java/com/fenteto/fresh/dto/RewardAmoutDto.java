package com.fenteto.fresh.dto;

/**
 * The user's reward amount, as a string.
 */
public class RewardAmoutDto {
    /**
     * A string, so parse it before comparing or adding amounts.
     */
    private String rewardAmout;

    public String getRewardAmout() {
        return rewardAmout;
    }

    public void setRewardAmout(String rewardAmout) {
        this.rewardAmout = rewardAmout;
    }
}
