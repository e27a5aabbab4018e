/*
 * Holds one boolean flag, false until setIsSetPayPwd is called, and read through isIsSetPayPwd.
 */
package com.fenteto.fresh.dto;

public class CheckSetPayPwdDto {
    private boolean isSetPayPwd;

    public boolean isIsSetPayPwd() {
        return isSetPayPwd;
    }

    public void setIsSetPayPwd(boolean isSetPayPwd) {
        this.isSetPayPwd = isSetPayPwd;
    }
}
