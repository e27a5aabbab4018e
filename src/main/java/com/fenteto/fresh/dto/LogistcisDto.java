/*
 * Holds an order's rider details and its delivery log list, whose entries are a nested static bean
 * of state text and time. The list is kept by reference, never copied.
 */
package com.fenteto.fresh.dto;

import java.util.List;

/**
 * The log of an order's delivery.
 */
public class LogistcisDto {
    private String rider;
    private String riderPhone;
    /**
     * Null until set; the getter returns it as is, not an empty list.
     */
    private List<ShopOrderLogListBean> shopOrderLogList;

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

    public List<ShopOrderLogListBean> getShopOrderLogList() {
        return shopOrderLogList;
    }

    public void setShopOrderLogList(List<ShopOrderLogListBean> shopOrderLogList) {
        this.shopOrderLogList = shopOrderLogList;
    }

    /**
     * A log entry, newest first.
     */
    public static class ShopOrderLogListBean {
        /**
         * Same two fields as OrderDetailDto.ShopOrderLogListBean, but a separate type that is not
         * Serializable, so the two lists are not interchangeable.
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
