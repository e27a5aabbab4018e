/*
 * Pairs two strings, a text body and a code, each with a plain getter and setter; nothing links or
 * checks them.
 */
package com.fenteto.fresh.dto;

public class RecommendCodeAndAritleDto {

    private String contont;//活动内容
    private String recommendCode;//邀请码

    public String getContont() {
        return contont;
    }

    public void setContont(String contont) {
        this.contont = contont;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }
}
