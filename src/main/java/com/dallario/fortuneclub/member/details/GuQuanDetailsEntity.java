/*
 * One list entry: title, date, type and two links, url and pdf, all strings. It is read-only and
 * filled only by reflective deserialization.
 */
package com.dallario.fortuneclub.member.details;

public class GuQuanDetailsEntity {
    private String title;
    private String date;
    private String type;
    private String url;
    private String pdf;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getPdf() {
        return pdf;
    }
}
