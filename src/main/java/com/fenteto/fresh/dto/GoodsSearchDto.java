/*
 * Carries one goods row as seven strings with paired getters and setters; it does no conversion,
 * so prices and sales counts stay text until a caller parses them.
 */
package com.fenteto.fresh.dto;

/**
 * A goods row of the top goods, search and promotion lists.
 */
public class GoodsSearchDto {
    private String goodsId;
    private String goodsName;
    private String goodsImage;
    private String subtitle;
    /**
     * As strings, "9.90" sorts after "10.50" because '9' follows '1', so order prices by their
     * parsed value.
     */
    private String onlinePrice;
    private String specUnit;
    /**
     * A count held as a string; "100" sorts before "99" as text, so parse it before ranking by
     * sales.
     */
    private String salenum;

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

    public String getSalenum() {
        return salenum;
    }

    public void setSalenum(String salenum) {
        this.salenum = salenum;
    }
}
