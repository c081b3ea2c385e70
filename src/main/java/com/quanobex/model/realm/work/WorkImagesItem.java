/*
 * Stores one work image reference with its latitude and longitude as a Realm record. The image
 * string is the primary key.
 */
package com.quanobex.model.realm.work;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class WorkImagesItem extends RealmObject {

    private double Longitude;
    /**
     * Because Image is the primary key, two items with the same image string cannot be stored
     * together, whatever their coordinates.
     */
    @PrimaryKey
    private String Image;
    private double Latitude;

    /**
     * Realm needs this no-argument constructor. Coordinates left unset read as 0.0.
     */
    public WorkImagesItem() {
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        this.Latitude = latitude;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        this.Longitude = longitude;
    }

    @Override
    public String toString() {
        return "WorkImagesItem{" +
                "Latitude=" + Latitude +
                ", Image='" + Image + '\'' +
                ", Longitude=" + Longitude +
                '}';
    }
}
