/*
 * Holds one inspection recorded offline as a Realm record, keyed by a timestamp string. It keeps a
 * remark, title, progress value, the work id as text and a list of offline images. cascadeDelete
 * removes the images from Realm and then the inspection itself.
 */
package com.quanobex.model.realm.work;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ListWorkInspectionOffline extends RealmObject {

    /**
     * The key is a caller-supplied string, so two inspections stored with the same timestamp text
     * cannot both exist.
     */
    @PrimaryKey
    private String timeStamp;

    private String remark;

    private String title;

    /**
     * This is a String, while WorkId elsewhere is an int, so it ties to a work item only by
     * matching value, not by a Realm link.
     */
    private String listWorkId;

    private double progress;

    /**
     * Can be null until set. cascadeDelete checks for this before touching it.
     */
    private RealmList<WorkInspectionImageOffline> workInspectionImages;

    public ListWorkInspectionOffline() {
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

    public String getListWorkId() {
        return listWorkId;
    }

    public void setListWorkId(String listWorkId) {
        this.listWorkId = listWorkId;
    }

    public RealmList<WorkInspectionImageOffline> getWorkInspectionImages() {
        return workInspectionImages;
    }

    public void setWorkInspectionImages(RealmList<WorkInspectionImageOffline> workInspectionImages) {
        this.workInspectionImages = workInspectionImages;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Requires a write transaction. deleteAllFromRealm removes the image objects themselves, not
     * just their links, and this must happen before deleteFromRealm makes the list unreachable.
     */
    public void cascadeDelete(){
        if (workInspectionImages != null)
            workInspectionImages.deleteAllFromRealm();
        deleteFromRealm();
    }

}
