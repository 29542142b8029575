/*
 * Pair of a content string and a URL string for one main-menu entry.
 */
package com.vallazo.dtdauto.motoscanphone.model;

public class ItemMenuMain{
    String content;
    String strUrl;


    /**
     * Stores both arguments as given, including null.
     */
    public ItemMenuMain(String content, String strUrl) {
        this.content = content;
        this.strUrl = strUrl;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getStrUrl() {
        return strUrl;
    }
    public void setStrUrl(String strUrl) {
        this.strUrl = strUrl;
    }
}
