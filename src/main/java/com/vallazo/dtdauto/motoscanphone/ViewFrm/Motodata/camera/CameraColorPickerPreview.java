package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.camera;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.nmd.utility.DebugLog;

/**
 * Shows the camera preview and, for every preview frame, reports the average colour of a small
 * square at the centre of the picture. The camera is opened, configured and released by its
 * owner; this view only starts the preview on its surface.
 */
public class CameraColorPickerPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    /**
     * Half the side of the centre square, in preview pixels.
     */
    private static final int POINTER_RADIUS = 5;

    protected Camera mCamera;
    protected int mPreviewWidth;
    protected int mPreviewHeight;
    protected OnColorSelectedListener mOnColorSelectedListener;

    public CameraColorPickerPreview(Context context, Camera camera) {
        super(context);
        mCamera = camera;
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        mPreviewWidth = previewSize.width;
        mPreviewHeight = previewSize.height;
        getHolder().addCallback(this);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener onColorSelectedListener) {
        mOnColorSelectedListener = onColorSelectedListener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The owner stops the preview and releases the camera.
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mOnColorSelectedListener == null || data == null) {
            return;
        }
        int color = getCenterColor(data, mPreviewWidth, mPreviewHeight);
        mOnColorSelectedListener.onColorSelected(color);
    }

    /**
     * Average colour of the centre square of an NV21 frame (the default preview format): a full
     * Y plane, then interleaved V/U at half resolution.
     */
    static int getCenterColor(byte[] nv21, int width, int height) {
        int centerX = width / 2;
        int centerY = height / 2;
        long sumR = 0, sumG = 0, sumB = 0;
        int count = 0;
        int frameSize = width * height;
        for (int y = Math.max(0, centerY - POINTER_RADIUS); y <= Math.min(height - 1, centerY + POINTER_RADIUS); y++) {
            for (int x = Math.max(0, centerX - POINTER_RADIUS); x <= Math.min(width - 1, centerX + POINTER_RADIUS); x++) {
                int uvIndex = frameSize + (y >> 1) * width + (x & ~1);
                int yValue = (nv21[y * width + x] & 0xff) - 16;
                int v = (nv21[uvIndex] & 0xff) - 128;
                int u = (nv21[uvIndex + 1] & 0xff) - 128;
                if (yValue < 0) yValue = 0;
                // ITU-R BT.601 YUV to RGB
                int r = (int) (1.164f * yValue + 1.596f * v);
                int g = (int) (1.164f * yValue - 0.813f * v - 0.391f * u);
                int b = (int) (1.164f * yValue + 2.018f * u);
                sumR += Math.max(0, Math.min(255, r));
                sumG += Math.max(0, Math.min(255, g));
                sumB += Math.max(0, Math.min(255, b));
                count++;
            }
        }
        if (count == 0) {
            return Color.BLACK;
        }
        return Color.rgb((int) (sumR / count), (int) (sumG / count), (int) (sumB / count));
    }
}
