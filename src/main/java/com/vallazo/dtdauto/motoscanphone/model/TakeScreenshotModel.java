package com.vallazo.dtdauto.motoscanphone.model;

import android.graphics.Bitmap;
import java.io.File;

/**
 * A screenshot just taken: its bitmap and the file it was saved to.
 */
public class TakeScreenshotModel {

    private Bitmap bitmap;
    private File imageFile;

    public TakeScreenshotModel(Bitmap bitmap, File imageFile) {
        this.bitmap = bitmap;
        this.imageFile = imageFile;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public File getImageFile() {
        return imageFile;
    }
}
