package com.quanobex.model;

import android.graphics.Bitmap;

/**
 * One photo of a work estimation on screen; it holds what a photo of a work inspection holds.
 */
public class WorkEstimationImage extends WorkInspectionImage {

    public WorkEstimationImage() {
    }

    public WorkEstimationImage(String image, double latitude, double longitude, Bitmap imageBitmap, String imagePath, String workId) {
        super(image, latitude, longitude, imageBitmap, imagePath, workId);
    }
}
