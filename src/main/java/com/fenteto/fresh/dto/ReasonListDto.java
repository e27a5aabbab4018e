/*
 * Pairs a reason's id with its display text; both strings are held exactly as set and stay null
 * until assigned.
 */
package com.fenteto.fresh.dto;

/**
 * An after-sale reason to pick from.
 */
public class ReasonListDto {
    private String id;
    private String reasonInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReasonInfo() {
        return reasonInfo;
    }

    public void setReasonInfo(String reasonInfo) {
        this.reasonInfo = reasonInfo;
    }
}
