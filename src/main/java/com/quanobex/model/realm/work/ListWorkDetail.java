/*
 * Holds one work record as a Realm-persisted model: codes, location, scheme, dates, money figures,
 * progress remarks, photo references and two flags that gate billing actions. Every value is a
 * private field with a plain getter and setter, with no parsing, validation or derived values.
 * Realm stores all fields except the one marked ignored, and uses WorkId to tell stored records
 * apart. Most amounts and dates are kept as text, so any arithmetic or date handling falls to
 * callers. toString joins most fields into one string for logging.
 */
package com.quanobex.model.realm.work;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Realm builds proxies of this class and needs a public no-argument constructor; the implicit
 * default constructor serves, so adding a constructor with parameters also needs an explicit empty
 * one. Realm takes column names from the Java field names, so renaming any field changes the
 * stored schema and needs a migration.
 */
public class ListWorkDetail extends RealmObject {

    /**
     * String fields start as null and stay null until a setter runs; nothing here trims, checks
     * format or substitutes an empty string.
     */
    private String Work_Code;
    private String Status;
    private String Scheme;
    private String Work_Title;
    private String Village;
    private String Work_Nature;

    /**
     * Latitude and Longitude are text, not numbers, so a caller must parse them before using them
     * as coordinates, and nothing here checks that both are set or both are valid.
     */
    private String Latitude;

    /**
     * Realm treats WorkId as the primary key, so an insert-or-update with an existing WorkId
     * overwrites that stored record instead of adding a second one. An int that is never set stays
     * 0, and all such records share that key.
     */
    @PrimaryKey
    private int WorkId;

    private String Taluka;
    /**
     * Realm does not persist End_Date, so it holds only what was set on this Java instance; a
     * record read back from Realm returns null here.
     */
    @Ignore
    private String End_Date;
    private String Plan;
    private String AA_Amount;
    private String Longitude;
    private String Status_remark;
    private String Start_Date;
    private String District;

    /**
     * Both flags are primitives and default to false, so a record whose source never supplied them
     * reads as not final-billed and not allowed to submit expenditure.
     */
    private boolean IsFinalBillSubmitted;

    private boolean AllowToSubmitExpenditure;

    private String AdminApprovalDate;

    /**
     * These two doubles default to 0.0, which cannot be told apart from a real zero amount.
     * TotalBillAmount has no accessor of its own name; it is reached only through
     * getToatlUnbilledAmount and setTotalUnbilledAmount.
     */
    private double UnbilledAmount;
    private double TotalBillAmount;
    private String RemarkOnSite;
    private String DateOfSitePhoto;
    private String Contractor;
    private String ExpectedComplitiondate;
    /**
     * Money figures such as TenderCost, PreviousExpenditure and the saving fields are stored as
     * text, so sums or comparisons need parsing, and a null or non-numeric value must be handled
     * by the caller.
     */
    private String TenderCost;
    private String HandoverAgency;
    private String FundWithdrawl;
    private String WorkStartDate;
    private String WorkProgress;
    private String RemarkInWorkProgress;
    private String PreviousExpenditure;
    private String TotalFundReceived;
    private String WorkDoneAmount;
    private String WorkOrderDate;

    private String CashInHand;
    private String TotalPayToAgency;
    private String MBWorkAmount;
    private String PaymentDate;
    private String BalancePaymentAgency;
    private String WorkComplitionDate;
    private String MaintaincePeriod;
    private String CompletionDescription;
    private String SavingAA;
    private String SavingFR;
    private String SavingFundWithdraw;
    private String HandoverDate;

    /**
     * Photo fields are plain text; this class neither loads nor checks what they refer to.
     */
    private String InitialSitePhoto;
    private String WorkOrderPhoto;
    private String WorkCompletePhoto;
    private String MBLastPage;
    private String AmountPaidNow;

    /**
     * On a Realm-managed instance each getter reads through the Realm proxy, so the owning Realm
     * must still be open on the calling thread when it is called.
     */
    public String getInitialSitePhoto() {
        return InitialSitePhoto;
    }

    public String getWorkOrderPhoto() {
        return WorkOrderPhoto;
    }

    public String getWorkCompletePhoto() {
        return WorkCompletePhoto;
    }

    public String getMBLastPage() {
        return MBLastPage;
    }

