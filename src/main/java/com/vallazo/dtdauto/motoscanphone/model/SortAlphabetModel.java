package com.vallazo.dtdauto.motoscanphone.model;

/**
 * A letter of the alphabetical index of the vehicle list and the list position it jumps to.
 */
public class SortAlphabetModel {

    private String name;
    private int pos;

    public SortAlphabetModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
