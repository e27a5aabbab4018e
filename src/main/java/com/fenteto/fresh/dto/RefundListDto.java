/*
 * Maps one row of the after-sale list: the request id, the shop's name, two raw int codes for type
 * and status, and the goods lines as nested AppOrderGoodsDtosBean beans. Unlike the detail bean it
 * does not implement Serializable, so it cannot be put into a Bundle with putSerializable as it
 * stands. Values are kept exactly as set, with no checks.
 */
package com.fenteto.fresh.dto;

import java.util.List;

/**
 * A row of the after-sale list.
 */
public class RefundListDto {
    private String id;
    private String shopName;
    /**
     * Both codes are raw ints with no named values here, and a new instance holds 0 for each.
     */
    private int returnType;
    private int returnStatus;
    /**
     * Null until set. The getter hands out the same list the setter stored, so changes made to it
     * change this row.
     */
    private List<AppOrderGoodsDtosBean> appOrderGoodsDtos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getReturnType() {
        return returnType;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public List<AppOrderGoodsDtosBean> getAppOrderGoodsDtos() {
        return appOrderGoodsDtos;
    }

    public void setAppOrderGoodsDtos(List<AppOrderGoodsDtosBean> appOrderGoodsDtos) {
        this.appOrderGoodsDtos = appOrderGoodsDtos;
    }

    /**
     * A goods line of the request.
     */
    public static class AppOrderGoodsDtosBean {
        /**
         * A list row keeps only the name, image, price and unit; the price stays text exactly as
         * received.
         */
        private String goodsName;
        private String goodsImage;
        private String onlinePrice;
        private String specUnit;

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
