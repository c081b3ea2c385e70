/*
 * Local, flat form of a work estimation in which the images are one string, with compareTo used as
 * a match test that returns 1 for equal content and 0 otherwise.
 */
package com.quanobex.model;

import android.text.TextUtils;

public class EstimationWork implements Comparable<EstimationWork> {

    private int workEstimationId, proposedWorkId;
    private String remarks, iMEI, workEstimationImages, previousWorkEstimationStatus;
    private boolean submitted;

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPreviousWorkEstimationStatus() {
        return previousWorkEstimationStatus;
    }

    public void setPreviousWorkEstimationStatus(String previousWorkEstimationStatus) {
        this.previousWorkEstimationStatus = previousWorkEstimationStatus;
    }

    public int getWorkEstimationId() {
        return workEstimationId;
    }

    public void setWorkEstimationId(int workEstimationId) {
        this.workEstimationId = workEstimationId;
    }

    public String getiMEI() {
        return iMEI;
    }

    public void setiMEI(String iMEI) {
        this.iMEI = iMEI;
    }

    public String getWorkEstimationImages() {
        return workEstimationImages;
    }

    public void setWorkEstimationImages(String workEstimationImages) {
        this.workEstimationImages = workEstimationImages;
    }

    public int getProposedWorkId() {
        return proposedWorkId;
    }

    public void setProposedWorkId(int proposedWorkId) {
        this.proposedWorkId = proposedWorkId;
    }

    /**
     * Matches on both ids, remarks, IMEI and images; the compared object's remarks and IMEI must
     * be non-null or equals throws NullPointerException.
     */
    @Override
    public int compareTo(EstimationWork comparedWork) {

        // Side effect: a null previousWorkEstimationStatus becomes an empty string, though that
        // field, like submitted, takes no part in the match.
        if (previousWorkEstimationStatus == null) {
            previousWorkEstimationStatus = "";
        }

        // The compared images string counts as empty when null or empty, so compared null against
        // this empty gives 1, but compared null against this null gives 0 because an empty string
        // never equals null.
        if ((comparedWork.getProposedWorkId() == this.proposedWorkId)
                && (comparedWork.getWorkEstimationId() == this.workEstimationId)
                && (comparedWork.getRemarks().equals(this.remarks))
                && (comparedWork.getiMEI().equals(this.iMEI))
                && (!TextUtils.isEmpty(comparedWork.getWorkEstimationImages()) ? comparedWork.getWorkEstimationImages() : "").equals(this.workEstimationImages)) {
            return 1;
        } else {
            return 0;
        }
    }
}
