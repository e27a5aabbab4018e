/*
 * A plain bean of the profile fields, with a getter and a setter for each. Nothing is checked or
 * converted, so every value is held exactly as set, and the strings stay null until assigned.
 */
package com.fenteto.fresh.dto;

/**
 * The user's profile as the personal info screen shows it.
 */
public class ProfileDto {
    private String nickname;
    private String avatar;
    private String phone;
    /**
     * 0 unknown, 1 male, 2 female.
     */
    private int sex;
    private String birthday;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Any int is stored as given; nothing here limits it to the three codes above, and a new
     * instance holds 0.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
