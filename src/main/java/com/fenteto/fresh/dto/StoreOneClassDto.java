package com.fenteto.fresh.dto;

import java.io.Serializable;

/**
 * A first-level goods class of a store; kept in StoreOneClassListDto, so it is Serializable.
 */
public class StoreOneClassDto implements Serializable {
    /**
     * Every field must stay Serializable, as String is, or passing StoreOneClassListDto through a
     * Bundle fails at runtime.
     */
    private String pcId;
    private String pcName;
    private String image;

    public String getPcId() {
        return pcId;
    }

    public void setPcId(String pcId) {
        this.pcId = pcId;
    }

    public String getPcName() {
        return pcName;
    }

    public void setPcName(String pcName) {
        this.pcName = pcName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
