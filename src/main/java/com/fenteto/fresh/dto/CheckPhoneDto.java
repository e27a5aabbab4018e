package com.fenteto.fresh.dto;

/**
 * Holds the token that lets the checked phone be replaced.
 */
public class CheckPhoneDto {
    /**
     * The only field. It stays null when the response carries no token.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
