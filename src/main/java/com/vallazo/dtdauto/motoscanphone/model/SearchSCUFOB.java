/*
 * Mutable holder of three strings, all null until set. There are no constructor arguments, so each
 * value comes only from its setter; getIamge and setIamge are the accessors for the third field.
 */
package com.vallazo.dtdauto.motoscanphone.model;

/**
 * A vehicle of the SCU/FOB search: name, model and image.
 */
public class SearchSCUFOB {

    private String name;
    private String model;
    private String iamge;

    public SearchSCUFOB() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getIamge() {
        return iamge;
    }

    public void setIamge(String iamge) {
        this.iamge = iamge;
    }
}
