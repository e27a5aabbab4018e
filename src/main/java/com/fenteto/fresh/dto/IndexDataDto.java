/*
 * Bundles the three lists the home screen draws for a store, each with its own nested static bean
 * type. The outer class only stores and returns the list references, so a null list stays null and
 * a caller's later edits to a list show through. The beans' int codes pick behaviour; because an
 * int defaults to 0, a bean whose code was never set matches none of the listed values.
 */
package com.fenteto.fresh.dto;

import java.util.List;

/**
 * Everything the home screen shows for one store: its classes, promotions and banners.
 */
public class IndexDataDto {
    /**
     * The three lists are independent; an empty or null class list leaves banners and promotions
     * untouched.
     */
    private List<ClassListBean> classList;
    private List<PromotionListBean> promotionList;
    private List<BannerListBean> bannerList;

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    public List<PromotionListBean> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(List<PromotionListBean> promotionList) {
        this.promotionList = promotionList;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * A first-level class of the store, shown in the home grid.
     */
    public static class ClassListBean {
        private String pcId;
        private String pcName;
        /**
         * Stored as given; nothing here loads or validates it.
         */
        private String image;

        public String getPcId() {
            return pcId;
        }

        public void setPcId(String pcId) {
            this.pcId = pcId;
        }

        public String getPcName() {
            return pcName;
        }

        public void setPcName(String pcName) {
            this.pcName = pcName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * A promotion picture; activityType 10/20/30/40 picks its slot on the home screen.
     */
    public static class PromotionListBean {
        private String id;
        /**
         * Reads 0 when unset, which is none of the slot codes 10, 20, 30 or 40.
         */
        private int activityType;
        private String activityPicture;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public String getActivityPicture() {
            return activityPicture;
        }

        public void setActivityPicture(String activityPicture) {
            this.activityPicture = activityPicture;
        }
    }

    /**
     * A banner; type 1 opens goods shopGoodsId, 2 opens link, 3 shows content as html.
     */
    public static class BannerListBean {
        private String picture;
        /**
         * Reads 0 when unset, matching none of 1, 2 or 3; the class does not tie the type to which
         * of shopGoodsId, link or content is filled.
         */
        private int type;
        private String shopGoodsId;
        private String title;
        private String link;
        /**
         * For type 3 this is html markup kept as raw text; nothing here escapes or parses it.
         */
        private String content;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getShopGoodsId() {
            return shopGoodsId;
        }

        public void setShopGoodsId(String shopGoodsId) {
            this.shopGoodsId = shopGoodsId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
