/*
 * Holds one order evaluation as plain fields; each getter returns exactly what its setter last
 * stored.
 */
package com.fenteto.fresh.dto;

import java.util.List;

/**
 * The evaluation of an order.
 */
public class EvaluateDetailDto {
    /**
     * An int, so it reads 0 when never set; no range is checked.
     */
    private int score;
    private String content;
    private String createTime;
    /**
     * Stored and returned by reference, never copied; null until set.
     */
    private List<String> pictures;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
