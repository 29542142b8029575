/*
 * Three-string record with public fields, a constructor that sets all three, and matching
 * accessors.
 */
package com.vallazo.dtdauto.motoscanphone.model;

public class StateObj {
    public String name;
    /**
     * Public fields can be written directly, bypassing the setters.
     */
    public String Drawble;
    public String ID;

    public StateObj(String name, String Drawble, String ID){
        this.name = name;
        this.Drawble = Drawble;
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDrawble() {
        return Drawble;
    }

    /**
     * The field is assigned without this because the parameter name is lowercase and does not
     * shadow Drawble.
     */
    public void setDrawble(String drawble) {
        Drawble = drawble;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
