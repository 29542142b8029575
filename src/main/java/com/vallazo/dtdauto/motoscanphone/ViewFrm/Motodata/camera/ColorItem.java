package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.camera;

/**
 * Colour helpers for the picked preview colour.
 */
public class ColorItem {

    /**
     * "#RRGGBB" of an ARGB colour, upper case; the alpha is dropped. 0xFFFFCC00 gives "#FFCC00".
     */
    public static String makeHexString(int argb) {
        return String.format("#%06X", argb & 0xFFFFFF);
    }
}
