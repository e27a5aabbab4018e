/*
 * Obtains one AMap position fix per start call and hands it to a callback supplied by the caller.
 * start builds and starts a client. The listener stops and destroys that client when the first
 * result arrives. On success, the fix's fields are copied into this object, which is then passed
 * to the callback so the getters can read it. On failure, only the error code and text are stored,
 * and the callback receives null.
 */
package com.fenteto.fresh.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;

public class AMapLocationUtil {
    private static final String TAG = "AMapLocationUtil";
    private Context context;
    private LocationCallback locationCallback;
    /**
     * Latitude and longitude stay at -1 until a fix succeeds. The getters box them into Double.
     */
    private double geoLat = -1;
    private double geoLng = -1;
    private String city, locationDescribe, cityCode, aoiName, errorInfo, province, address;
    /**
     * Self-reference set in the constructor so the anonymous listener can pass this instance to
     * the callback.
     */
    private AMapLocationUtil locationUtil = null;
    private int errorCode;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mLocationClient;

    public AMapLocationUtil(Context context, LocationCallback locationCallback) {
        this.context = context;
        this.locationCallback = locationCallback;
        locationUtil = this;
    }

    /**
     * Each call builds a new client; calling it again before a result arrives stops the earlier
     * client first.
     */
    public void start() {
        Log.e(TAG, "开始定位");
        // Releases any client from an earlier start before the fields are overwritten, so its
        // listener is unregistered first.
        stop();
        // 初始化定位
        mLocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mLocationClient.setLocationListener(aMapLocationListener);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // 设置定位参数
        mLocationOption.setNeedAddress(true);
        mLocationOption.setGpsFirst(false);
        mLocationOption.setLocationCacheEnable(true);
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * Does nothing once the client is null, so both start and the listener can call it at any
     * time.
     */
    private void stop() {
        Log.e(TAG, "停止定位");
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(aMapLocationListener);
            // After onDestroy, both fields are nulled so the next start creates a fresh client and
            // option.
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    private AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Stopping and unregistering first makes each start one-shot: the 2000 ms interval set
            // in start does not deliver a second fix to this listener.
            stop();
            LogUtil.e("dafsfas", JsonUtil.toJson(aMapLocation));

            // With no callback, the result is dropped and no field is updated.
            if (locationCallback == null) {
                LogUtil.e("dasdfd", "为空");
                return;
            }

            if (aMapLocation.getErrorCode() == 0) {
                geoLat = aMapLocation.getLatitude(); // 获取纬度
                geoLng = aMapLocation.getLongitude();
                // aoiName falls back to the address when the area-of-interest name is empty, so it
                // may hold the same text as address.
                if (!CheckUtil.isNull(aMapLocation.getAoiName())) {
                    aoiName = aMapLocation.getAoiName();
                } else {
                    aoiName = aMapLocation.getAddress();
                }
                city = aMapLocation.getCity(); // 城市信息
                // After a successful fix, locationDescribe is never empty: an empty address is
                // replaced by a fixed placeholder label. The address field below keeps the raw
                // value.
                if (CheckUtil.isNull(aMapLocation.getAddress())) {
                    locationDescribe = "我的位置"; // 地址
                } else {
                    locationDescribe = aMapLocation.getAddress(); // 地址
                }
                cityCode = aMapLocation.getCityCode();
                province = aMapLocation.getProvince();
                address = aMapLocation.getAddress();
                // Passes this object rather than the AMapLocation, so the callback reads the
                // results through the getters below.
                locationCallback.onLocationCallback(locationUtil, true);
            } else {
                LogUtil.e("dfasfdsf", "为空");
                // Values from an earlier successful fix are left as they were. The callback gets
                // null, so it must rely on the success flag.
                errorCode = aMapLocation.getErrorCode();
                errorInfo = aMapLocation.getErrorInfo();
                locationCallback.onLocationCallback(null, false);
                LogUtil.e("dfasfdsf", "为空2222222222");
            }
        }
    };

    public String getAoiName() {
        return aoiName;
    }

    public Double getGeoLat() {
        return geoLat;
    }

    public Double getGeoLng() {
        return geoLng;
    }

    public String getCity() {
        // city and locationDescribe return an empty string instead of null. The other string
        // getters return null until a fix has set them.
        return city == null ? "" : city;
    }

    public String getLocationDescribe() {
        return locationDescribe == null ? "" : locationDescribe;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * errorCode and errorInfo are those of the last failed fix, 0 and null before any.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    // 定义回调接口
    public interface LocationCallback {
        /**
         * aMapLocationUtil is this instance when success is true and null when it is false.
         */
        public void onLocationCallback(AMapLocationUtil aMapLocationUtil, boolean success);
    }
}
