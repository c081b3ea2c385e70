/*
 * Stores in Realm an estimation captured offline: a remark, the id of the proposed work as a
 * String, and its offline image items. It is keyed by a timestamp string. cascadeDelete removes
 * the images and then the record.
 */
package com.quanobex.model.realm.proposed;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProposedWorkEstimationOffline extends RealmObject {


    /**
     * The null check lets this run when no image list was ever set. It must be called inside a
     * write transaction.
     */
    public void cascadeDelete() {
        if (workEstimationImages != null) {
           workEstimationImages.deleteAllFromRealm();
        }
        deleteFromRealm();
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProposedWorkId() {
        return proposedWorkId;
    }

    public void setProposedWorkId(String proposedWorkId) {
        this.proposedWorkId = proposedWorkId;
    }

    public RealmList<WorkEstimationImageOffline> getWorkEstimationImages() {
        return workEstimationImages;
    }

    public void setWorkEstimationImages(RealmList<WorkEstimationImageOffline> workEstimationImages) {
        this.workEstimationImages = workEstimationImages;
    }
    /**
     * Two records saved with the same timestamp string share one key, so only one can be stored.
     */
    @PrimaryKey
    private String timeStamp;
    private String remark;
    /**
     * Held as a String, whereas ProposedWorkEstimation keeps this id as an int.
     */
    private String proposedWorkId;
    private RealmList<WorkEstimationImageOffline> workEstimationImages;

}
