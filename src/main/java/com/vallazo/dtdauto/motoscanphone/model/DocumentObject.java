package com.vallazo.dtdauto.motoscanphone.model;

/**
 * A document or vehicle-type entry of the server's lists: name, icon image, type and the type's hexa code.
 */
public class DocumentObject {

    private String name;
    private String image;
    private String type;
    private int hexaTypeCar;

    public DocumentObject() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getHexaTypeCar() {
        return hexaTypeCar;
    }

    public void setHexaTypeCar(int hexaTypeCar) {
        this.hexaTypeCar = hexaTypeCar;
    }
}