    /**
     * On a Realm-managed instance setters must run inside a write transaction or Realm rejects the
     * write; on an unmanaged instance they only change this object until it is copied into Realm.
     */
    public void setInitialSitePhoto(String initialSitePhoto) {
        InitialSitePhoto = initialSitePhoto;
    }

    public void setWorkOrderPhoto(String workOrderPhoto) {
        WorkOrderPhoto = workOrderPhoto;
    }

    public void setWorkCompletePhoto(String workCompletePhoto) {
        WorkCompletePhoto = workCompletePhoto;
    }

    public void setAmountPaidNow(String amountPaidNow) {
        AmountPaidNow = amountPaidNow;
    }

    public String getAmountPaidNow() {
        return AmountPaidNow;
    }

    public void setMBLastPage(String MBLastPage) {
        this.MBLastPage = MBLastPage;
    }

    public String getRemarkInWorkProgress() {
        return RemarkInWorkProgress;
    }

    public String getPreviousExpenditure() {
        return PreviousExpenditure;
    }

    public String getCashInHand() {
        return CashInHand;
    }

    public String getTotalPayToAgency() {
        return TotalPayToAgency;
    }

    public String getMBWorkAmount() {
        return MBWorkAmount;
    }

    public String getPaymentDate() {
        return PaymentDate;
    }

    public String getBalancePaymentAgency() {
        return BalancePaymentAgency;
    }

    public String getWorkComplitionDate() {
        return WorkComplitionDate;
    }

    public String getMaintaincePeriod() {
        return MaintaincePeriod;
    }

    public String getCompletionDescription() {
        return CompletionDescription;
    }

    public String getSavingAA() {
        return SavingAA;
    }

    public String getSavingFR() {
        return SavingFR;
    }

    public String getSavingFundWithdraw() {
        return SavingFundWithdraw;
    }

    public String getHandoverDate() {
        return HandoverDate;
    }

    public void setRemarkInWorkProgress(String remarkInWorkProgress) {
        RemarkInWorkProgress = remarkInWorkProgress;
    }

    public void setPreviousExpenditure(String previousExpenditure) {
        PreviousExpenditure = previousExpenditure;
    }

    public void setCashInHand(String cashInHand) {
        CashInHand = cashInHand;
    }

    public void setTotalPayToAgency(String totalPayToAgency) {
        TotalPayToAgency = totalPayToAgency;
    }

    public void setMBWorkAmount(String MBWorkAmount) {
        this.MBWorkAmount = MBWorkAmount;
    }

    public void setPaymentDate(String paymentDate) {
        PaymentDate = paymentDate;
    }

    public void setBalancePaymentAgency(String balancePaymentAgency) {
        BalancePaymentAgency = balancePaymentAgency;
    }

    public void setWorkComplitionDate(String workComplitionDate) {
        WorkComplitionDate = workComplitionDate;
    }

    public void setMaintaincePeriod(String maintaincePeriod) {
        MaintaincePeriod = maintaincePeriod;
    }

    public void setCompletionDescription(String completionDescription) {
        CompletionDescription = completionDescription;
    }

    public void setSavingAA(String savingAA) {
        SavingAA = savingAA;
    }

    public void setSavingFR(String savingFR) {
        SavingFR = savingFR;
    }

    public void setSavingFundWithdraw(String savingFundWithdraw) {
        SavingFundWithdraw = savingFundWithdraw;
    }

    public void setHandoverDate(String handoverDate) {
        HandoverDate = handoverDate;
    }


    public void setWorkOrderDate(String workOrderDate) {
        WorkOrderDate = workOrderDate;
    }

    public void setWorkDoneAmount(String workDoneAmount) {
        WorkDoneAmount = workDoneAmount;
    }

    public void setTotalFundReceived(String totalFundReceived) {
        TotalFundReceived = totalFundReceived;
    }

    public String getWorkOrderDate() {
        return WorkOrderDate;
    }

    public String getWorkDoneAmount() {
        return WorkDoneAmount;
    }

    public String getTotalFundReceived() {
        return TotalFundReceived;
    }

    public String getWork_Code() {
        return Work_Code;
    }

