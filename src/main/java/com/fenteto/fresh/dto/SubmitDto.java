package com.fenteto.fresh.dto;

import java.io.Serializable;

/**
 * What the cashier needs to pay an order; handed over inside a Bundle, so it is Serializable.
 */
public class SubmitDto implements Serializable {
    /**
     * Every field is a String, so the object serializes into a Bundle as it is. Any new field must
     * be Serializable too.
     */
    private String orderId;
    private String orderPaySn;
    private String totalAmount;
    /**
     * The user's balance when the order was made.
     */
    private String balance;
    private String paymentId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderPaySn() {
        return orderPaySn;
    }

    public void setOrderPaySn(String orderPaySn) {
        this.orderPaySn = orderPaySn;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * The balance is captured when the order is made; nothing here refreshes it before payment.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }
}
