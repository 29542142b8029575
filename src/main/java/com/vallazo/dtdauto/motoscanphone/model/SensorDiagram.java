/*
 * Filled field by field by SearchSensorDiagram from one entry of the server's result array. imgPos
 * also becomes the grid cell's file name with ".png" appended. Each field is null until set.
 */
package com.vallazo.dtdauto.motoscanphone.model;

/**
 * A sensor's name, information text, position image and diagram image, shown by the sensor popup.
 */
public class SensorDiagram {

    private String name;
    private String info1;
    private String imgPos;
    private String imgDia;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getImgPos() {
        return imgPos;
    }

    public void setImgPos(String imgPos) {
        this.imgPos = imgPos;
    }

    public String getImgDia() {
        return imgDia;
    }

    public void setImgDia(String imgDia) {
        this.imgDia = imgDia;
    }
}