    public void setWork_Code(String work_Code) {
        Work_Code = work_Code;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getScheme() {
        return Scheme;
    }

    public void setScheme(String scheme) {
        Scheme = scheme;
    }

    public String getWork_Title() {
        return Work_Title;
    }

    public void setWork_Title(String work_Title) {
        Work_Title = work_Title;
    }

    public String getVillage() {
        return Village;
    }

    public void setVillage(String village) {
        Village = village;
    }

    public String getWork_Nature() {
        return Work_Nature;
    }

    public void setWork_Nature(String work_Nature) {
        Work_Nature = work_Nature;
    }

    /**
     * Returns 0 for an object whose key was never assigned.
     */
    public int getWorkId() {
        return WorkId;
    }

    /**
     * Set the key before the object is copied into Realm; Realm rejects a primary key change on an
     * instance it already manages.
     */
    public void setWorkId(int workId) {
        WorkId = workId;
    }

    public String getTaluka() {
        return Taluka;
    }

    public void setTaluka(String taluka) {
        Taluka = taluka;
    }

    /**
     * Returns only the value set on this same instance during this session, because the field is
     * ignored by Realm.
     */
    public String getEnd_Date() {
        return End_Date;
    }

    /**
     * The value is kept in memory only and is not written by a Realm copy or update.
     */
    public void setEnd_Date(String end_Date) {
        End_Date = end_Date;
    }

    public String getPlan() {
        return Plan;
    }

    public void setPlan(String plan) {
        Plan = plan;
    }

    public String getAA_Amount() {
        return AA_Amount;
    }

    public void setAA_Amount(String AA_Amount) {
        this.AA_Amount = AA_Amount;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getStatus_remark() {
        return Status_remark;
    }

    public void setStatus_remark(String status_remark) {
        Status_remark = status_remark;
    }

    public String getStart_Date() {
        return Start_Date;
    }

    public void setStart_Date(String start_Date) {
        Start_Date = start_Date;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    /**
     * The getter drops the stored field's "Is" prefix, so code that matches field names to
     * accessor names must map the two by hand.
     */
    public boolean isFinalBillSubmitted() {
        return IsFinalBillSubmitted;
    }

    public void setFinalBillSubmitted(boolean finalBillSubmitted) {
        IsFinalBillSubmitted = finalBillSubmitted;
    }

    public boolean isAllowToSubmitExpenditure() {
        return AllowToSubmitExpenditure;
    }

    public void setAllowToSubmitExpenditure(boolean allowToSubmitExpenditure) {
        AllowToSubmitExpenditure = allowToSubmitExpenditure;
    }

    public double getUnbilledAmount() {
        return UnbilledAmount;
    }

    /**
     * Reads the TotalBillAmount field; it shares no storage with UnbilledAmount, so the two values
     * are independent.
     */
    public double getToatlUnbilledAmount() {
        return TotalBillAmount;
    }

    public void setUnbilledAmount(double unbilledAmount) {
        UnbilledAmount = unbilledAmount;
    }

    /**
     * Writes the TotalBillAmount field, which getToatlUnbilledAmount returns; it leaves
     * UnbilledAmount unchanged.
     */
    public void setTotalUnbilledAmount(double totalUnbilledAmount) {
        TotalBillAmount = totalUnbilledAmount;
    }

    public String getAdminApprovalDate() {
        return AdminApprovalDate;
    }

    public void setAdminApprovalDate(String adminApprovalDate) {
        AdminApprovalDate = adminApprovalDate;
    }

    public String getRemarkOnSite() {
        return RemarkOnSite;
    }

    public String getDateOfSitePhoto() {
        return DateOfSitePhoto;
    }

    public String getContractor() {
        return Contractor;
    }

    public String getExpectedComplitiondate() {
        return ExpectedComplitiondate;
    }

    public String getTenderCost() {
        return TenderCost;
    }

    public String getHandoverAgency() {
        return HandoverAgency;
    }

    public String getFundWithdrawl() {
        return FundWithdrawl;
    }

    public String getWorkStartDate() {
        return WorkStartDate;
    }

    public String getWorkProgress() {
        return WorkProgress;
    }

    public void setRemarkOnSite(String remarkOnSite) {
        RemarkOnSite = remarkOnSite;
    }

    public void setDateOfSitePhoto(String dateOfSitePhoto) {
        DateOfSitePhoto = dateOfSitePhoto;
    }

    public void setContractor(String contractor) {
        Contractor = contractor;
    }

    public void setExpectedComplitiondate(String expectedComplitiondate) {
        ExpectedComplitiondate = expectedComplitiondate;
    }

    public void setTenderCost(String tenderCost) {
        TenderCost = tenderCost;
    }

    public void setHandoverAgency(String handoverAgency) {
        HandoverAgency = handoverAgency;
    }

    public void setFundWithdrawl(String fundWithdrawl) {
        FundWithdrawl = fundWithdrawl;
    }

    public void setWorkStartDate(String workStartDate) {
        WorkStartDate = workStartDate;
    }

    public void setWorkProgress(String workProgress) {
        WorkProgress = workProgress;
    }

    /**
     * Builds a single-line text of field values for logging; null fields appear as the word null
     * through string concatenation.
     */
    @Override
    public String toString() {
        // Only the first group of String fields is wrapped in quotes; from IsFinalBillSubmitted
        // on, values are printed bare and each is followed by one quote character.
        // TotalBillAmount, WorkProgress, TotalFundReceived, WorkDoneAmount, WorkOrderDate and
        // AmountPaidNow do not appear in the text, while WorkStartDate is printed twice, so read
        // any unlisted value through its getter when logging.
        return "ListWorkDetail{" +
                "Work_Code='" + Work_Code + '\'' +
                ", Status='" + Status + '\'' +
                ", Scheme='" + Scheme + '\'' +
                ", Work_Title='" + Work_Title + '\'' +
                ", Village='" + Village + '\'' +
                ", Work_Nature='" + Work_Nature + '\'' +
                ", Latitude='" + Latitude + '\'' +
                ", WorkId=" + WorkId +
                ", Taluka='" + Taluka + '\'' +
                ", End_Date='" + End_Date + '\'' +
                ", Plan='" + Plan + '\'' +
                ", AA_Amount='" + AA_Amount + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", Status_remark='" + Status_remark + '\'' +
                ", Start_Date='" + Start_Date + '\'' +
                ", District='" + District + '\'' +
                ", IsFinalBillSubmitted=" + IsFinalBillSubmitted + '\'' +
                ", AllowToSubmitExpenditure=" + AllowToSubmitExpenditure + '\'' +
                ", AdminApprovalDate='" + AdminApprovalDate + '\'' +
                ", UnbilledAmount=" + UnbilledAmount + '\'' +
                ", RemarkOnSite=" + RemarkOnSite + '\'' +
                ", DateOfSitePhoto=" + DateOfSitePhoto + '\'' +
                ", Contractor=" + Contractor + '\'' +
                ", ExpectedComplitiondate=" + ExpectedComplitiondate + '\'' +
                ", TenderCost=" + TenderCost + '\'' +
                ", HandoverAgency=" + HandoverAgency + '\'' +
                ", FundWithdrawl=" + FundWithdrawl + '\'' +
                ", WorkStartDate=" + WorkStartDate + '\'' +
                ", RemarkInWorkProgress=" + RemarkInWorkProgress+ '\'' +
                ", PreviousExpenditure=" + PreviousExpenditure+ '\'' +
                ", CashInHand=" + CashInHand+ '\'' +
                ", TotalPayToAgency=" + TotalPayToAgency+ '\'' +
                ", MBWorkAmount=" + MBWorkAmount+ '\'' +
                ", PaymentDate=" + PaymentDate+ '\'' +
                ", BalancePaymentAgency=" + BalancePaymentAgency+ '\'' +
                ", WorkComplitionDate=" + WorkComplitionDate+ '\'' +
                ", MaintaincePeriod=" + MaintaincePeriod+ '\'' +
                ", CompletionDescription=" + CompletionDescription+ '\'' +
                ", SavingAA=" + SavingAA+ '\'' +
                ", SavingFR=" + SavingFR+ '\'' +
                ", SavingFundWithdraw=" + SavingFundWithdraw+ '\'' +
                ", HandoverDate=" + HandoverDate+ '\'' +
                ", InitialSitePhoto=" + InitialSitePhoto + '\'' +
                ", WorkOrderPhoto=" + WorkOrderPhoto+ '\'' +
                ", WorkCompletePhoto=" + WorkCompletePhoto+ '\'' +
                ", MBLastPage=" + MBLastPage+ '\'' +
                ", WorkStartDate=" + WorkStartDate+
                '\'' +
                '}';
    }
}
