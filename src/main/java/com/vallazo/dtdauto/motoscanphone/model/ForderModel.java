package com.vallazo.dtdauto.motoscanphone.model;

import android.graphics.Bitmap;

/**
 * A folder or image file shown in the folder dialogs: file name, folder path (ending with a
 * separator), size in KB and a preview bitmap.
 */
public class ForderModel {

    private String name;
    private String path;
    private long size;
    private Bitmap bitmap;

    public ForderModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
