package com.library.constant;

/**
 * The event posted on the EventBus; the code says what happened.
 */
public class EventCenter {

    private int eventCode;

    /**
     * Codes are plain ints. Subscribers compare getEventCode against the codes they handle.
     */
    public EventCenter(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }
}
