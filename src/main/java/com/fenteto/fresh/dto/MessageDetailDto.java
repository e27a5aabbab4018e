/*
 * Holds one message's id, title, content and creation time as strings; MessageDto extends it with
 * a read flag, so these fields also describe each list row.
 */
package com.fenteto.fresh.dto;

/**
 * One message in full.
 */
public class MessageDetailDto {
    private String messageId;
    private String title;
    private String content;
    /**
     * Kept as text; nothing here parses or formats the time.
     */
    private String createTime;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
