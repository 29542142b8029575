package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata;

/**
 * A document detail entry of the Motodata lists (only declared as a list element type).
 */
public class DetailDocumentModel {

}
