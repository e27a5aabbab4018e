/*
 * A Serializable wrapper around a StoreOneClassDto list that starts empty rather than null.
 */
package com.fenteto.fresh.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreOneClassListDto implements Serializable {

    private List<StoreOneClassDto> mData = new ArrayList<>();

    /**
     * Returns the live list, not a copy.
     */
    public List<StoreOneClassDto> getmData() {
        return mData;
    }

    public void setmData(List<StoreOneClassDto> mData) {
        this.mData = mData;
    }
}
