package com.fenteto.fresh.dto;

/**
 * Holds the URL of an uploaded file.
 */
public class UploadFileDto {
    /**
     * Same single field as UploadDto; the URL is held in result.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
