/*
 * Stores in Realm a top-level proposed-work response, keyed by workId. It links a Details envelope
 * and a ProposedWorkEstimation alongside the work title. It has only accessors and a toString that
 * prints every part.
 */
package com.quanobex.model.realm.proposed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProposedWorkMainResponse extends RealmObject {

    public void setDetails(Details details) {
        this.details = details;
    }

    public Details getDetails() {
        return details;
    }

    public void setWorkTitle(String workTitle) {
        this.workTitle = workTitle;
    }

    public String getWorkTitle() {
        return workTitle;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getWorkId() {
        return workId;
    }

    public void setProposedWorkEstimation(ProposedWorkEstimation proposedWorkEstimation) {
        this.proposedWorkEstimation = proposedWorkEstimation;
    }

    public ProposedWorkEstimation getProposedWorkEstimation() {
        return proposedWorkEstimation;
    }

    @Override
    public String toString() {
        // Every value, including the int workId, is wrapped in single quotes. The linked objects
        // print through their own toString.
        return
                "ProposedWorkMainResponse{" +
                        "details = '" + details + '\'' +
                        ",workTitle = '" + workTitle + '\'' +
                        ",workId = '" + workId + '\'' +
                        ",proposedWorkEstimation = '" + proposedWorkEstimation + '\'' +
                        "}";
    }
    private Details details;
    private String workTitle;
    /**
     * Realm keeps one stored response per workId; an unset id is 0.
     */
    @PrimaryKey
    private int workId;

    private ProposedWorkEstimation proposedWorkEstimation;

}
