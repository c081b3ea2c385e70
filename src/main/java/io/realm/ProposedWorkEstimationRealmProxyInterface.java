/*
 * Declares the accessors for an estimation record. It holds two int ids, a boolean Submitted flag,
 * text status and remarks, and a RealmList of WorkEstimationImagesItem entries.
 */
package io.realm;

import com.quanobex.model.realm.proposed.WorkEstimationImagesItem;

public interface ProposedWorkEstimationRealmProxyInterface {
    public String realmGet$IMEI();
    public void realmSet$IMEI(String value);
    public String realmGet$PreviousWorkEstimationStatus();
    public void realmSet$PreviousWorkEstimationStatus(String value);
    public int realmGet$ProposedWorkId();
    public void realmSet$ProposedWorkId(int value);
    public String realmGet$Remarks();
    public void realmSet$Remarks(String value);
    /**
     * Submitted is a primitive boolean, so it cannot express an unset state.
     */
    public boolean realmGet$Submitted();
    public void realmSet$Submitted(boolean value);
    public int realmGet$WorkEstimationId();
    public void realmSet$WorkEstimationId(int value);
    /**
     * This is a to-many list, so an estimation may carry zero or more images.
     */
    public RealmList<WorkEstimationImagesItem> realmGet$WorkEstimationImages();
    public void realmSet$WorkEstimationImages(RealmList<WorkEstimationImagesItem> value);
}
