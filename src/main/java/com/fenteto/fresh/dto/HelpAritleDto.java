/*
 * Holds one help article's id, title and content as strings with getters and setters; no field is
 * formatted, checked or derived.
 */
package com.fenteto.fresh.dto;

/**
 * A help article.
 */
public class HelpAritleDto {
    private String id;
    private String title;
    /**
     * Returned exactly as stored.
     */
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
