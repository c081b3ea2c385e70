/*
 * Declares the accessors for an offline estimation image. Image, path and timeStamp are stored as
 * text and the coordinates as double.
 */
package io.realm;

public interface WorkEstimationImageOfflineRealmProxyInterface {
    public String realmGet$Image();
    public void realmSet$Image(String value);
    public double realmGet$Latitude();
    public void realmSet$Latitude(double value);
    public double realmGet$Longitude();
    public void realmSet$Longitude(double value);
    /**
     * path is stored beside Image as a second String, and this contract does not relate the two.
     */
    public String realmGet$path();
    public void realmSet$path(String value);
    public String realmGet$timeStamp();
    public void realmSet$timeStamp(String value);
}
