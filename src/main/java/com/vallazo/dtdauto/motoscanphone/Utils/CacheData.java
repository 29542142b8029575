/*
 * Keeps values shared across screens in one lazily created instance reached through getInstant. It
 * offers plain getters and setters for strings, string lists, VideoModel lists and a DataSmk.
 * Nothing is written to storage, so the values last only while the process lives, and each getter
 * returns null until its setter has run.
 */
package com.vallazo.dtdauto.motoscanphone.Utils;

import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.VideoModel;
import com.vallazo.dtdauto.motoscanphone.model.DataSmk;

import java.util.ArrayList;

public class CacheData {
    /**
     * Created on the first getInstant call; setInstant can replace it or set it to null.
     */
    private static CacheData instant;

    public static CacheData getInstant() {
        if (instant == null)
            instant = new CacheData();
        return instant;
    }
    private String cableOdoType;
    private String icOdo;
    private String linkOdo;

    public ArrayList<VideoModel> getArrBanner() {
        return arrBanner;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are seen through
     * getArrBanner.
     */
    public void setArrBanner(ArrayList<VideoModel> arrBanner) {
        this.arrBanner = arrBanner;
    }

    private ArrayList<VideoModel> arrBanner;

    public String getCableOdoType() {
        return cableOdoType;
    }

    public void setCableOdoType(String cableOdoType) {
        this.cableOdoType = cableOdoType;
    }

    public String getLinkOdoId() {
        return linkOdoId;
    }

    public void setLinkOdoId(String linkOdoId) {
        this.linkOdoId = linkOdoId;
    }

    private String linkOdoId;

    public String getCableOdo() {
        return cableOdo;
    }

    public void setCableOdo(String cableOdo) {
        this.cableOdo = cableOdo;
    }

    private String cableOdo;




    public String getUrlLinkAdjustAFType2() {
        return urlLinkAdjustAFType2;
    }

    public void setUrlLinkAdjustAFType2(String urlLinkAdjustAFType2) {
        this.urlLinkAdjustAFType2 = urlLinkAdjustAFType2;
    }

    private String urlLinkAdjustAFType2;
    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * reader.
     */
    public ArrayList<String> getIcECMRUpdate() {
        return icECMRUpdate;
    }

    public void setIcECMRUpdate(ArrayList<String> icECMRUpdate) {
        this.icECMRUpdate = icECMRUpdate;
    }

    private ArrayList<String> icECMRUpdate;
    public String getLinkUrlReload() {
        return linkUrlReload;
    }

    public void setLinkUrlReload(String linkUrlReload) {
        this.linkUrlReload = linkUrlReload;
    }

    private String linkUrlReload;

    /**
     * Passing null clears every cached value at once, because the next getInstant builds a fresh
     * instance with all fields null.
     */
    public static void setInstant(CacheData instant) {
        CacheData.instant = instant;
    }

    public ArrayList<String> getIcECMReload() {
        return icECMReload;
    }

    public void setIcECMReload(ArrayList<String> icECMReload) {
        this.icECMReload = icECMReload;
    }

    private ArrayList<String> icECMReload;
    public String getIcOdo() {
        return icOdo;
    }

    public void setIcOdo(String icOdo) {
        this.icOdo = icOdo;
    }
    /**
     * Starts null like every other field; readers need a null check until setDataSmk has run.
     */
    private DataSmk dataSmk;

    public DataSmk getDataSmk() {
        return dataSmk;
    }

    public void setDataSmk(DataSmk dataSmk) {
        this.dataSmk = dataSmk;
    }
    public String getLinkOdo() {
        return linkOdo;
    }

    public void setLinkOdo(String linkOdo) {
        this.linkOdo = linkOdo;
    }

    public ArrayList<VideoModel> getArrVideo() {
        return arrVideo;
    }

    public void setArrVideo(ArrayList<VideoModel> arrVideo) {
        this.arrVideo = arrVideo;
    }

    private ArrayList<VideoModel> arrVideo;
}
