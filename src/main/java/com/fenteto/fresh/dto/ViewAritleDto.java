/*
 * Holds an article's title and body. The body is stored exactly as given, with no escaping or
 * checking, for whatever renders it.
 */
package com.fenteto.fresh.dto;

/**
 * An article; content is html.
 */
public class ViewAritleDto {
    private String title;
    private String content;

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
