package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.camera;

import java.util.ArrayList;

/**
 * Names a camera colour after the nearest colour of a small named table, and tells whether a name
 * is the colour of a lit warning lamp (yellow to orange).
 */
public class ColorUtils {

    private static class ColorName {
        String name;
        int r, g, b;

        ColorName(String name, int r, int g, int b) {
            this.name = name;
            this.r = r;
            this.g = g;
            this.b = b;
        }

        /**
         * Squared RGB distance.
         */
        int distance(int red, int green, int blue) {
            return (red - r) * (red - r) + (green - g) * (green - g) + (blue - b) * (blue - b);
        }
    }

    private final ArrayList<ColorName> colorList = new ArrayList<>();

    /**
     * Names that count as a lit lamp in check.
     */
    private static final String[] LAMP_COLORS = {"Yellow", "LightYellow", "Gold", "Khaki", "Orange", "DarkOrange"};

    public ColorUtils() {
        colorList.add(new ColorName("Black", 0, 0, 0));
        colorList.add(new ColorName("DimGray", 105, 105, 105));
        colorList.add(new ColorName("Gray", 128, 128, 128));
        colorList.add(new ColorName("Silver", 192, 192, 192));
        colorList.add(new ColorName("White", 255, 255, 255));
        colorList.add(new ColorName("DarkRed", 139, 0, 0));
        colorList.add(new ColorName("Red", 255, 0, 0));
        colorList.add(new ColorName("Brown", 165, 42, 42));
        colorList.add(new ColorName("Pink", 255, 192, 203));
        colorList.add(new ColorName("DarkOrange", 255, 140, 0));
        colorList.add(new ColorName("Orange", 255, 165, 0));
        colorList.add(new ColorName("Gold", 255, 215, 0));
        colorList.add(new ColorName("Yellow", 255, 255, 0));
        colorList.add(new ColorName("LightYellow", 255, 255, 224));
        colorList.add(new ColorName("Khaki", 240, 230, 140));
        colorList.add(new ColorName("Olive", 128, 128, 0));
        colorList.add(new ColorName("DarkGreen", 0, 100, 0));
        colorList.add(new ColorName("Green", 0, 128, 0));
        colorList.add(new ColorName("Lime", 0, 255, 0));
        colorList.add(new ColorName("Teal", 0, 128, 128));
        colorList.add(new ColorName("Cyan", 0, 255, 255));
        colorList.add(new ColorName("Navy", 0, 0, 128));
        colorList.add(new ColorName("Blue", 0, 0, 255));
        colorList.add(new ColorName("Purple", 128, 0, 128));
        colorList.add(new ColorName("Magenta", 255, 0, 255));
    }

    /**
     * Name of the table colour nearest to (r, g, b); the first of equally near ones wins.
     * (250, 200, 10) gives "Gold", (20, 20, 20) gives "Black".
     */
    public String getColorNameFromRgb(int r, int g, int b) {
        ColorName closest = null;
        int minDistance = Integer.MAX_VALUE;
        for (ColorName color : colorList) {
            int distance = color.distance(r, g, b);
            if (distance < minDistance) {
                minDistance = distance;
                closest = color;
            }
        }
        return closest == null ? "" : closest.name;
    }

    /**
     * true when the colour name is a lit lamp's colour.
     */
    public boolean check(String colorName) {
        for (String lamp : LAMP_COLORS) {
            if (lamp.equals(colorName)) {
                return true;
            }
        }
        return false;
    }
}
