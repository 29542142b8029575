package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata;

import java.util.ArrayList;

/**
 * A calculator group of the server's list (title, content, icon link, position and its calculators).
 * The same class holds the sensor-adjust choice made in the calculator menus (Config.adjustCalculationModel):
 * the brand type, the sensor and the option, each stored without its "Adjust" prefix.
 */
public class CalculationModel {

    private String title;
    private String content;
    private String iconLink;
    private String position;
    private ArrayList<CalculationModelItem> arrayList;
    private String type = "";
    private String sensor = "";
    private String option = "";

    public CalculationModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconLink() {
        return iconLink;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public ArrayList<CalculationModelItem> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<CalculationModelItem> arrayList) {
        this.arrayList = arrayList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSensor() {
        return sensor;
    }

    public void setSensor(String sensor) {
        this.sensor = sensor;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
