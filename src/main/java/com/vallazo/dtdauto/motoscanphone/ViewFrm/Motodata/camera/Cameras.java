package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;

public class Cameras {
    // Aspect ratio tolerance
    private static final double ASPECT_TOLERANCE = 0.15;

    /**
     * Get best preview size
     * 
     * @param sizes list of preview sizes
     * @param w desired width
     * @param h desired height
     * @param portrait portrait mode
     */
    public static Camera.Size getBestPreviewSize(List<Camera.Size> sizes, int w, int h, boolean portrait) {
        Camera.Size optimum = null;

        // Transposed preview size
        int transposedWidth = w;
        int transposedHeight = h;
        // Camera preview sizes are listed in landscape, so in portrait the view's width and height
        // are swapped before comparing ratios. For example, a 1080x1920 view gives a target of
        // 1920/1080 ≈ 1.78.
        if (portrait) { 
            transposedWidth = h;
            transposedHeight = w;
        }

        // Try to find a preview size with an appropriate aspect ratio and a maximum size
        double aspectRatio = (double)transposedWidth / (double)transposedHeight;
        double bestArea = 0;
        for (Camera.Size size: sizes) {
            double resolutionAspectRatio = (double)size.width / (double)size.height;

            double difference = Math.abs(resolutionAspectRatio - aspectRatio);
            double area = size.width * size.height;
            // Only sizes within 0.15 of the target ratio qualify, and the largest area among them
            // wins. Because the comparison is strict, an equal-area size later in the list never
            // replaces an earlier one.
            if ((difference < ASPECT_TOLERANCE) && (area > bestArea)) {
                bestArea = area;
                optimum = size; 
            }
        }

        // If we could not find anything appropriate, try looking only for the maximum size
        if (optimum == null) {
            bestArea = 0;
            for (Camera.Size size: sizes) { 
                double area = size.width * size.height;
                if (area > bestArea) {
                    optimum = size;
                    bestArea = area;
                }
            }
        }

        return optimum;
    }

    /**
     * Get video dimension that best fits given view
     * 
     * @param videoSize video size
     * @param maxWidth view's maximum width
     * @param maxHeight view's maximum height
     * @param portrait whether the view is in portrait or not
     */
    public static int[] getProportionalDimension(Camera.Size videoSize, int maxWidth, int maxHeight, boolean portrait) {
        double videoAspectRatio;
        if (portrait) videoAspectRatio = (double)videoSize.height / (double)videoSize.width;
        else videoAspectRatio = (double)videoSize.width / (double)videoSize.height;

        double viewAspectRatio = (double)maxWidth / (double)maxHeight;

        int width, height;
        // The result fills the view, and the other side may exceed its maximum. A 1920x1080
        // landscape video in a 1000x500 view gives 1000x562.
        if (viewAspectRatio > videoAspectRatio) {
            width = maxWidth;
            height = (int)((double)width/videoAspectRatio);
        }
        else {
            height = maxHeight;
            width = (int)((double)height*videoAspectRatio);
        }

        // Returns {width, height}, with the computed side truncated toward zero.
        int[]dimension = new int[2];
        dimension[0] = width;
        dimension[1] = height;
        
        return dimension;

    }

    /**
     * Set camera display orientation
     * 
     * @param context context
     * @param camera camera
     */
    public static void setCameraDisplayOrientation(Context context, Camera camera) {

        //Cameras Info
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Always reads camera id 0, whichever camera was opened.
        Camera.getCameraInfo(0, info);

        //Rotation angle
        int degrees = 0;
        int rotation = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        switch (rotation) {
        case Surface.ROTATION_0: 
            degrees = 0; 
            break;

        case Surface.ROTATION_90: 
            degrees = 90; 
            break;

        case Surface.ROTATION_180: 
            degrees = 180; 
            break;

        case Surface.ROTATION_270: 
            degrees = 270; 
            break;
        }

        //Result
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the display rotation is added and the sum negated.
            // Orientation 270 with display at 90 gives (360-0)%360 = 0; with display at 0 it gives
            // 90.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        }
        else {
            // Adding 360 keeps the operand non-negative, since Java's % keeps the dividend's sign.
            // For example, 90-270+360 = 180.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * Private constructor
     */
    private Cameras() {
    }

}
