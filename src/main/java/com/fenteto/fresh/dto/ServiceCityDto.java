/*
 * Wraps the list of served cities. Each CityListBean holds one city's id, names, a center address,
 * coordinates and an int status, all stored as set with no checks. The outer bean keeps only the
 * list reference, so whoever fills it and whoever reads it share the same list object.
 */
package com.fenteto.fresh.dto;

import java.util.List;

/**
 * The cities the shop serves.
 */
public class ServiceCityDto {
    /**
     * Null until set. Null and an empty list are both possible here, and nothing in this class
     * tells them apart.
     */
    private List<CityListBean> cityList;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * A served city; the types match the CityDto setters.
     */
    public static class CityListBean {
        private String id;
        private String city;
        private String area;
        private String province;
        private String centerAddress;
        /**
         * Longitude and latitude are strings, so they must be parsed before any numeric use.
         * Nothing here checks that they are numbers or lie in range.
         */
        private String longitude;
        private String latitude;
        /**
         * A raw int with no codes named here; a new instance holds 0.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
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
}
