package com.fenteto.fresh.dto;

/**
 * Whether a position lies in a store's delivery area, and that store; also a row of the nearby store list and the store kept in Hawk.
 */
public class IsDeliveryScopeDto {
    /**
     * 0 when no store delivers to the position.
     */
    private int isInScope;
    /**
     * Only a store to use when isInScope is not 0. A fresh instance reads 0, so it counts as out
     * of scope until set.
     */
    private String storeId;
    private String storeName;
    private String storeAddress;
    /**
     * A string, as in GetStoresByCityDto. Parse it before comparing: as text "900" sorts after
     * "1200".
     */
    private String distance;

    public int getIsInScope() {
        return isInScope;
    }

    public void setIsInScope(int isInScope) {
        this.isInScope = isInScope;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
