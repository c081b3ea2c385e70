/*
 * Holds the full record for one work order as a Realm object keyed by WorkId: identity and
 * location, approval and dates, billing amounts, contractor and progress, and completion and
 * savings figures. Nearly every value, including amounts, dates and coordinates, is kept as a
 * String, so any arithmetic or comparison needs parsing elsewhere. Only UnbilledAmount and
 * TotalBillAmount are doubles, and two flags are booleans. Every method is a plain getter or
 * setter except toString, which builds a one-line text dump. End_Date is the one field Realm does
 * not store.
 */
package com.quanobex.model.realm.workorder;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Instances are linked from ListWorkOrderRealm.detail, and its cascadeDelete removes them from the
 * Realm.
 */
public class WorkOrderDetailRealm extends RealmObject {
    /**
     * This is the primary key, so a plain copyToRealm of a second object with an existing WorkId
     * fails instead of adding a duplicate row.
     */
    @PrimaryKey
    private int WorkId;
    /**
     * Work_Title and Work_Code are separate stored copies from WorkTitle and WorkCode on
     * ListWorkOrderRealm, so setting one never updates the other.
     */
    private String Work_Title;
    private String Status;
    private String Scheme;
    private String Village;
    private String Work_Nature;
    private String Work_Code;
    /**
     * Coordinates are kept as text, and nothing here checks that they parse as numbers or fall in
     * a valid range.
     */
    private String Latitude;
    private String Longitude;
    private String Status_remark;
    private String District;
    /**
     * A primitive flag: when unset it reads false, and it can never be null.
     */
    private boolean IsFinalBillSubmitted;
    private String AdminApprovalDate;
    @Ignore
    private String End_Date;

    private String Taluka;
    private String Plan;
    /**
     * This amount is a String, unlike UnbilledAmount and TotalBillAmount below, which are doubles.
     */
    private String AA_Amount;
    private String Start_Date;
    /**
     * Both doubles default to 0.0 when never set, so a stored 0.0 cannot be told apart from a
     * missing value.
     */
    private double UnbilledAmount;
    private double TotalBillAmount;
    /**
     * Defaults to false, so an object saved without setting it records that expenditure submission
     * is not allowed.
     */
    private boolean AllowToSubmitExpenditure;
    private String RemarkOnSite;
    private String DateOfSitePhoto;
    private String Contractor;
    private String ExpectedComplitiondate;
    private String TenderCost;
    private String HandoverAgency;
    private String FundWithdrawl;
    /**
     * WorkStartDate is stored apart from Start_Date above, and the two strings are never kept in
     * step.
     */
    private String WorkStartDate;

    private String RemarkInWorkProgress;
    private String WorkInProgress;

    /**
     * Payment fields are strings. Totals such as previous expenditure plus cash in hand are not
     * computed here and need parsing by whoever uses them.
     */
    private String PreviousExpenditure;
    private String CashInHand;
    private String TotalPayToAgency;
    private String MBWorkAmount;
    private String PaymentDate;
    private String BalancePaymentAgency;
    private String WorkComplitionDate;
    private String MaintaincePeriod;
    private String CompletionDescription;

    /**
     * Savings figures are also plain strings, and no link is enforced between them and the amounts
     * above.
     */
    private String SavingAA;
    private String SavingFR;
    private String SavingFundWithdraw;
    private String HandoverDate;

    /**
     * The getters and setters below only copy references; none trims, parses or validates, so null
     * and empty strings pass through unchanged.
     */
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
     * Returns 0 for an object whose id was never set, since an int field defaults to 0.
     */
    public int getWorkId() {
        return WorkId;
    }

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
     * The value lives only on this Java instance, yet it is still printed by toString.
     */
    public String getEnd_Date() {
        return End_Date;
    }

    public void setEnd_Date(String end_Date) {
        End_Date = end_Date;
    }

    public String getPlan() {
        return Plan;
    }

    public void setPlan(String plan) {
        Plan = plan;
    }

    /**
     * Returns the amount text exactly as stored; for example, a value set as "1,20,000" comes back
     * unchanged with its commas.
     */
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
     * Reads the stored IsFinalBillSubmitted field; this accessor and its setter drop the Is prefix
     * from their names.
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

    /**
     * UnbilledAmount and TotalBillAmount are separate stored values, and nothing here derives one
     * from the other.
     */
    public double getUnbilledAmount() {
        return UnbilledAmount;
    }

    /**
     * Returns TotalBillAmount, the field behind this getter name.
     */
    public double getToatlUnbilledAmount() {
        return TotalBillAmount;
    }

    public void setUnbilledAmount(double unbilledAmount) {
        UnbilledAmount = unbilledAmount;
    }

    /**
     * Writes TotalBillAmount, which getToatlUnbilledAmount reads back; for example,
     * setTotalUnbilledAmount(1500.0) followed by getToatlUnbilledAmount() gives 1500.0.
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

    /**
     * The expected completion date stays in whatever text format it was set with, since no date
     * parsing happens here.
     */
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

    public String getWorkInProgress() {
        return WorkInProgress;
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

    public void setWorkInProgress(String workInProgress) {
        WorkInProgress = workInProgress;
    }

    /**
     * Builds the text by string concatenation, so a null String field appears as null and doubles
     * use Double.toString; for example, an UnbilledAmount of 2500 shows as 2500.0. The label at
     * the front is ListWorkDetail, not the class name.
     */
    @Override
    public String toString() {
        // End_Date is printed even though Realm does not store it, so it shows null for objects
        // loaded from Realm.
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
                ", IsFinalBillSubmitted=" + IsFinalBillSubmitted +
                "', AllowToSubmitExpenditure=" + AllowToSubmitExpenditure +
                "', AdminApprovalDate='" + AdminApprovalDate + '\'' +
                ", UnbilledAmount=" + UnbilledAmount +
                "', RemarkOnSite=" + RemarkOnSite +
                "', DateOfSitePhoto=" + DateOfSitePhoto +
                "', Contractor=" + Contractor +
                "', ExpectedComplitiondate=" + ExpectedComplitiondate +
                "', TenderCost=" + TenderCost +
                "', HandoverAgency=" + HandoverAgency +
                "', FundWithdrawl=" + FundWithdrawl +
                "', WorkStartDate=" + WorkStartDate +
                "', RemarkInWorkProgress=" + RemarkInWorkProgress +
                "', PreviousExpenditure=" + PreviousExpenditure +
                "', CashInHand=" + CashInHand +
                "', TotalPayToAgency=" + TotalPayToAgency +
                "', MBWorkAmount=" + MBWorkAmount +
                "', PaymentDate=" + PaymentDate +
                "', BalancePaymentAgency=" + BalancePaymentAgency +
                "', WorkComplitionDate=" + WorkComplitionDate +
                "', MaintaincePeriod=" + MaintaincePeriod +
                "', CompletionDescription=" + CompletionDescription +
                "', SavingAA=" + SavingAA +
                "', SavingFR=" + SavingFR +
                "', SavingFundWithdraw=" + SavingFundWithdraw +
                "', HandoverDate=" + HandoverDate +
                "', WorkStartDate=" + WorkStartDate + '\'' +
                '}';
    }
}
