/*
 * Holds one recharge rule as three strings with no parsing, so the amounts stay text and any
 * arithmetic on them is left to callers.
 */
package com.fenteto.fresh.dto;

/**
 * A recharge rule: pay rechargeAmount, get a coupon of couponAmount (empty for none).
 */
public class RechargeListDto {
    private String id;
    private String rechargeAmount;
    private String couponAmount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    /**
     * An empty string and null are both stored as given; nothing here turns either one into zero.
     */
    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }
}
