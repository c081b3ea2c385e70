/*
 * Declares one getter and setter pair per stored property of a work inspection record, and callers
 * read and write its fields only through these methods.
 */
package io.realm;

import com.quanobex.model.realm.work.WorkImagesItem;

public interface WorkInspectionRealmProxyInterface {
    public double realmGet$Progress();
    public void realmSet$Progress(double value);
    /**
     * This is a boxed Double, unlike the primitive Progress above, so a missing previous value can
     * be held as null rather than zero.
     */
    public Double realmGet$PreviousProgress();
    public void realmSet$PreviousProgress(Double value);
    public double realmGet$UnbilledAmount();
    public void realmSet$UnbilledAmount(double value);
    public boolean realmGet$IsFinalBillSubmitted();
    public void realmSet$IsFinalBillSubmitted(boolean value);
    public boolean realmGet$Submitted();
    public void realmSet$Submitted(boolean value);
    public String realmGet$IMEI();
    public void realmSet$IMEI(String value);
    public String realmGet$Start_Date();
    public void realmSet$Start_Date(String value);
    public int realmGet$WorkId();
    public void realmSet$WorkId(int value);
    public int realmGet$WorkInspectionId();
    public void realmSet$WorkInspectionId(int value);
    public String realmGet$Remarks();
    public void realmSet$Remarks(String value);
    public boolean realmGet$AllowToSubmitExpenditure();
    public void realmSet$AllowToSubmitExpenditure(boolean value);
    /**
     * The images are a RealmList of WorkImagesItem, a to-many list of linked objects rather than a
     * single column value.
     */
    public RealmList<WorkImagesItem> realmGet$WorkImages();
    public void realmSet$WorkImages(RealmList<WorkImagesItem> value);
}
