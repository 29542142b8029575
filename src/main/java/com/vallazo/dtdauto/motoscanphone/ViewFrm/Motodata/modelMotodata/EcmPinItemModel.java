/*
 * Holds one connector pin's color text and description, which the pin adapters copy into their
 * detail TextViews when the pin is selected.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata;

public class EcmPinItemModel {
    String colorPin;
    String content;

    public String getColorPin() {
        return colorPin;
    }

    public void setColorPin(String colorPin) {
        this.colorPin = colorPin;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
