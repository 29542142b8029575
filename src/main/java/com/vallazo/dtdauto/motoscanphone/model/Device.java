package com.vallazo.dtdauto.motoscanphone.model;

/**
 * A Bluetooth device found by the scan (name, MAC address). The transistor calculator reuses it as
 * (name, image file name).
 */
public class Device {

    private String name;
    private String mACaddress;

    public Device(String name, String mACaddress) {
        this.name = name;
        this.mACaddress = mACaddress;
    }

    public String getName() {
        return name;
    }

    public String getMACaddress() {
        return mACaddress;
    }
}
