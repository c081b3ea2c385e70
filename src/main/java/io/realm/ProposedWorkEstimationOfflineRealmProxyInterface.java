/*
 * Declares the accessors for an offline estimation record. It names its proposed work by a String
 * id and holds a remark, a timestamp and a RealmList of WorkEstimationImageOffline entries.
 */
package io.realm;

import com.quanobex.model.realm.proposed.WorkEstimationImageOffline;

public interface ProposedWorkEstimationOfflineRealmProxyInterface {
    /**
     * The id is text here, while ProposedWorkEstimation keeps ProposedWorkId as int. Carrying a
     * value across needs a conversion.
     */
    public String realmGet$proposedWorkId();
    public void realmSet$proposedWorkId(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public String realmGet$timeStamp();
    public void realmSet$timeStamp(String value);
    public RealmList<WorkEstimationImageOffline> realmGet$workEstimationImages();
    public void realmSet$workEstimationImages(RealmList<WorkEstimationImageOffline> value);
}
