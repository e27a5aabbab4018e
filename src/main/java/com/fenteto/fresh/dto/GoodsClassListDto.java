/*
 * Groups one goods class with its goods: the outer object holds the class id and name, and the
 * nested static bean holds each goods row. The list is stored and returned by reference, never
 * copied, so changes made by either side show through.
 */
package com.fenteto.fresh.dto;

import java.util.List;

/**
 * A goods class of a store with the goods under it.
 */
public class GoodsClassListDto {
    private String gcId;
    private String gcName;
    /**
     * Null until set; the getter does not swap in an empty list, so callers check before
     * iterating.
     */
    private List<GoodListBean> goodList;

    public String getGcId() {
        return gcId;
    }

    public void setGcId(String gcId) {
        this.gcId = gcId;
    }

    public String getGcName() {
        return gcName;
    }

    public void setGcName(String gcName) {
        this.gcName = gcName;
    }

    public List<GoodListBean> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<GoodListBean> goodList) {
        this.goodList = goodList;
    }

    /**
     * A goods row of the class; prices stay as strings.
     */
    public static class GoodListBean {
        /**
         * Same fields as GoodsSearchDto except salenum, yet a separate type, so rows of one cannot
         * be put in a list of the other.
         */
        private String goodsId;
        private String goodsName;
        private String goodsImage;
        private String subtitle;
        /**
         * Must be parsed before any arithmetic or comparison.
         */
        private String onlinePrice;
        private String specUnit;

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

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getOnlinePrice() {
            return onlinePrice;
        }

        public void setOnlinePrice(String onlinePrice) {
            this.onlinePrice = onlinePrice;
        }

        public String getSpecUnit() {
            return specUnit;
        }

        public void setSpecUnit(String specUnit) {
            this.specUnit = specUnit;
        }
    }
}
