/*
 * Carries one after-sale request: identifiers, type and state codes, money amounts kept as
 * strings, timing, the store's phone, and a list of goods lines held in the nested
 * ShopRefundGoodsesBean. Both the outer class and the nested bean implement Serializable, so the
 * whole request, goods included, can be written into a Bundle. The runtime List must also be a
 * serializable implementation, such as ArrayList, or writing the object fails. No field is
 * validated or converted; each getter returns exactly what its setter stored, and an unset field
 * reads as null or 0.
 */
package com.fenteto.fresh.dto;

import java.io.Serializable;
import java.util.List;

/**
 * One after-sale request; passed on inside a Bundle, so it is Serializable.
 */
public class RefundDtailDto implements Serializable {
    private String refundId;
    private String orderId;
    /**
     * refundId and refundSn are separate strings with no link checked between them; each is held
     * as set.
     */
    private String refundSn;
    /**
     * 1 = refund only, 2 = return goods and refund.
     */
    private int refundType;
    /**
     * Held as a raw int with no codes named here; a new instance holds 0 until setState is called.
     */
    private int state;
    private String refundReason;
    private String remark;
    /**
     * The three amounts are strings, so they keep whatever text format they were set with. Nothing
     * here sums them or checks that the real and coupon parts add up to the total.
     */
    private String refundAmount;
    private String refundRealAmount;
    private String refundCouponAmount;
    private String reward;
    /**
     * The payment plugin the money goes back through, e.g. "balancePaymentPlugin".
     */
    private String returnWay;
    /**
     * Deadline of the current step, in milliseconds since the epoch.
     */
    private long remainTime;
    /**
     * finishTime is text while remainTime is a long, so comparing the two needs parsing first;
     * nothing here converts either one.
     */
    private String finishTime;
    private String storePhone;
    /**
     * Null until set. The getter returns the same list object the setter stored, so edits made
     * through it change this request too.
     */
    private List<ShopRefundGoodsesBean> shopRefundGoodses;

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRefundSn() {
        return refundSn;
    }

    public void setRefundSn(String refundSn) {
        this.refundSn = refundSn;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundRealAmount() {
        return refundRealAmount;
    }

    public void setRefundRealAmount(String refundRealAmount) {
        this.refundRealAmount = refundRealAmount;
    }

    public String getRefundCouponAmount() {
        return refundCouponAmount;
    }

    public void setRefundCouponAmount(String refundCouponAmount) {
        this.refundCouponAmount = refundCouponAmount;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getReturnWay() {
        return returnWay;
    }

    public void setReturnWay(String returnWay) {
        this.returnWay = returnWay;
    }

    public long getRemainTime() {
        return remainTime;
    }

    /**
     * The value is stored with no conversion or range check; a new instance holds 0.
     */
    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public List<ShopRefundGoodsesBean> getShopRefundGoodses() {
        return shopRefundGoodses;
    }

    public void setShopRefundGoodses(List<ShopRefundGoodsesBean> shopRefundGoodses) {
        this.shopRefundGoodses = shopRefundGoodses;
    }

    /**
     * A goods line of the request.
     */
    public static class ShopRefundGoodsesBean implements Serializable {
        /**
         * Each goods line also implements Serializable, so a request that carries goods can still
         * be written into a Bundle. Its price, count and amount are all strings held exactly as
         * set.
         */
        private String goodsId;
        private String goodsName;
        private String goodsImage;
        private String specUnit;
        private String onlinePrice;
        /**
         * The count is text, not a number, so any total built from it has to be parsed first.
         */
        private String goodsNum;
        private String refundAmount;
        private String createTime;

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

        public String getOnlinePrice() {
            return onlinePrice;
        }

        public void setOnlinePrice(String onlinePrice) {
            this.onlinePrice = onlinePrice;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
