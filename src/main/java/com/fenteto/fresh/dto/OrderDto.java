/*
 * Describes one order-list row: ids, the amount to pay, state codes, store name and a short goods
 * list. It is a flat bean that computes nothing and, unlike OrderDetailDto, is not Serializable,
 * so it cannot be put into a Bundle as a Serializable extra. The goods list is stored and returned
 * by reference.
 */
package com.fenteto.fresh.dto;

import java.util.List;

/**
 * A row of the order list; payment is the amount to pay.
 */
public class OrderDto {
    private String orderId;
    private String orderSn;
    private String paySn;
    private String paymentId;
    /**
     * The amount as a string; parse before comparing, since "8.00".compareTo("12.00") is positive
     * though 8 is smaller.
     */
    private String payment;
    /**
     * state, evaluateState and deliveryType read 0 when unset; no codes are defined in this class,
     * so an unset row cannot be told from one whose code really is 0.
     */
    private int state;
    private int evaluateState;
    private int deliveryType;
    private String storeName;
    /**
     * Null until set; the getter returns it without replacing null by an empty list.
     */
    private List<OrderGoodsListBean> orderGoodsList;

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

    public String getPaySn() {
        return paySn;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getEvaluateState() {
        return evaluateState;
    }

    public void setEvaluateState(int evaluateState) {
        this.evaluateState = evaluateState;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    /**
     * A goods line shown in the order row.
     */
    public static class OrderGoodsListBean {
        /**
         * Unlike OrderDetailDto.OrderGoodsListBean, this bean has no order-goods id, refundId or
         * refundState, so after-sale state cannot be read from a list row.
         */
        private String goodsId;
        private String goodsName;
        private String goodsImage;
        private String specUnit;
        /**
         * A line total needs both strings parsed, e.g. "3.20" times "5" is 16.00.
         */
        private String goodsPrice;
        private String goodsNum;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getSpecUnit() {
            return specUnit;
        }

        public void setSpecUnit(String specUnit) {
            this.specUnit = specUnit;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
