/*
 * Stores one work item as a Realm record, keyed by WorkId, with its plan, code, titles, amounts,
 * status and flags. It holds links to one ListWorkDetail and one WorkInspection. cascadeDelete
 * removes the linked records before the row itself. Enddate is marked @Ignore, so Realm never
 * stores it. Status, IsFinalBillSubmitted, UnbilledAmount and TotalBillAmount can be read but have
 * no setter in this class.
 */
package com.quanobex.model.realm.work;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class ListWorkDetailRealm extends RealmObject {

    /**
     * As the Realm primary key, no two stored rows may share a WorkId. copyToRealm throws on a
     * repeated id, while copyToRealmOrUpdate replaces the existing row.
     */
    @PrimaryKey
    private int WorkId;
    private String Plan;
    private String WorkCode;
    private String userName;
    private String WorkTitleSearch;
    private String WorkTitle;
    /**
     * Realm does not persist this field, so a value set here lives only on the in-memory instance
     * and is not written to the database.
     */
    @Ignore
    private String Enddate;
    private String AAAmount;
    private String Status;
    /**
     * This is a single Realm link rather than a copy, so the detail row exists separately and must
     * be deleted on its own, which cascadeDelete does.
     */
    private ListWorkDetail detail;
    private WorkInspection workInspection;

    /*
        flag parameter to check is final bill submitted or not
    */
    private boolean IsFinalBillSubmitted;

    /**
     * Realm needs a public no-argument constructor to build and proxy managed instances.
     */
    public ListWorkDetailRealm() {
    }

    /**
     * Must run inside a Realm write transaction on a managed object. The children are removed
     * first, because after deleteFromRealm this object is invalid and its getters would throw.
     */
    public void cascadeDelete(){
        // The detail is deleted with a plain deleteFromRealm, so any records it links to are left
        // in place.
        if (getDetail() != null)
            getDetail().deleteFromRealm();
        // The inspection runs its own cascadeDelete, so its image list is removed too.
        if (getWorkInspection() != null)
            getWorkInspection().cascadeDelete();
        deleteFromRealm();
    }

    /*
        Return work Id
     */
    public int getWorkId() {
        return WorkId;
    }

    /*
        Return work Status
     */
    public String getStatus() {
        return Status;
    }

    /*
        Return is final bill submitted or not
     */
    public boolean isFinalBillSubmitted() {
        return IsFinalBillSubmitted;
    }

    public void setWorkId(int workId) {
        this.WorkId = workId;
    }

    public void setplan(String plan) {
        this.Plan = plan;
    }

    public String getplan() {
        return Plan;
    }

    public String getWorkTitle() {
        return WorkTitle;
    }

    public void setWorkTitle(String workTitle) {
        this.WorkTitle = workTitle;
    }

    public String getEnddate() {
        return Enddate;
    }

    public void setEnddate(String enddate) {
        Enddate = enddate;
    }

    public String getAAAmount() {
        return AAAmount;
    }

    public void setAAAmount(String AAAmount) {
        this.AAAmount = AAAmount;
    }

    public ListWorkDetail getDetail() {
        return detail;
    }

    public void setDetail(ListWorkDetail detail) {
        this.detail = detail;
    }

    public WorkInspection getWorkInspection() {
        return workInspection;
    }

    public void setWorkInspection(WorkInspection workInspection) {
        this.workInspection = workInspection;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWorkTitleSearch() {
        return WorkTitleSearch;
    }

    public void setWorkTitleSearch(String workTitleSearch) {
        this.WorkTitleSearch = workTitleSearch;
    }

    public String getWorkCode() {
        return WorkCode;
    }

    public void setWorkCode(String workCode) {
        WorkCode = workCode;
    }

    /**
     * Prints the plain fields and calls toString on the detail and inspection links, so the output
     * nests their text as well.
     */
    @Override
    public String toString() {
        return "ListWorkDetailRealm{" +
                "WorkId=" + WorkId +
                ", WorkCode='" + WorkCode + '\'' +
                ", WorkTitleSearch='" + WorkTitleSearch + '\'' +
                ", userName='" + userName + '\'' +
                ", WorkTitle='" + WorkTitle + '\'' +
                ", Enddate='" + Enddate + '\'' +
                ", AAAmount='" + AAAmount + '\'' +
                ", Status=" + Status +
                ", detail=" + detail +
                ", workInspection=" + workInspection +
                ", IsFinalBillSubmitted=" + IsFinalBillSubmitted +
                ", UnbilledAmount=" + UnbilledAmount +
                ", TotalBillAmount=" + TotalBillAmount +
                '}';
    }

    /*
         unbilled amount
     */
    private double UnbilledAmount;
    private double TotalBillAmount;

    public double getUnbilledAmount() {
        return UnbilledAmount;
    }

    /**
     * Returns the TotalBillAmount field.
     */
    public double getTotalUnbilledAmount() {
        return TotalBillAmount;
    }

}
