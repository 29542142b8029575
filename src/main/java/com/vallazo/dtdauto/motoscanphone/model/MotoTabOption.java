/*
 * Mutable holder of five strings that describe one tab option, with a getter and setter for each.
 * All fields start null.
 */
package com.vallazo.dtdauto.motoscanphone.model;

public class MotoTabOption {
    /**
     * option and typeOp are independent strings; nothing ties one to the other.
     */
    String option;
    String nameOp;
    String typeOp;
    String urlImageOp;
    String suggestionsOp;


    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getNameOp() {
        return nameOp;
    }

    public void setNameOp(String nameOp) {
        this.nameOp = nameOp;
    }

    public String getTypeOp() {
        return typeOp;
    }

    public void setTypeOp(String typeOp) {
        this.typeOp = typeOp;
    }

    public String getUrlImageOp() {
        return urlImageOp;
    }

    public void setUrlImageOp(String urlImageOp) {
        this.urlImageOp = urlImageOp;
    }

    public String getSuggestionsOp() {
        return suggestionsOp;
    }

    public void setSuggestionsOp(String suggestionsOp) {
        this.suggestionsOp = suggestionsOp;
    }
}
