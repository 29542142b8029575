/*
 * Mutable holder of one live-data row. It keeps an image reference, label, value, unit, system,
 * sort-system and analog-name strings, each with a getter and setter. The value is stored as text,
 * so no numeric conversion or unit handling happens here.
 */
package com.vallazo.dtdauto.motoscanphone.model;

public class LiveDataItem {
    String imgContent;
    String strContent;
    String strValue;
    String strUnit;
    /**
     * strSortSystem is separate from strSystem; neither is derived from the other.
     */
    String strSortSystem;

    public String getStrSortSystem() {
        return strSortSystem;
    }

    public void setStrSortSystem(String strSortSystem) {
        this.strSortSystem = strSortSystem;
    }

    /**
     * Declared between methods, but it is an ordinary package-private field like the rest.
     */
    String nameAnalog;

    public String getNameAnalog() {
        return nameAnalog;
    }

    public void setNameAnalog(String nameAnalog) {
        this.nameAnalog = nameAnalog;
    }

    /**
     * Null until setStrSystem is called.
     */
    String strSystem;

    public String getStrSystem() {
        return strSystem;
    }

    public void setStrSystem(String strSystem) {
        this.strSystem = strSystem;
    }

    public String getStrUnit() {
        return strUnit;
    }

    public void setStrUnit(String strUnit) {
        this.strUnit = strUnit;
    }

    public String getStrValue() {
        return strValue;
    }

    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }

    public String getStrContent() {
        return strContent;
    }

    public void setStrContent(String strContent) {
        this.strContent = strContent;
    }

    public String getImgContent() {
        return imgContent;
    }

    public void setImgContent(String imgContent) {
        this.imgContent = imgContent;
    }

}
