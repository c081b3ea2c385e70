/*
 * Stores in Realm one proposed work as the app keeps it. It holds the id, the title, a searchable
 * title string and the user name, and links to its detail and its estimation. cascadeDelete
 * removes the linked objects together with this one. The field names WorkTitle, WorkTitleSearch,
 * userName and WorkId match keys that mapProposedWork writes, while the nested parts are attached
 * through setDetail and setWorkEstimation.
 */
package com.quanobex.model.realm.proposed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProposedWorkDetailRealm extends RealmObject {

    /**
     * Deletes the children first, while this object is still valid to read its links, and then
     * deletes itself. Realm requires this to run inside a write transaction. The estimation is
     * removed through its own cascadeDelete, so its image items go too. Null links are skipped.
     */
    public void cascadeDelete() {
        if (detail != null) {
            detail.deleteFromRealm();
        }
        if (workEstimation != null) {
            workEstimation.cascadeDelete();
        }
        deleteFromRealm();
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Only a getter is declared for this field here.
     */
    public String getIsEstimationDetailsSubmitedbyIA() {
        return IsEstimationDetailsSubmitedbyIA;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getWorkId() {
        return WorkId;
    }

    public String getWorkTitle() {
        return WorkTitle;
    }

    public void setWorkTitle(String workTitle) {
        WorkTitle = workTitle;
    }

    public void setWorkId(int id) {
        this.WorkId = id;
    }

    public ProposedWorkDetail getDetail() {
        return detail;
    }

    public void setDetail(ProposedWorkDetail detail) {
        this.detail = detail;
    }

    public ProposedWorkEstimation getWorkEstimation() {
        return workEstimation;
    }

    public void setWorkEstimation(ProposedWorkEstimation workEstimation) {
        this.workEstimation = workEstimation;
    }

    public String getWorkTitleSearch() {
        return WorkTitleSearch;
    }

    public void setWorkTitleSearch(String workTitleSearch) {
        this.WorkTitleSearch = workTitleSearch;
    }

    @Override
    public String toString() {
        return
                "ProposedWorkDetailRealm{" +
                        "userName='" + userName + '\'' +
                        ", WorkId=" + WorkId +
                        ", WorkTitle='" + WorkTitle + '\'' +
                        ", WorkTitleSearch='" + WorkTitleSearch + '\'' +
                        ", detail=" + detail +
                        ", workEstimation=" + workEstimation +
                        ", IsEstimationDetailsSubmitedbyIA=" + IsEstimationDetailsSubmitedbyIA +
                        "}";
    }
    /**
     * Realm keeps one stored object per WorkId value.
     */
    @PrimaryKey
    private int WorkId;
    private String WorkTitle;
    /**
     * Holds a combined title, status and plan string, as built by the mapper, so a single field
     * can be searched.
     */
    private String WorkTitleSearch;
    private ProposedWorkDetail detail;
    private ProposedWorkEstimation workEstimation;
    private String userName;
    private String IsEstimationDetailsSubmitedbyIA;



}
