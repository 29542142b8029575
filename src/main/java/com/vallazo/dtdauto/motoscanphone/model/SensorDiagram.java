package com.vallazo.dtdauto.motoscanphone.model;

/**
 * A sensor's information text, position image and diagram image, shown by the sensor popup.
 */
public class SensorDiagram {

    private String info1;
    private String imgPos;
    private String imgDia;

    public String getInfo1() {
        return info1;
    }

    public String getImgPos() {
        return imgPos;
    }

    public String getImgDia() {
        return imgDia;
    }
}
