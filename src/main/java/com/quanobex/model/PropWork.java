/*
 * Gson-mapped work summary: an id, a title and a nested object read from the WorkOrderDetailRealm
 * key.
 */
package com.quanobex.model;

import com.google.gson.annotations.Expose;
import com.quanobex.model.realm.proposed.Details;
import com.google.gson.annotations.SerializedName;

public class PropWork {
    @Expose
    @SerializedName("WorkId")
    private int workId;
    @Expose
    @SerializedName("WorkTitle")
    private String workTitle;
    @Expose
    @SerializedName("WorkOrderDetailRealm")
    private Details details;

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    /**
     * The accessor pair named WorkTitleDetail reads and writes the workTitle field, which is
     * filled from the WorkTitle key.
     */
    public String getWorkTitleDetail() {
        return workTitle;
    }

    public void setWorkTitleDetail(String workTitleDetail) {
        this.workTitle = workTitleDetail;
    }

    public Details getDetails() {
        return details;
    }

    public void setDetails(Details details) {
        this.details = details;
    }
}
