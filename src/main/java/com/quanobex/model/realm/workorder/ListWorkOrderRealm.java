/*
 * Stores one work-order summary row as a Realm object keyed by WorkId, with a link to its full
 * WorkOrderDetailRealm record. The accessors only read and write fields, and cascadeDelete removes
 * the linked detail before the row itself.
 */
package com.quanobex.model.realm.workorder;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ListWorkOrderRealm extends RealmObject {
    /**
     * This is the Realm primary key, so two stored rows cannot share a WorkId.
     */
    @PrimaryKey
    int WorkId;
    private String WorkTitle;
    private String WorkTitleSearch;
    private String WorkCode;
    private String IsSupervise;
    private String AAAmount;
    private String Status;
    private String EndDate;
    /**
     * Link to the detail object. It may be null, which cascadeDelete checks before deleting.
     */
    private WorkOrderDetailRealm detail;


    public int getWorkId() {
        return WorkId;
    }

    public void setWorkId(int workId) {
        WorkId = workId;
    }

    public WorkOrderDetailRealm getDetail() {
        return detail;
    }

    public void setDetail(WorkOrderDetailRealm detail) {
        this.detail = detail;
    }

    public String getWorkTitle() {
        return WorkTitle;
    }

    public String getWorkTitlesearch() {
        return WorkTitleSearch;
    }

    public void setWorkTitle(String workTitle) {
        WorkTitle = workTitle;
    }

    public void setWorkTitleSearch(String workTitleSearch) {
        WorkTitleSearch = workTitleSearch;
    }

    public String getWorkCode() {
        return WorkCode;
    }

    public String getStatus() {
        return Status;
    }

    public String getIsSupervise() {
        return IsSupervise;
    }

    public void setWorkCode(String workCode) {
        WorkCode = workCode;
    }

    public String getAAAmount() {
        return AAAmount;
    }

    public void setAAAmount(String AAAmount) {
        this.AAAmount = AAAmount;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    /**
     * Must run inside a Realm write transaction on a managed object. The detail is deleted first
     * because once this row is deleted its fields, including detail, can no longer be read.
     */
    public void cascadeDelete() {
        if (detail != null) detail.deleteFromRealm();
        deleteFromRealm();
    }
}
