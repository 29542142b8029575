/*
 * Plain mutable holder for one video entry; each field stays null until its setter is called, and
 * each getter returns whatever was last set, with no checks.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata;

/**
 * A video of the server's list: name, link and preview image.
 */
public class VideoModel {

    private String name;
    private String linkUrl;
    private String img;

    public VideoModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
