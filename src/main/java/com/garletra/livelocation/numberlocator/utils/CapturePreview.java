/*
 * Shows a live camera preview in a SurfaceView. The surface callbacks open the camera and attach
 * it when the surface is created, choose a preview size and start the preview once the size is
 * known, and stop and release the camera when the surface is destroyed. The camera sits in a
 * static field shared by every instance.
 */
package com.garletra.livelocation.numberlocator.utils;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import java.util.List;

public class CapturePreview  extends SurfaceView implements  SurfaceHolder.Callback {
    public  static Camera camera;
    public SurfaceHolder holder;
/**
 * Prefers the size whose height/width ratio is within 0.1 of h/w and whose height is closest to h;
 * for w=1280, h=720 (ratio 0.5625), 1280x720 wins over 640x480 (ratio 0.75). If none fits the
 * ratio, the closest height wins; null or empty input gives null.
 */
public final Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
    final double ASPECT_TOLERANCE = 0.1;
    double targetRatio = (double) h / w;
    if (sizes == null) return null;
    Camera.Size optimalSize = null;
    double minDiff = Double.MAX_VALUE;
    int targetHeight = h;

    for (Camera.Size size : sizes) {
        double ratio = (double) size.height / (double) size.width;
        if (Math.abs(ratio - targetRatio) <= ASPECT_TOLERANCE && Math.abs(size.height - targetHeight) < minDiff) {
            optimalSize = size;
            minDiff = Math.abs(size.height - targetHeight);
        }
    }

    if (optimalSize == null) {
        minDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }
    }
    return optimalSize;
}


    public CapturePreview(Context context, AttributeSet attributeSet){
        super(context,attributeSet);
        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

    }


    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(surfaceHolder);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size optimalSize = getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), i1, i2);
            // A null size from the chooser throws here and the catch swallows it, so the preview
            // is not started.
            parameters.setPreviewSize(optimalSize.width, optimalSize.height);
            camera.setParameters(parameters);
            // Rotates the preview image by 90 degrees; the preview size must be set before
            // startPreview.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        }catch (Exception e){}

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
        if (camera!=null){
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
