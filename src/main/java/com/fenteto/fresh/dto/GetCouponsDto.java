/*
 * Carries one usable coupon as strings with paired getters and setters; it holds no logic, so any
 * use of the amounts needs parsing first.
 */
package com.fenteto.fresh.dto;

/**
 * A coupon the user can use on this order.
 */
public class GetCouponsDto {
    private String id;
    private String couponName;
    /**
     * Compare amounts as numbers, not as strings: "10.00".compareTo("9.50") is negative although
     * 10.00 is the larger amount.
     */
    private String couponAmount;
    /**
     * The order total the coupon needs.
     */
    private String limitAmount;
    /**
     * A plain string; no date parsing or expiry check happens here.
     */
    private String endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
