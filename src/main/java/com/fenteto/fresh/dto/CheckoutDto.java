/*
 * Holds what a checkout screen needs: the store, the user's address, the delivery mode, the order
 * lines and the money breakdown. Every field is set and read through plain getters and setters
 * with no checks or arithmetic. The relation between orderAmount and the other money fields is
 * therefore whatever the server sends, and nothing here enforces it. Each CartOrderVoListBean is
 * one line of the order.
 */
package com.fenteto.fresh.dto;

import java.util.List;

/**
 * Order summary for checkout and buy-now; money values stay as strings exactly as received.
 */
public class CheckoutDto {
    /**
     * Fields of the store that fulfils the order.
     */
    private String storeName;
    private String storeAddress;
    /**
     * The default address of the user, or null when there is none.
     */
    private AddressListDto address;
    /**
     * 1 = delivery by the store, 2 = pickup at the store.
     */
    private int deliveryType;
    /**
     * No default is set, so the list is null until setCartOrderVoList or a parser fills it.
     */
    private List<CartOrderVoListBean> cartOrderVoList;
    /**
     * Sum of the chosen lines before fees and discounts.
     */
    private String orderTotalPrice;
    /**
     * These parts of the breakdown lead from orderTotalPrice to orderAmount; they are strings, so
     * any sum needs parsing first.
     */
    private String shippingFee;
    private String couponPrice;
    private String promoPrice;
    /**
     * What the user pays: total plus shipping, less coupon and promotion.
     */
    private String orderAmount;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    /**
     * Returns the same object that was set, not a copy, so changes to it show up in this summary.
     */
    public AddressListDto getAddress() {
        return address;
    }

    public void setAddress(AddressListDto address) {
        this.address = address;
    }

    /**
     * Holds 0 when never set, which is neither of the two known modes.
     */
    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public List<CartOrderVoListBean> getCartOrderVoList() {
        return cartOrderVoList;
    }

    public void setCartOrderVoList(List<CartOrderVoListBean> cartOrderVoList) {
        this.cartOrderVoList = cartOrderVoList;
    }

    public String getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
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

    public String getPromoPrice() {
        return promoPrice;
    }

    public void setPromoPrice(String promoPrice) {
        this.promoPrice = promoPrice;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * One chosen line of the order.
     */
    public static class CartOrderVoListBean {
        private String goodsId;
        private String goodsName;
        private String goodsImage;
        private String specUnit;
        /**
         * Price and amount paid for the line stay as text; nothing here checks that the amount
         * equals price times itemTotalNum, so "2.50" with 3 items need not give "7.50".
         */
        private String goodsPayPrice;
        private String goodsPayAmount;
        /**
         * The count of items on this line; 0 if never set.
         */
        private int itemTotalNum;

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

        public String getGoodsPayPrice() {
            return goodsPayPrice;
        }

        public void setGoodsPayPrice(String goodsPayPrice) {
            this.goodsPayPrice = goodsPayPrice;
        }

        public String getGoodsPayAmount() {
            return goodsPayAmount;
        }

        public void setGoodsPayAmount(String goodsPayAmount) {
            this.goodsPayAmount = goodsPayAmount;
        }

        public int getItemTotalNum() {
            return itemTotalNum;
        }

        public void setItemTotalNum(int itemTotalNum) {
            this.itemTotalNum = itemTotalNum;
        }
    }
}
