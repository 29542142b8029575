/*
 * Mutable holder of three int values, each 0 until set.
 */
package com.vallazo.dtdauto.motoscanphone.model;

public class InforStatic {
    /**
     * Declared as hexaTypeCar, hexaIdCar, hexaState, an order that differs from
     * ReturnNextLayoutModel's constructor.
     */
    int hexaTypeCar;
    int hexaIdCar;
    int hexaState;

    public int getHexaState() {
        return hexaState;
    }

    public void setHexaState(int hexaState) {
        this.hexaState = hexaState;
    }

    public int getHexaTypeCar() {
        return hexaTypeCar;
    }

    public void setHexaTypeCar(int hexaTypeCar) {
        this.hexaTypeCar = hexaTypeCar;
    }

    public int getHexaIdCar() {
        return hexaIdCar;
    }

    public void setHexaIdCar(int hexaIdCar) {
        this.hexaIdCar = hexaIdCar;
    }
}
