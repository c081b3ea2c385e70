package com.quanobex.model;

import android.graphics.Bitmap;

/**
 * One photo of a work estimation on screen: the image name, its coordinates, the decoded bitmap (null
 * until loaded), the path or URL it is shown from, and the work it belongs to.
 */
public class WorkEstimationImage {

    private String image;
    private double latitude;
    private double longitude;
    private Bitmap imageBitmap;
    private String imagePath;
    private String workId;

    public WorkEstimationImage() {
    }

    public WorkEstimationImage(String image, double latitude, double longitude, Bitmap imageBitmap, String imagePath, String workId) {
        this.image = image;
        this.latitude = latitude;
        this.longitude = longitude;
        this.imageBitmap = imageBitmap;
        this.imagePath = imagePath;
        this.workId = workId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
