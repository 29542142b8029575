/*
 * Mutable holder of the customer record. Every String field starts as "", so its getter returns ""
 * rather than null until a setter stores something else. The setters check nothing. The expiry
 * date text and the days-left count are set separately, and nothing here keeps them consistent
 * with each other.
 */
package com.vallazo.dtdauto.motoscanphone.model;

/**
 * The customer record the server sends at start (getData.php, infoCustomer[0]): who the device is
 * registered to, the dongle to connect to (macAddress, macName) and the licence expiry (expried as
 * yyyy-MM-dd, timeExpried = days left). Until the server has answered, timeExpried is -1, which the
 * screens treat as expired.
 */
public class InfoCustomer {

    private String name = "";
    private String address = "";
    private String codeProduct = "";
    /**
     * Stored exactly as given; this class does no date parsing.
     */
    private String expried = "";
    private String id = "";
    private String macAddress = "";
    private String macName = "";
    private String phone = "";
    private String company = "";
    private String email = "";
    private String enableLog = "";
    /**
     * Starts at -1 so a record the server has not filled yet counts as expired.
     */
    private int timeExpried = -1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCodeProduct() {
        return codeProduct;
    }

    public void setCodeProduct(String codeProduct) {
        this.codeProduct = codeProduct;
    }

    public String getExpried() {
        return expried;
    }

    public void setExpried(String expried) {
        this.expried = expried;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMacName() {
        return macName;
    }

    public void setMacName(String macName) {
        this.macName = macName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEnableLog() {
        return enableLog;
    }

    public void setEnableLog(String enableLog) {
        this.enableLog = enableLog;
    }

    public int getTimeExpried() {
        return timeExpried;
    }

    /**
     * Accepts any int. Tests call this directly before MainActivity starts, to give the account a
     * chosen number of days left.
     */
    public void setTimeExpried(int timeExpried) {
        this.timeExpried = timeExpried;
    }
}
