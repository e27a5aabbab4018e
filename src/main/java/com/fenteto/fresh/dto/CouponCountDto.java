/*
 * Holds three coupon counts as ints, each 0 until set; no total is kept, so a caller wanting one
 * adds unUseCount, expireCount and isUseCount itself.
 */
package com.fenteto.fresh.dto;

public class CouponCountDto {
    private int unUseCount;
    private int expireCount;
    private int isUseCount;

    public int getUnUseCount() {
        return unUseCount;
    }

    public void setUnUseCount(int unUseCount) {
        this.unUseCount = unUseCount;
    }

    public int getExpireCount() {
        return expireCount;
    }

    public void setExpireCount(int expireCount) {
        this.expireCount = expireCount;
    }

    public int getIsUseCount() {
        return isUseCount;
    }

    public void setIsUseCount(int isUseCount) {
        this.isUseCount = isUseCount;
    }
}
