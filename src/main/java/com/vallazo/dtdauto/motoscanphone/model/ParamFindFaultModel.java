package com.vallazo.dtdauto.motoscanphone.model;

/**
 * The vehicle a fault search is made for, handed from the ECU/SCU testers to the fault screen.
 */
public class ParamFindFaultModel {

    private String type;
    private String linkUrl;
    private String typeOption;
    private String idCar;
    private String nameCar;

    public ParamFindFaultModel(String type, String linkUrl, String typeOption, String idCar, String nameCar) {
        this.type = type;
        this.linkUrl = linkUrl;
        this.typeOption = typeOption;
        this.idCar = idCar;
        this.nameCar = nameCar;
    }

    public String getType() {
        return type;
    }

    public String getTypeOption() {
        return typeOption;
    }

    public String getIdCar() {
        return idCar;
    }

    public String getNameCar() {
        return nameCar;
    }
}
