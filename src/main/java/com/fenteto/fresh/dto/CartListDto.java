/*
 * Carries a cart as received: totals as text, a list of lines that can still be bought and a list
 * of failed lines, each line a nested bean with plain accessors. The class does no arithmetic, so
 * totals, per-line amounts and quantities are stored exactly as set. The only state not taken from
 * the data is each valid line's selection flag, which a screen toggles after loading. Failed lines
 * lack that flag, the price defaults and the activityGoods field, so they cannot be selected
 * through this type.
 */
package com.fenteto.fresh.dto;

import java.util.List;

public class CartListDto {

    /**
     * As the server sends it; nothing here sums the items to produce it.
     */
    private String totalAmount;
    /**
     * Quantity total as text; it is not derived from the itemTotalNum of the lines.
     */
    private String totalNum;
    /**
     * Passed through unchanged; nothing in this class relates it to totalAmount.
     */
    private String promisAmount;

    public String getPromisAmount() {
        return promisAmount;
    }

    public void setPromisAmount(String promisAmount) {
        this.promisAmount = promisAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * cartId : 5829d6f4895640b38760c46d2f7a7d11
     * goodsId : 602d33eccca944b78fae5fb53a540ffb
     * goodsName : 买赠：国产车厘子整箱
     * specUnit : 2斤洗选装
     * goodsPayPrice : 129.0
     * goodsPayAmount : 129.0
     * itemTotalNum : 1.0
     */

    private List<CartItemResultListBean> cartItemResultList;
    /**
     * goodsId : 602d33eccca944b78fae5fb53a540ffb
     * goodsName : 买赠：国产车厘子整箱
     * cartId : 5829d6f4895640b38760c46d2f7a7d11
     * specUnit : 2斤洗选装
     * goodsPayPrice : 129.0
     * goodsPayAmount : 129.0
     * itemTotalNum : 1.0
     */

    private List<FailureGoodsListBean> failureGoodsList;

    /**
     * Returns the stored list itself, so it is null until setCartItemResultList runs, and changes
     * made through it affect this object.
     */
    public List<CartItemResultListBean> getCartItemResultList() {
        return cartItemResultList;
    }

    public void setCartItemResultList(List<CartItemResultListBean> cartItemResultList) {
        this.cartItemResultList = cartItemResultList;
    }

    /**
     * Like the valid-line list, it is null until set and is returned without copying.
     */
    public List<FailureGoodsListBean> getFailureGoodsList() {
        return failureGoodsList;
    }

    public void setFailureGoodsList(List<FailureGoodsListBean> failureGoodsList) {
        this.failureGoodsList = failureGoodsList;
    }

    /**
     * A cart line that can be shown as selected; isCheck is the cart screen's own selection, false
     * until it calls setCheck.
     */
    public static class CartItemResultListBean {
        private String goodsId;
        private String goodsName;
        private String goodsImage;
        private String cartId;
        private String specUnit;
        /**
         * Unit price as text, with no numeric check.
         */
        private String goodsPayPrice;
        private String goodsPayAmount;
        /**
         * An int, unlike the failed-line quantity, which is text; a missing value reads as 0.
         */
        private int itemTotalNum;
        /**
         * Starts as "0", so a line whose cost price is never set reads "0" rather than null.
         */
        private String costPrice = "0";
        /**
         * Same "0" default as costPrice.
         */
        private String disPrice = "0";
        /**
         * Defaults to 0 when never set.
         */
        private int activityGoods;  // 1 为 赠品
        private boolean isCheck;

        public String getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public String getDisPrice() {
            return disPrice;
        }

        public void setDisPrice(String disPrice) {
            this.disPrice = disPrice;
        }

        public int getActivityGoods() {
            return activityGoods;
        }

        public void setActivityGoods(int activityGoods) {
            this.activityGoods = activityGoods;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Only this call changes the flag; nothing else in the class reads or clears it.
         */
        public void setCheck(boolean check) {
            isCheck = check;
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

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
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

        /**
         * Stored as given; in the sample above, goodsPayPrice and goodsPayAmount are both 129.0
         * with itemTotalNum 1.0, and this class checks no relation between them.
         */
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

    /**
     * A cart line reported as failed; it mirrors the valid line's identity and price fields but
     * has no selection flag, no cost or discount defaults, and a text quantity.
     */
    public static class FailureGoodsListBean {
        private String goodsId;
        private String goodsName;
        private String goodsImage;
        private String cartId;
        private String specUnit;
        private String goodsPayPrice;
        private String goodsPayAmount;
        /**
         * Kept as text, so a caller needing a count must parse it.
         */
        private String itemTotalNum;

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

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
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

        public String getItemTotalNum() {
            return itemTotalNum;
        }

        public void setItemTotalNum(String itemTotalNum) {
            this.itemTotalNum = itemTotalNum;
        }
    }
}
