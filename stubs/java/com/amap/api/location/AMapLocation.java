/*
 * Stand-in for the AMap location SDK (com.amap.api.location): one result, a fix or an error code;
 * see AMapLocationClient for where the fix comes from.
 */
package com.amap.api.location;

public class AMapLocation {

    /** No fix could be had. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private double latitude;
    private double longitude;
    private String city = "";
    private String address = "";
    /**
     * aoiName, cityCode and province stay empty in this stub; AMap fills them when an address is
     * asked for.
     */
    private String aoiName = "";
    private String cityCode = "";
    private String province = "";

    /**
     * Reads "lat,lng,city,address"; null, or a setting that does not parse, gives the error code.
     */
    static AMapLocation fromSetting(String fix) {
        AMapLocation location = new AMapLocation();
        String[] parts = fix == null ? new String[0] : fix.split(",", 4);
        try {
            location.latitude = Double.parseDouble(parts[0].trim());
            location.longitude = Double.parseDouble(parts[1].trim());
            location.city = parts[2].trim();
            location.address = parts[3].trim();
        } catch (RuntimeException e) {
            location = new AMapLocation();
            location.errorCode = ERROR_CODE_FAILURE_LOCATION;
            location.errorInfo = "no fix: amap.fix is not set or does not parse";
        }
        return location;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getProvince() {
        return province;
    }
}
