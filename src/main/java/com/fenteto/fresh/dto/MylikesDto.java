package com.fenteto.fresh.dto;

/**
 * A goods class the user may pick as a liking.
 */
public class MylikesDto {
    private String gcId;
    private String gcName;
    private String image;
    /**
     * Whether the user already likes the class; the dialog toggles it.
     */
    private boolean isCheck;

    public String getGcId() {
        return gcId;
    }

    public void setGcId(String gcId) {
        this.gcId = gcId;
    }

    public String getGcName() {
        return gcName;
    }

    public void setGcName(String gcName) {
        this.gcName = gcName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Defaults to false, so a class reads as not liked until set.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
