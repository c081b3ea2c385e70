/*
 * Declares the accessors for an estimation image item with an Image string and double coordinates.
 * It shares its first three fields with the offline image type but has no path or timeStamp.
 */
package io.realm;

public interface WorkEstimationImagesItemRealmProxyInterface {
    public String realmGet$Image();
    public void realmSet$Image(String value);
    public double realmGet$Latitude();
    public void realmSet$Latitude(double value);
    public double realmGet$Longitude();
    public void realmSet$Longitude(double value);
}
