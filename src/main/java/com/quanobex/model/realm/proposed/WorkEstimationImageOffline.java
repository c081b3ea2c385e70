/*
 * Realm row for an estimation photo kept on the device: the image name, the path it came from and
 * the latitude and longitude it was taken at. The four-argument constructor fills everything
 * except timeStamp, so timeStamp stays null until setTimeStamp is called. Because it is the
 * primary key, it decides which row a save creates or replaces.
 */
package com.quanobex.model.realm.proposed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Image captured for an estimation saved offline; the timeStamp primary key identifies each row.
 */
public class WorkEstimationImageOffline extends RealmObject {

    /**
     * Primary key: two objects with the same timeStamp map to one row in Realm.
     */
    @PrimaryKey
    private String timeStamp;

    private double Longitude;

    private String path;

    private String Image;

    private double Latitude;

    /**
     * Goes through the setters rather than the fields, and leaves timeStamp unset.
     */
    public WorkEstimationImageOffline(String image, String path, double latitude, double longitude) {
        setImage(image);
        setPath(path);
        setLatitude(latitude);
        setLongitude(longitude);
    }

    /**
     * Realm builds objects it reads back through this public no-argument constructor.
     */
    public WorkEstimationImageOffline() {
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
