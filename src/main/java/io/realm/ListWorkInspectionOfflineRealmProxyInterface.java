/*
 * Declares the accessors for an inspection record kept offline. It names its work by a String
 * listWorkId, holds progress as a double, and owns a to-many RealmList of
 * WorkInspectionImageOffline entries.
 */
package io.realm;

import com.quanobex.model.realm.work.WorkInspectionImageOffline;

public interface ListWorkInspectionOfflineRealmProxyInterface {
    public String realmGet$listWorkId();
    public void realmSet$listWorkId(String value);
    public double realmGet$progress();
    public void realmSet$progress(double value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public String realmGet$timeStamp();
    public void realmSet$timeStamp(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * A RealmList can hold any number of image entries, including none.
     */
    public RealmList<WorkInspectionImageOffline> realmGet$workInspectionImages();
    public void realmSet$workInspectionImages(RealmList<WorkInspectionImageOffline> value);
}
