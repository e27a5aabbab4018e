package com.fenteto.fresh.dto;

import java.io.Serializable;

/**
 * A saved delivery address; the address picker hands it back inside a Bundle, so it is Serializable.
 */
public class AddressListDto implements Serializable {
    private String addressId;
    private String name;
    /**
     * A string, so leading zeros and plus signs are kept.
     */
    private String mobPhone;
    /**
     * Province, city and district as one line, shown above the detail.
     */
    private String areaInfo;
    private String address;
    /**
     * The coordinates stay strings as received and must be parsed before use as numbers.
     */
    private String longitude;
    private String latitude;
    /**
     * 1 marks the default address (the name is spelled as the server sends it).
     */
    private int isDefaul;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobPhone() {
        return mobPhone;
    }

    public void setMobPhone(String mobPhone) {
        this.mobPhone = mobPhone;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    /**
     * The getter and setter keep the field's spelling as well, so isDefaul is used throughout.
     */
    public int getIsDefaul() {
        return isDefaul;
    }

    public void setIsDefaul(int isDefaul) {
        this.isDefaul = isDefaul;
    }
}
