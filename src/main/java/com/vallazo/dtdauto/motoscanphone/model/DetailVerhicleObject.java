/*
 * Mutable record that describes one vehicle entry with Strings and ints. The fields name, typeOp,
 * typeCar and function are public and can be read or written directly, bypassing their accessors.
 * All other fields except the int and String fields declared public further down are
 * package-private and reached through getters and setters. Int fields default to 0, so an unset
 * value cannot be told apart from an explicit 0.
 */
package com.vallazo.dtdauto.motoscanphone.model;

public class DetailVerhicleObject {
    /**
     * Public fields: assignment through the field and through the setter have the same effect,
     * because the setters contain no extra logic.
     */
    public String name;
    public String typeOp;
    public String typeCar;
    public String function;
    /**
     * option, suggestionsOp and urlImageOp share names with MotoTabOption fields but are copied by
     * no code here.
     */
    String option;
    String suggestionsOp;
    String urlImageOp;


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

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    /**
     * The public int fields start at 0 and strings at null until assigned.
     */
    public int typeHexa;
    public String ecmid;
    public String ext;
    public String strState;
    /**
     * Plain int with no bounds check; negative values are stored as given.
     */
    public int position;
    public String idCar;
    /**
     * typeStateHexa and typeVehivleHexa sit beside typeHexa as separate ints; none is derived from
     * another.
     */
    public int typeStateHexa;
    public int typeVehivleHexa;

    public int getTypeHexa() {
        return typeHexa;
    }

    public void setTypeHexa(int typeHexa) {
        this.typeHexa = typeHexa;
    }

    public String getEcmid() {
        return ecmid;
    }

    public void setEcmid(String ecmid) {
        this.ecmid = ecmid;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getStrState() {
        return strState;
    }

    public void setStrState(String strState) {
        this.strState = strState;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getIdCar() {
        return idCar;
    }

    public void setIdCar(String idCar) {
        this.idCar = idCar;
    }

    public String getTypeOp() {
        return typeOp;
    }

    public void setTypeOp(String typeOp) {
        this.typeOp = typeOp;
    }

    public String getTypeCar() {
        return typeCar;
    }

    public void setTypeCar(String typeCar) {
        this.typeCar = typeCar;
    }

    public int getTypeStateHexa() {
        return typeStateHexa;
    }

    public void setTypeStateHexa(int typeStateHexa) {
        this.typeStateHexa = typeStateHexa;
    }

    public int getTypeVehivleHexa() {
        return typeVehivleHexa;
    }

    public void setTypeVehivleHexa(int typeVehivleHexa) {
        this.typeVehivleHexa = typeVehivleHexa;
    }
}
