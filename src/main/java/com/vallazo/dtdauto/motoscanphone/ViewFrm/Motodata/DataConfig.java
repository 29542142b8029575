/*
 * Keeps one shared list of calculator groups behind a lazily created singleton; the getter hands
 * out the list itself, so callers fill and read it in place.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata;

import com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata.CalculationModel;

import java.util.ArrayList;

/**
 * Motodata data shared by the app: the calculator groups loaded at start.
 */
public class DataConfig {

    private static DataConfig instant;
    private final ArrayList<CalculationModel> lDataCalculation = new ArrayList<>();

    /**
     * Synchronized, so concurrent first calls still create one instance.
     */
    public static synchronized DataConfig getInstant() {
        if (instant == null) {
            instant = new DataConfig();
        }
        return instant;
    }

    public ArrayList<CalculationModel> getlDataCalculation() {
        return lDataCalculation;
    }
}
