/*
 * Describes one invited user as four strings with getters and setters; no field is derived or
 * checked, and each stays null until its setter runs.
 */
package com.fenteto.fresh.dto;

/**
 * A user invited by the current user.
 */
public class GetRecommendDto {
    private String nickname;
    private String avatar;
    private String createTime;
    /**
     * A string, so any sum of rewards must parse each value first.
     */
    private String reward;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
