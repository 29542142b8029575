package com.vallazo.dtdauto.motoscanphone.model;

/**
 * The last frame sent to the dongle (function, bytes, wait time), kept to send it again.
 */
public class SendDataBackUp {

    private String func;
    private byte[] buf;
    private long time;

    public SendDataBackUp(String func, byte[] buf, long time) {
        this.func = func;
        this.buf = buf;
        this.time = time;
    }

    public String getFunc() {
        return func;
    }

    public byte[] getBuf() {
        return buf;
    }

    public long getTime() {
        return time;
    }
}
