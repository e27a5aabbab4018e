/*
 * Carries the pickup details of one order, namely its code, store, time and coordinates, with
 * plain accessors. Coordinates are doubles, and everything else, the pickup code and time
 * included, is text. Nothing here formats, parses or checks any value.
 */
package com.fenteto.fresh.dto;

public class OrderPickUpCodeDto {


    /**
     * orderId : c26446fa8cad47cc971a71b09d0e7be0
     * pickUpCode : 1
     * stroreName : abccz1132
     * storeAddress : Iuytty1
     * pickUpTime : 2018-05-07 11:03
     * lng : 13.05741119384766
     * lat : 111.05741119384766
     */
    private String orderId;
    /**
     * Text even when numeric, as with 1 in the sample, so leading zeros are kept.
     */
    private String pickUpCode;
    private String stroreName;
    private String storeAddress;
    /**
     * Date and minute held as one string, with no parsing or time zone handling here.
     */
    private String pickUpTime;
    /**
     * Both coordinates default to 0.0 when never set, and their ranges are not checked.
     */
    private double lng;
    private double lat;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPickUpCode() {
        return pickUpCode;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public String getStroreName() {
        return stroreName;
    }

    public void setStroreName(String stroreName) {
        this.stroreName = stroreName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
