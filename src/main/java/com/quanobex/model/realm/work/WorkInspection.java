/*
 * Stores one inspection of a work item as a Realm record, keyed by WorkInspectionId. It holds
 * current and previous progress, remarks, start date, device id, flags for submission, final bill
 * and expenditure, and an unbilled amount. It also holds a list of WorkImagesItem records.
 * ListWorkDetailRealm links one of these, and its cascadeDelete calls this class's cascadeDelete,
 * which deletes the images and then the inspection.
 */
package com.quanobex.model.realm.work;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class WorkInspection extends RealmObject {

    /**
     * Boxed Double, so unlike Progress it can be null when no earlier value exists.
     */
    private Double PreviousProgress;
    private boolean Submitted;
    private double Progress;
    @PrimaryKey
    private int WorkInspectionId;
    private String Remarks;
    private String Start_Date;
    private RealmList<WorkImagesItem> WorkImages;
    private String IMEI;
    /**
     * Stored as a plain int, not a link to ListWorkDetailRealm, so the two are kept in step only
     * by value.
     */
    private int WorkId;

    /*
        flag parameter to check is final bill submitted or not
    */
    private boolean IsFinalBillSubmitted;
    private boolean AllowToSubmitExpenditure;

    public boolean isAllowToSubmitExpenditure() {
        return AllowToSubmitExpenditure;
    }

    public void setAllowToSubmitExpenditure(boolean allowToSubmitExpenditure) {
        AllowToSubmitExpenditure = allowToSubmitExpenditure;
    }

    public boolean isFinalBillSubmitted() {
        return IsFinalBillSubmitted;
    }

    public void setFinalBillSubmitted(boolean finalBillSubmitted) {
        IsFinalBillSubmitted = finalBillSubmitted;
    }

    public WorkInspection() {
    }

    public Double getPreviousProgress() {
        return PreviousProgress;
    }

    public void setPreviousProgress(Double previousProgress) {
        PreviousProgress = previousProgress;
    }

    public boolean isSubmitted() {
        return Submitted;
    }

    public void setSubmitted(boolean submitted) {
        Submitted = submitted;
    }

    public double getProgress() {
        return Progress;
    }

    /**
     * Takes an int and widens it to the double field, so 42 is stored as 42.0 and a fractional
     * progress cannot be set through this method.
     */
    public void setProgress(int progress) {
        Progress = progress;
    }

    public int getWorkInspectionId() {
        return WorkInspectionId;
    }

    public void setWorkInspectionId(int workInspectionId) {
        this.WorkInspectionId = workInspectionId;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        this.Remarks = remarks;
    }

    public RealmList<WorkImagesItem> getWorkImages() {
        return WorkImages;
    }

    public void setWorkImages(RealmList<WorkImagesItem> workImages) {
        this.WorkImages = workImages;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public int getWorkId() {
        return WorkId;
    }

    public void setWorkId(int workId) {
        this.WorkId = workId;
    }

    /**
     * Leaves out the final bill, expenditure, unbilled amount and start date fields.
     */
    @Override
    public String toString() {
        return "WorkInspection{" +
                "PreviousProgress=" + PreviousProgress +
                ", Submitted=" + Submitted +
                ", Progress=" + Progress +
                ", WorkInspectionId=" + WorkInspectionId +
                ", Remarks='" + Remarks + '\'' +
                ", WorkImages=" + WorkImages +
                ", IMEI='" + IMEI + '\'' +
                ", WorkId=" + WorkId +
                '}';
    }

    /*
         unbilled amount
     */
    private double UnbilledAmount;

    public double getUnbilledAmount() {
        return UnbilledAmount;
    }

    public void setUnbilledAmount(double unbilledAmount) {
        UnbilledAmount = unbilledAmount;
    }

    public String getStart_Date() {
        return Start_Date;
    }

    public void setStart_Date(String start_Date) {
        this.Start_Date = start_Date;
    }

    /**
     * Must run in a write transaction. deleteAllFromRealm removes each WorkImagesItem from Realm
     * before this row is deleted, and the null check covers an inspection with no image list.
     */
    public void cascadeDelete(){
        if (WorkImages != null)
            WorkImages.deleteAllFromRealm();
        deleteFromRealm();
    }

}
