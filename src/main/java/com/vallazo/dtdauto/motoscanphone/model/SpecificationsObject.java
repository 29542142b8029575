/*
 * Holder of three strings fixed at construction. There are no setters and no null checks, so any
 * null passed in is returned unchanged by its getter.
 */
package com.vallazo.dtdauto.motoscanphone.model;

/**
 * A specification line of a fault: text, link and type.
 */
public class SpecificationsObject {

    private String txtContent;
    private String linkUrl;
    private String type;

    public SpecificationsObject(String txtContent, String linkUrl, String type) {
        this.txtContent = txtContent;
        this.linkUrl = linkUrl;
        this.type = type;
    }

    public String getTxtContent() {
        return txtContent;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getType() {
        return type;
    }
}
