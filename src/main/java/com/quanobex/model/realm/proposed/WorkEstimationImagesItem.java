/*
 * Realm row holding one estimation photo's image name and the latitude and longitude it was taken
 * at. It has no primary key, so equal values can sit in several rows.
 */
package com.quanobex.model.realm.proposed;

import io.realm.RealmObject;

/**
 * Geotagged image of a proposed work's estimation, as listed in the estimation's
 * WorkEstimationImages.
 */
public class WorkEstimationImagesItem extends RealmObject {

    private String Image;
    private double Latitude;
    private double Longitude;

    /**
     * Realm builds rows through this constructor; the name starts as null and both coordinates as
     * 0.0.
     */
    public WorkEstimationImagesItem() {
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        this.Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        this.Longitude = longitude;
    }
}
