package com.fenteto.fresh.dto;

/**
 * A row of the message list: the message, and whether it was read.
 */
public class MessageDto extends MessageDetailDto {
    /**
     * 1 once read.
     */
    private int isRead;

    /**
     * Reads 0, unread, until set.
     */
    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
