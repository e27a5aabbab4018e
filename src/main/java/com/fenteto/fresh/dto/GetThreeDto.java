package com.fenteto.fresh.dto;

/**
 * The third-party accounts bound to the user; an id is null while unbound.
 */
public class GetThreeDto {
    /**
     * All three default to null, so a fresh instance reads as nothing bound.
     */
    private String qqId;
    private String wechatId;
    private String sinaId;

    public String getQqId() {
        return qqId;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getSinaId() {
        return sinaId;
    }

    public void setSinaId(String sinaId) {
        this.sinaId = sinaId;
    }
}
