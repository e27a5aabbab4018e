/*
 * Keeps the id, phone, nickname and avatar of the signed-in user as plain strings, each with a
 * getter and a setter. No value is checked or converted.
 */
package com.fenteto.fresh.dto;

/**
 * The logged-in user, as kept in Hawk.
 */
public class UserInfoDto {
    /**
     * userId stays null until it is set, so code that reads it has to allow for null.
     */
    private String userId;
    private String phone;
    private String nickname;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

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
}
