/*
 * Holds one picked-up order's identifiers, store name, pickup code and verify time, all as strings
 * kept exactly as set.
 */
package com.fenteto.fresh.dto;

/**
 * A picked-up order.
 */
public class VerifyListDto {
    private String orderId;
    private String orderSn;
    private String storeName;
    /**
     * The pickup code and the verify time are text. Leading zeros or letters in the code survive
     * as given, and the time is never parsed here.
     */
    private String pickUpCode;
    private String verifyTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getPickUpCode() {
        return pickUpCode;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }
}
