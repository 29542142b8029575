/*
 * Bundles one search result as a mutable bean in which every field has a getter and a setter. Each
 * setter stores the given reference as it is, without copying, so a list that is passed in or
 * handed out is shared with the caller, and changes made through either side show in both.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata;

import java.util.ArrayList;

/**
 * A result of the Motodata search: name, position code, image, fault types, the ODO/ECM/IMMO and
 * reset pictures and the ECM/ABS/SMK pin tables. Texts start empty and pin tables start as empty
 * lists (the screens compare and read them without checks); the picture lists and the reset
 * picture start as null, which the image screen reads as "none".
 */
public class SearchModel {

    /**
     * The "" defaults let callers run equals or isEmpty on these texts before any setter has run.
     * A setter given null brings the null back, because none of the setters checks its argument.
     */
    private String name = "";
    private String pos = "";
    private String image = "";
    private String type_err = "";
    /**
     * ECM, ABS and IMMO each get an image string and a type string here, plus a pin list of
     * EcmPinItemModel below.
     */
    private String optionPin = "";
    private String imgEcmPin = "";
    private String typeECMPin = "";
    private String imgAbsPin = "";
    private String typeAbsPin = "";
    private String imgImmoPin = "";
    private String typeImmoPin = "";
    /**
     * Each pin list is created once per SearchModel. The setters replace the reference rather than
     * filling this list, so a list fetched before a set keeps its old contents.
     */
    private ArrayList<EcmPinItemModel> ecmPinItemModels = new ArrayList<>();
    private ArrayList<EcmPinItemModel> absPinItems = new ArrayList<>();
    private ArrayList<EcmPinItemModel> immoPinItems = new ArrayList<>();
    /**
     * These three lists share the OdoModel element type with reset, which holds a single picture
     * instead of a list.
     */
    private ArrayList<OdoModel> lOdo;
    private ArrayList<OdoModel> lEcm;
    private ArrayList<OdoModel> lImmo;
    private OdoModel reset;

    public SearchModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType_err() {
        return type_err;
    }

    public void setType_err(String type_err) {
        this.type_err = type_err;
    }

    public String getOptionPin() {
        return optionPin;
    }

    public void setOptionPin(String optionPin) {
        this.optionPin = optionPin;
    }

    public String getImgEcmPin() {
        return imgEcmPin;
    }

    public void setImgEcmPin(String imgEcmPin) {
        this.imgEcmPin = imgEcmPin;
    }

    public String getTypeECMPin() {
        return typeECMPin;
    }

    public void setTypeECMPin(String typeECMPin) {
        this.typeECMPin = typeECMPin;
    }

    public String getImgAbsPin() {
        return imgAbsPin;
    }

    public void setImgAbsPin(String imgAbsPin) {
        this.imgAbsPin = imgAbsPin;
    }

    public String getTypeAbsPin() {
        return typeAbsPin;
    }

    public void setTypeAbsPin(String typeAbsPin) {
        this.typeAbsPin = typeAbsPin;
    }

    public String getImgImmoPin() {
        return imgImmoPin;
    }

    public void setImgImmoPin(String imgImmoPin) {
        this.imgImmoPin = imgImmoPin;
    }

    public String getTypeImmoPin() {
        return typeImmoPin;
    }

    public void setTypeImmoPin(String typeImmoPin) {
        this.typeImmoPin = typeImmoPin;
    }

    public ArrayList<EcmPinItemModel> getEcmPinItemModels() {
        return ecmPinItemModels;
    }

    /**
     * Passing null here replaces the empty default, so later reads get null rather than an empty
     * list; the same holds for the ABS and IMMO pin setters.
     */
    public void setEcmPinItemModels(ArrayList<EcmPinItemModel> ecmPinItemModels) {
        this.ecmPinItemModels = ecmPinItemModels;
    }

    public ArrayList<EcmPinItemModel> getAbsPinItems() {
        return absPinItems;
    }

    public void setAbsPinItems(ArrayList<EcmPinItemModel> absPinItems) {
        this.absPinItems = absPinItems;
    }

    public ArrayList<EcmPinItemModel> getImmoPinItems() {
        return immoPinItems;
    }

    public void setImmoPinItems(ArrayList<EcmPinItemModel> immoPinItems) {
        this.immoPinItems = immoPinItems;
    }

    public ArrayList<OdoModel> getlOdo() {
        return lOdo;
    }

    /**
     * Replacing a picture list does not touch the other lists or reset, so each one is set on its
     * own.
     */
    public void setlOdo(ArrayList<OdoModel> lOdo) {
        this.lOdo = lOdo;
    }

    public ArrayList<OdoModel> getlEcm() {
        return lEcm;
    }

    public void setlEcm(ArrayList<OdoModel> lEcm) {
        this.lEcm = lEcm;
    }

    public ArrayList<OdoModel> getlImmo() {
        return lImmo;
    }

    public void setlImmo(ArrayList<OdoModel> lImmo) {
        this.lImmo = lImmo;
    }

    public OdoModel getReset() {
        return reset;
    }

    /**
     * Storing null puts the result back to having no reset picture.
     */
    public void setReset(OdoModel reset) {
        this.reset = reset;
    }
}
