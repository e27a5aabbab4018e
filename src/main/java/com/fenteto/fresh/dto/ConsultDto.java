/*
 * One entry of the negotiation history: who wrote it (nickname and avatar), when, the text and any
 * pictures. It is plain data with getters and setters.
 */
package com.fenteto.fresh.dto;

import java.util.List;

/**
 * An entry of the after-sale negotiation history.
 */
public class ConsultDto {
    private String nickname;
    private String avatar;
    private String createTime;
    private String content;
    /**
     * The picture list is returned as held, not copied, and is null when no pictures were set.
     */
    private List<String> pictures;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
