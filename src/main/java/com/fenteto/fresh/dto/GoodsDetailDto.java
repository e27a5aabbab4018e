/*
 * Wraps a single product record in a nested bean, GoodsBean, reached through getGoods. Every
 * numeric-looking value, prices and sale counts included, is stored as a String, and the only
 * typed values are the activity flag and the banner list. The class neither converts nor validates
 * anything: each accessor returns or replaces its field directly. mobileBody holds markup as a raw
 * string, untouched here, so any rendering happens outside this class.
 */
package com.fenteto.fresh.dto;

import java.util.List;

public class GoodsDetailDto {

    /**
     * goods : {"id":"99903a0b0b1345d9ae9d4bacac46f2f0","goodsId":"85bbf1108cdb483888f0b27a067a2c52","bannerNum":1,"shareDescription":"GAC格越家园动力浓汤 三鲜鸡 2岁以上 中国 包邮 包税","mobileBody":"<p>GAC格越家园瓜干菜踏步多少\" style=\"WHITE-SPACE: normal; WIDTH: 320px\">\r\n\t<p>GAC格越家园瓜干菜踏步多少\" style=\"WHITE-SPACE: normal; WIDTH: 320px\">\r\n\t\t<p>GAC格越家园瓜干菜踏步多少\" style=\"WHITE-SPACE: normal; WIDTH: 320px\">\r\n\t\t\t<p>GAC格越家园瓜干菜踏步多少\" style=\"WHITE-SPACE: normal; WIDTH: 320px\">\r\n\t\t\t\t<p style=\"WHITE-SPACE: normal; WIDTH: 320px\">\r\n\t\t\t\t</p>\r\n\t\t\t</p>\r\n\t\t</p>\r\n\t</p>\r\n</p>","goodsShow":"0","specUnit":"1盒","onlinePrice":"0","activityPrice":"0","isActivityGoods":false,"goodsName":"GAC格越家园动力浓汤 三鲜鸡 2岁以上 中国 包邮 包税","subtitle":null,"salenum":104,"monthSalenum":6}
     */

    private GoodsBean goods;

    /**
     * Null until setGoods runs, so code reading goods fields must check for that.
     */
    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    /**
     * Field order follows the sample above, plus goodsBanner, which the sample lacks.
     */
    public static class GoodsBean {
        /**
         * id : 99903a0b0b1345d9ae9d4bacac46f2f0
         * goodsId : 85bbf1108cdb483888f0b27a067a2c52
         * bannerNum : 1
         * shareDescription : GAC格越家园动力浓汤 三鲜鸡 2岁以上 中国 包邮 包税
         * mobileBody : <p>GAC格越家园瓜干菜踏步多少" style="WHITE-SPACE: normal; WIDTH: 320px">
         * <p>GAC格越家园瓜干菜踏步多少" style="WHITE-SPACE: normal; WIDTH: 320px">
         * <p>GAC格越家园瓜干菜踏步多少" style="WHITE-SPACE: normal; WIDTH: 320px">
         * <p>GAC格越家园瓜干菜踏步多少" style="WHITE-SPACE: normal; WIDTH: 320px">
         * <p style="WHITE-SPACE: normal; WIDTH: 320px">
         * </p>
         * </p>
         * </p>
         * </p>
         * </p>
         * goodsShow : 0
         * specUnit : 1盒
         * onlinePrice : 0
         * activityPrice : 0
         * isActivityGoods : false
         * goodsName : GAC格越家园动力浓汤 三鲜鸡 2岁以上 中国 包邮 包税
         * subtitle : null
         * salenum : 104
         * monthSalenum : 6
         */

        private String id;
        private String goodsId;
        /**
         * Text, though the sample shows the number 1; turning it into a count is up to the caller.
         */
        private String bannerNum;
        private String shareDescription;
        /**
         * Markup kept verbatim, with its escaped quotes, line breaks and tabs; nothing here alters
         * it.
         */
        private String mobileBody;
        /**
         * A text flag; the sample value "0" is not interpreted by this class.
         */
        private String goodsShow;
        private String specUnit;
        /**
         * Price as text; the sample's "0" stays a string, so comparing it with activityPrice needs
         * parsing first.
         */
        private String onlinePrice;
        private String activityPrice;
        /**
         * Primitive, so it reads false when the data never sets it.
         */
        private boolean isActivityGoods;
        private String goodsName;
        /**
         * May be null, as in the sample; nothing here substitutes a default.
         */
        private String subtitle;
        /**
         * Sale counts are kept as text like the prices, so 104 and 6 in the sample are strings
         * here.
         */
        private String salenum;
        private String monthSalenum;
        /**
         * The only collection in the record; element order is kept as set.
         */
        private List<String> goodsBanner;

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

        public String getBannerNum() {
            return bannerNum;
        }

        public void setBannerNum(String bannerNum) {
            this.bannerNum = bannerNum;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public void setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
        }

        public String getMobileBody() {
            return mobileBody;
        }

        public void setMobileBody(String mobileBody) {
            this.mobileBody = mobileBody;
        }

        public String getGoodsShow() {
            return goodsShow;
        }

        public void setGoodsShow(String goodsShow) {
            this.goodsShow = goodsShow;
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

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        /**
         * Named getIsActivityGoods rather than isActivityGoods; this getter and setIsActivityGoods
         * read and write the same field.
         */
        public boolean getIsActivityGoods() {
            return isActivityGoods;
        }

        public void setIsActivityGoods(boolean activityGoods) {
            isActivityGoods = activityGoods;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getSalenum() {
            return salenum;
        }

        public void setSalenum(String salenum) {
            this.salenum = salenum;
        }

        public String getMonthSalenum() {
            return monthSalenum;
        }

        public void setMonthSalenum(String monthSalenum) {
            this.monthSalenum = monthSalenum;
        }

        /**
         * Returns the stored list without copying; it is null until setGoodsBanner runs.
         */
        public List<String> getGoodsBanner() {
            return goodsBanner;
        }

        public void setGoodsBanner(List<String> goodsBanner) {
            this.goodsBanner = goodsBanner;
        }
    }
}
