/*
 * Holds one string, tocodeurl, with a getter and a setter and no checks.
 */
package com.fenteto.fresh.dto;

public class PayApilayDto {
    private String tocodeurl;

    public String getTocodeurl() {
        return tocodeurl;
    }

    public void setTocodeurl(String tocodeurl) {
        this.tocodeurl = tocodeurl;
    }
}
