package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata;

/**
 * A calculator of a calculator group: its option code and title.
 */
public class CalculationModelItem {

    private String option;
    private String title;

    public CalculationModelItem() {
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
