/*
 * Same shape as PayApilayDto: a single tocodeurl string with plain accessors.
 */
package com.fenteto.fresh.dto;

public class WalletDto {
    private String tocodeurl;

    public String getTocodeurl() {
        return tocodeurl;
    }

    public void setTocodeurl(String tocodeurl) {
        this.tocodeurl = tocodeurl;
    }
}
