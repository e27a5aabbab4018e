/*
 * Holds one order in full: identifiers, state codes, store and receiver, rider, delivery window,
 * amounts, times, its goods lines and its log. It is a flat bean whose getters and setters compute
 * nothing; every value is returned exactly as stored, and the two lists are stored and returned by
 * reference. Because the order travels inside a Bundle as Serializable, Java serialization follows
 * both lists into their nested static beans, which is why both of those implement Serializable
 * too.
 */
package com.fenteto.fresh.dto;

import java.io.Serializable;
import java.util.List;

/**
 * One order with its goods, amounts, times and log; passed on inside a Bundle, so it is Serializable.
 */
public class OrderDetailDto implements Serializable {
    /**
     * orderId, orderSn, paySn and paymentId are four separate strings; the class keeps no link
     * between them, and setting one leaves the others unchanged.
     */
    private String orderId;
    private String orderSn;
    private String paySn;
    private String paymentId;
    /**
     * 0 cancelled, 10 unpaid, 20 paid, 30 shipped, 40 finished.
     */
    private int state;
    /**
     * 1 once the order was evaluated.
     */
    private int evaluateState;
    /**
     * No codes are defined here for deliveryType; like state and evaluateState it reads 0 when
     * never set, and for state that 0 equals the cancelled code, so an unset order cannot be told
     * from a cancelled one.
     */
    private int deliveryType;
    /**
     * storeId and storeName are separate fields with no check that they belong to the same store.
     */
    private String storeId;
    private String storeName;
    private String storePhone;
    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;
    /**
     * rider and riderPhone stay null until a setter runs; the getters then return null, not empty
     * strings.
     */
    private String rider;
    private String riderPhone;
    /**
     * The delivery window is two free strings; nothing here checks that the start comes before the
     * end.
     */
    private String deliveryStartTime;
    private String deliveryEndTime;
    private String orderMessage;
    /**
     * All four amounts are strings and no arithmetic happens here; parse before comparing, since
     * "100.00".compareTo("20.00") is negative though 100 is larger.
     */
    private String goodsAmount;
    private String shippingFee;
    private String couponPrice;
    private String orderAmount;
    /**
     * The four times are independent strings; none is derived from state or from another time.
     */
    private String orderTime;
    private String paymentTime;
    private String shippingTime;
    private String finishTime;
    /**
     * Payment deadline, in milliseconds since the epoch.
     */
    private long overTime;
    /**
     * Null until set; not copied, so edits to the caller's list show in the order.
     */
    private List<OrderGoodsListBean> orderGoodsList;
    /**
     * Entries keep the order they were given in; the class does not sort them.
     */
    private List<ShopOrderLogListBean> shopOrderLogList;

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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getRider() {
        return rider;
    }

    public void setRider(String rider) {
        this.rider = rider;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public void setRiderPhone(String riderPhone) {
        this.riderPhone = riderPhone;
    }

    public String getDeliveryStartTime() {
        return deliveryStartTime;
    }

    public void setDeliveryStartTime(String deliveryStartTime) {
        this.deliveryStartTime = deliveryStartTime;
    }

    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public void setDeliveryEndTime(String deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Returns the raw deadline; time left is overTime minus the current time in ms, e.g.
     * 1,000,900,000 − 1,000,000,000 = 900,000 ms, which is 15 minutes. It reads 0 when unset.
     */
    public long getOverTime() {
        return overTime;
    }

    /**
     * Expects milliseconds; a value in seconds such as 1,000,900 would be read as about 17 minutes
     * after the epoch.
     */
    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public List<ShopOrderLogListBean> getShopOrderLogList() {
        return shopOrderLogList;
    }

    public void setShopOrderLogList(List<ShopOrderLogListBean> shopOrderLogList) {
        this.shopOrderLogList = shopOrderLogList;
    }

    /**
     * A goods line of the order; id is the order-goods id.
     */
    public static class OrderGoodsListBean implements Serializable {
        /**
         * Two fields hold ids, id for the order-goods line and goodsId for the goods; mixing them
         * up passes the wrong key.
         */
        private String id;
        private String goodsId;
        private String goodsName;
        private String goodsImage;
        private String specUnit;
        /**
         * goodsPrice and goodsNum are strings; a line total needs both parsed, e.g. "12.50" and
         * "2" give 25.00.
         */
        private String goodsPrice;
        private String goodsNum;
        /**
         * refundId and refundState are set separately; nothing here keeps them in step.
         */
        private String refundId;
        /**
         * 0 while no after-sale request exists for the line.
         */
        private int refundState;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getRefundId() {
            return refundId;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }

        public int getRefundState() {
            return refundState;
        }

        public void setRefundState(int refundState) {
            // An int, so an unset value reads 0, the same as the no-request case.
            this.refundState = refundState;
        }
    }

    /**
     * A log entry of the order, newest first.
     */
    public static class ShopOrderLogListBean implements Serializable {
        /**
         * Mirrors LogistcisDto's log bean but implements Serializable, so it can travel in the
         * Bundle with the order.
         */
        private String stateInfo;
        private String createTime;

        public String getStateInfo() {
            return stateInfo;
        }

        public void setStateInfo(String stateInfo) {
            this.stateInfo = stateInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
