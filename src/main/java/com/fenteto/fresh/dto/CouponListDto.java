/*
 * Plain data for one of the user's coupons: its amounts, its validity window and a state code.
 * Amounts and times stay as strings, so comparing them or checking validity means parsing them
 * first.
 */
package com.fenteto.fresh.dto;

/**
 * A coupon of the user.
 */
public class CouponListDto {
    private String id;
    private String couponName;
    private String couponAmount;
    private String limitAmount;
    /**
     * The start and end of the validity window, as text in whatever format the server sends.
     */
    private String startTime;
    private String endTime;
    /**
     * 1 unused, 2 used, 3 expired.
     */
    private int state;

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the state code as stored; 0 means it was never set, which matches none of the three
     * listed states.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
