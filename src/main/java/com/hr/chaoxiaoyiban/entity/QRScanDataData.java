package com.hr.chaoxiaoyiban.entity;

/** What a scanned home QR code opens. */
public class QRScanDataData {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
