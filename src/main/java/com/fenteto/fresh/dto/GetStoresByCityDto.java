package com.fenteto.fresh.dto;

/**
 * A store of the chosen city; id is the store id the rest of the app keeps in Constant.storeId.
 */
public class GetStoresByCityDto {
    /**
     * Compare ids with equals, not ==, since they are strings.
     */
    private String id;
    private String storeName;
    private String storeAddress;
    private String storePhone;
    /**
     * Distance from the user's position in metres, as a string.
     */
    private String distance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    /**
     * Parse before sorting by distance: as text "900" sorts after "1200", though 900 metres is
     * nearer.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
