/*
 * Mutable container that groups ten lists for one tab: documents, vehicle details, menu options
 * and live-data items. Every field starts as an empty ArrayList, so each getter returns a non-null
 * list until a setter is given null. Getters return the stored list itself, not a copy, so callers
 * that add to it change this object. Setters keep the caller's reference, so later changes the
 * caller makes to that list show up here too.
 */
package com.vallazo.dtdauto.motoscanphone.model;

import java.util.ArrayList;

public class DataMotoTab {
    /**
     * lDocument and lDocumentMotodata both hold DocumentObject entries but are separate lists;
     * filling one leaves the other empty.
     */
    ArrayList<DocumentObject> lDocument = new ArrayList<> ();
    ArrayList<DocumentObject> lDocumentMotodata = new ArrayList<> ();
    /**
     * Four fields share the DetailVerhicleObject type: lDetailVehicle, lDetailDetailSearch,
     * lDetailVehicleMotodata and lVehicleMotodataDocument. Each is an independent list.
     */
    ArrayList<DetailVerhicleObject> lDetailVehicle = new ArrayList<> ();
    ArrayList<DetailVerhicleObject> lDetailDetailSearch = new ArrayList<> ();
    /**
     * The only list typed to MotoTabOption.
     */
    ArrayList<MotoTabOption> arrItemMenu = new ArrayList<> ();
    /**
     * Three independent LiveDataItem lists: the plain one, an ABS one and a BMU one. Nothing here
     * copies or merges entries between them.
     */
    ArrayList<LiveDataItem> lFunctionLiveData = new ArrayList<> ();
    ArrayList<LiveDataItem> lFunctionLiveDataABS = new ArrayList<> ();
    ArrayList<LiveDataItem> lFunctionLiveDataBMU = new ArrayList<> ();
    ArrayList<DetailVerhicleObject> lDetailVehicleMotodata = new ArrayList<> ();
    ArrayList<DetailVerhicleObject> lVehicleMotodataDocument = new ArrayList<> ();

    public ArrayList<DetailVerhicleObject> getlDetailDetailSearch() {
        return lDetailDetailSearch;
    }

    /**
     * Stores the given reference with no null check. Passing null makes getlDetailDetailSearch
     * return null, unlike the empty list each field starts with.
     */
    public void setlDetailDetailSearch(ArrayList<DetailVerhicleObject> lDetailDetailSearch) {
        this.lDetailDetailSearch = lDetailDetailSearch;
    }

    public ArrayList<LiveDataItem> getlFunctionLiveDataBMU() {
        return lFunctionLiveDataBMU;
    }

    public void setlFunctionLiveDataBMU(ArrayList<LiveDataItem> lFunctionLiveDataBMU) {
        this.lFunctionLiveDataBMU = lFunctionLiveDataBMU;
    }

    public ArrayList<LiveDataItem> getlFunctionLiveDataABS() {
        return lFunctionLiveDataABS;
    }

    public void setlFunctionLiveDataABS(ArrayList<LiveDataItem> lFunctionLiveDataABS) {
        this.lFunctionLiveDataABS = lFunctionLiveDataABS;
    }

    public ArrayList<DetailVerhicleObject> getlVehicleMotodataDocument() {
        return lVehicleMotodataDocument;
    }

    public void setlVehicleMotodataDocument(ArrayList<DetailVerhicleObject> lVehicleMotodataDocument) {
        this.lVehicleMotodataDocument = lVehicleMotodataDocument;
    }

    public ArrayList<DetailVerhicleObject> getlDetailVehicleMotodata() {
        return lDetailVehicleMotodata;
    }

    public void setlDetailVehicleMotodata(ArrayList<DetailVerhicleObject> lDetailVehicleMotodata) {
        this.lDetailVehicleMotodata = lDetailVehicleMotodata;
    }

    public ArrayList<LiveDataItem> getlFunctionLiveData() {
        return lFunctionLiveData;
    }

    public void setlFunctionLiveData(ArrayList<LiveDataItem> lFunctionLiveData) {
        this.lFunctionLiveData = lFunctionLiveData;
    }

    public ArrayList<MotoTabOption> getArrItemMenu() {
        return arrItemMenu;
    }

    /**
     * Replaces the menu list wholesale; any reference obtained earlier from getArrItemMenu still
     * points at the old list.
     */
    public void setArrItemMenu(ArrayList<MotoTabOption> arrItemMenu) {
        this.arrItemMenu = arrItemMenu;
    }

    public ArrayList<DetailVerhicleObject> getlDetailVehicle() {
        return lDetailVehicle;
    }

    public void setlDetailVehicle(ArrayList<DetailVerhicleObject> lDetailVehicle) {
        this.lDetailVehicle = lDetailVehicle;
    }

    public ArrayList<DocumentObject> getlDocument() {
        return lDocument;
    }

    public void setlDocument(ArrayList<DocumentObject> lDocument) {
        this.lDocument = lDocument;
    }

    public ArrayList<DocumentObject> getlDocumentMotodata() {
        return lDocumentMotodata;
    }

    public void setlDocumentMotodata(ArrayList<DocumentObject> lDocumentMotodata) {
        this.lDocumentMotodata = lDocumentMotodata;
    }
}
