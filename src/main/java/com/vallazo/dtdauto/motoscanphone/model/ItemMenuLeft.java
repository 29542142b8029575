package com.vallazo.dtdauto.motoscanphone.model;

/**
 * An entry of the left and main menus: label and icon resource.
 */
public class ItemMenuLeft {

    private String content;
    private int imgIcon;

    public ItemMenuLeft(String content, int imgIcon) {
        this.content = content;
        this.imgIcon = imgIcon;
    }

    public String getContent() {
        return content;
    }

    public int getImgIcon() {
        return imgIcon;
    }
}
