/*
 * Carries ten values describing the next layout, all set once in the constructor. There are no
 * setters, and the fields are package-private, so only same-package code can change them after
 * construction.
 */
package com.vallazo.dtdauto.motoscanphone.model;

public class ReturnNextLayoutModel {
    String layout;
    String type;
    String urlType;
    String state;
    String idCar;
    String nameCar;
    String typeOp;
    int hexaTypeCar;
    int hexaState;
    int hexaIdCar;

    /**
     * The last three arguments are all ints, in the order hexaTypeCar, hexaState, hexaIdCar.
     * Swapping them still compiles, so callers must keep this order.
     */
    public ReturnNextLayoutModel(String layout, String type, String urlType, String state,
                                 String idCar, String nameCar, String typeOp, int hexaTypeCar,
                                 int hexaState, int hexaIdCar) {
        this.layout = layout;
        this.type = type;
        this.urlType = urlType;
        this.state = state;
        this.idCar = idCar;
        this.nameCar = nameCar;
        this.typeOp = typeOp;
        this.hexaTypeCar = hexaTypeCar;
        this.hexaState = hexaState;
        this.hexaIdCar = hexaIdCar;
    }

    public String getLayout() {
        return layout;
    }

    public String getType() {
        return type;
    }

    public String getUrlType() {
        return urlType;
    }

    public String getState() {
        return state;
    }

    public String getIdCar() {
        return idCar;
    }

    public String getNameCar() {
        return nameCar;
    }

    public String getTypeOp() {
        return typeOp;
    }

    /**
     * Returns the value passed as the eighth constructor argument.
     */
    public int getHexaTypeCar() {
        return hexaTypeCar;
    }

    public int getHexaState() {
        return hexaState;
    }

    public int getHexaIdCar() {
        return hexaIdCar;
    }
}
