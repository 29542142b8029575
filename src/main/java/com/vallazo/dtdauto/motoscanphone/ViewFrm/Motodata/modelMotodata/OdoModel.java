package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata;

/**
 * An ODO, ECM, IMMO or reset picture of a search result: title, image and text.
 */
public class OdoModel {

    private String tittle;
    private String image;
    private String content;

    public OdoModel() {
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
