/*
 * Plain mutable holder of eleven String values with a getter and setter for each. There is no
 * constructor, so every field is null until it is set, and no method checks or combines the
 * values.
 */
package com.vallazo.dtdauto.motoscanphone.model;

public class DataSmk {
    /**
     * Free-form type string; nothing in this class constrains its values.
     */
    String type;
    /**
     * Five numbered cable strings, each stored independently; setting one never affects the
     * others.
     */
    String cable_1;
    String cable_2;
    String cable_3;
    String cable_4;
    String cable_5;
    /**
     * urlWorkingDLC and urlSuccessDLC parallel urlWorking and urlSuccess as separate fields; no
     * code here links either pair.
     */
    String urlWorking;
    String urlSuccess;
    String urlWorkingDLC;
    String urlSuccessDLC;
    /**
     * A standalone link kept apart from the four working and success URLs.
     */
    String urlLink;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCable_1() {
        return cable_1;
    }

    public void setCable_1(String cable_1) {
        this.cable_1 = cable_1;
    }

    public String getCable_2() {
        return cable_2;
    }

    public void setCable_2(String cable_2) {
        this.cable_2 = cable_2;
    }

    public String getCable_3() {
        return cable_3;
    }

    public void setCable_3(String cable_3) {
        this.cable_3 = cable_3;
    }

    public String getCable_4() {
        return cable_4;
    }

    public void setCable_4(String cable_4) {
        this.cable_4 = cable_4;
    }

    public String getCable_5() {
        return cable_5;
    }

    public void setCable_5(String cable_5) {
        this.cable_5 = cable_5;
    }

    public String getUrlWorking() {
        return urlWorking;
    }

    public void setUrlWorking(String urlWorking) {
        this.urlWorking = urlWorking;
    }

    public String getUrlSuccess() {
        return urlSuccess;
    }

    public void setUrlSuccess(String urlSuccess) {
        this.urlSuccess = urlSuccess;
    }

    public String getUrlWorkingDLC() {
        return urlWorkingDLC;
    }

    public void setUrlWorkingDLC(String urlWorkingDLC) {
        this.urlWorkingDLC = urlWorkingDLC;
    }

    public String getUrlSuccessDLC() {
        return urlSuccessDLC;
    }

    public void setUrlSuccessDLC(String urlSuccessDLC) {
        this.urlSuccessDLC = urlSuccessDLC;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }
}
