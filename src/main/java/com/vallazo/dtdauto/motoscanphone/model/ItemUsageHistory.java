/*
 * Mutable record of one usage-history entry: identifying strings, a date string and three int
 * codes, each with a getter and setter. No constructor or validation exists, so strings start null
 * and ints start 0.
 */
package com.vallazo.dtdauto.motoscanphone.model;

public class ItemUsageHistory {

    /**
     * imei is stored as a plain String with no format check.
     */
    String imei;
    String idCar;
    String nameCar;
    /**
     * systemData and systemDataMenu are two separate strings; setting one leaves the other
     * unchanged.
     */
    String systemData;
    String systemDataMenu;
    String state;
    String typeOp;
    String nameFunction;
    /**
     * The date is kept as text; nothing here parses or orders it.
     */
    String date;
    /**
     * type and typeOp are distinct fields and are not tied together.
     */
    String type;
    String linkUrl;
    /**
     * Three int codes that default to 0, so "unset" and 0 read the same.
     */
    int stateHexa;
    int verhicleHexa;
    int typeCarHexa;

    public String getSystemDataMenu() {
        return systemDataMenu;
    }

    public void setSystemDataMenu(String systemDataMenu) {
        this.systemDataMenu = systemDataMenu;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getIdCar() {
        return idCar;
    }

    public void setIdCar(String idCar) {
        this.idCar = idCar;
    }

    public String getNameCar() {
        return nameCar;
    }

    public void setNameCar(String nameCar) {
        this.nameCar = nameCar;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTypeOp() {
        return typeOp;
    }

    public void setTypeOp(String typeOp) {
        this.typeOp = typeOp;
    }

    public String getNameFunction() {
        return nameFunction;
    }

    public void setNameFunction(String nameFunction) {
        this.nameFunction = nameFunction;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStateHexa() {
        return stateHexa;
    }

    public void setStateHexa(int stateHexa) {
        this.stateHexa = stateHexa;
    }

    public int getVerhicleHexa() {
        return verhicleHexa;
    }

    public void setVerhicleHexa(int verhicleHexa) {
        this.verhicleHexa = verhicleHexa;
    }

    public int getTypeCarHexa() {
        return typeCarHexa;
    }

    public void setTypeCarHexa(int typeCarHexa) {
        this.typeCarHexa = typeCarHexa;
    }

    public String getSystemData() {
        return systemData;
    }

    public void setSystemData(String systemData) {
        this.systemData = systemData;
    }
}
