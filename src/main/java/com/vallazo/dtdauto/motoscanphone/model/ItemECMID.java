package com.vallazo.dtdauto.motoscanphone.model;

/**
 * An ECM model known to the smart-key functions: display name, file id and hexa code.
 */
public class ItemECMID {

    private String name;
    private String id;
    private int hexa;

    public ItemECMID(String name, String id, int hexa) {
        this.name = name;
        this.id = id;
        this.hexa = hexa;
    }
}
