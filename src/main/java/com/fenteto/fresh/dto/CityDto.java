/*
 * Serializable holder for one service city: its ids and names, a centre address with coordinates
 * kept as strings, and a status int. It has no behaviour beyond getters and setters. The Bundle
 * hand-off works because every field is a String or an int, and both can be serialized.
 */
package com.fenteto.fresh.dto;

import java.io.Serializable;

/**
 * A service city as the city picker lists it; built on the client from ServiceCityDto and handed back inside a Bundle.
 */
public class CityDto implements Serializable {
    private String areaId;
    private String cityName;
    private String area;
    private String province;
    private String centerAddress;
    /**
     * The coordinates are strings, so map or distance code has to parse them first.
     */
    private String longitude;
    private String latitude;
    /**
     * Defaults to 0 when never set.
     */
    private int status;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCenterAddress() {
        return centerAddress;
    }

    public void setCenterAddress(String centerAddress) {
        this.centerAddress = centerAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
