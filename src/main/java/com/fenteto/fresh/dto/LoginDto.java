package com.fenteto.fresh.dto;

/**
 * Holds the session id that every later request sends.
 */
public class LoginDto {
    /**
     * Null until the login response sets it, so no request can carry a session before that.
     */
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
