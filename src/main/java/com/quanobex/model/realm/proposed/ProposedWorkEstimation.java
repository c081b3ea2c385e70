/*
 * Stores in Realm a submitted or pending estimation for a proposed work. It holds remarks, a
 * device IMEI, the previous status and a list of image items. It refers to its work by the int
 * ProposedWorkId rather than by an object link. cascadeDelete removes the image items before the
 * estimation itself.
 */
package com.quanobex.model.realm.proposed;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProposedWorkEstimation extends RealmObject {

    public boolean isSubmitted() {
        return Submitted;
    }

    public void setSubmitted(boolean submitted) {
        Submitted = submitted;
    }

    public int getWorkEstimationId() {
        return WorkEstimationId;
    }

    public void setWorkEstimationId(int workEstimationId) {
        WorkEstimationId = workEstimationId;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public RealmList<WorkEstimationImagesItem> getWorkEstimationImages() {
        return WorkEstimationImages;
    }

    public void setWorkEstimationImages(RealmList<WorkEstimationImagesItem> workEstimationImages) {
        WorkEstimationImages = workEstimationImages;
    }

    public int getProposedWorkId() {
        return ProposedWorkId;
    }

    public void setProposedWorkId(int proposedWorkId) {
        ProposedWorkId = proposedWorkId;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getPreviousWorkEstimationStatus() {
        return PreviousWorkEstimationStatus;
    }

    public void setPreviousWorkEstimationStatus(String previousWorkEstimationStatus) {
        PreviousWorkEstimationStatus = previousWorkEstimationStatus;
    }

    /**
     * Reads the image list before deleteFromRealm, since a deleted object's fields can no longer
     * be read. This must run inside a write transaction.
     */
    public void cascadeDelete(){
        WorkEstimationImages.deleteAllFromRealm();
        deleteFromRealm();
    }

    private boolean Submitted;

    /**
     * Realm keeps one stored estimation per WorkEstimationId value.
     */
    @PrimaryKey
    private int WorkEstimationId;

    private String IMEI;

    private RealmList<WorkEstimationImagesItem> WorkEstimationImages;

    /**
     * A plain id copy, not a Realm link, so deleting the work does not touch this value.
     */
    private int ProposedWorkId;

    private String Remarks;

    private String PreviousWorkEstimationStatus;



}
