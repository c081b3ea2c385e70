/*
 * Declares the accessor contract for a flat work-detail record. Each stored field has a realmGet$
 * reader and a realmSet$ writer of the same type, and Realm reads and writes a managed object's
 * fields through these pairs. The record links to no other objects. Every value is a String,
 * boolean, int or double held directly on the record, and dates, photos and most amounts are kept
 * as text.
 */
package io.realm;

/**
 * For each field, the getter and setter share the name after the $ and the same type. Adding,
 * renaming or retyping a field therefore means changing both methods together.
 */
public interface ListWorkDetailRealmProxyInterface {
    /**
     * Amounts such as this one are stored as text, so any arithmetic on them needs a parse step
     * first. TotalBillAmount and UnbilledAmount further down are double instead.
     */
    public String realmGet$AA_Amount();
    public void realmSet$AA_Amount(String value);
    public String realmGet$AdminApprovalDate();
    public void realmSet$AdminApprovalDate(String value);
    /**
     * Flags such as this one are primitive boolean, so unlike the String fields they cannot
     * express an unset state.
     */
    public boolean realmGet$AllowToSubmitExpenditure();
    public void realmSet$AllowToSubmitExpenditure(boolean value);
    public String realmGet$AmountPaidNow();
    public void realmSet$AmountPaidNow(String value);
    public String realmGet$BalancePaymentAgency();
    public void realmSet$BalancePaymentAgency(String value);
    public String realmGet$CashInHand();
    public void realmSet$CashInHand(String value);
    public String realmGet$CompletionDescription();
    public void realmSet$CompletionDescription(String value);
    public String realmGet$Contractor();
    public void realmSet$Contractor(String value);
    public String realmGet$DateOfSitePhoto();
    public void realmSet$DateOfSitePhoto(String value);
    public String realmGet$District();
    public void realmSet$District(String value);
    public String realmGet$ExpectedComplitiondate();
    public void realmSet$ExpectedComplitiondate(String value);
    public String realmGet$FundWithdrawl();
    public void realmSet$FundWithdrawl(String value);
    public String realmGet$HandoverAgency();
    public void realmSet$HandoverAgency(String value);
    public String realmGet$HandoverDate();
    public void realmSet$HandoverDate(String value);
    /**
     * Photo fields are plain Strings, so whatever they refer to is stored as text on the record
     * itself.
     */
    public String realmGet$InitialSitePhoto();
    public void realmSet$InitialSitePhoto(String value);
    public boolean realmGet$IsFinalBillSubmitted();
    public void realmSet$IsFinalBillSubmitted(boolean value);
    /**
     * Coordinates here are text, while the estimation image records keep Latitude and Longitude as
     * double. Moving a value between them needs a conversion.
     */
    public String realmGet$Latitude();
    public void realmSet$Latitude(String value);
    public String realmGet$Longitude();
    public void realmSet$Longitude(String value);
    public String realmGet$MBLastPage();
    public void realmSet$MBLastPage(String value);
    public String realmGet$MBWorkAmount();
    public void realmSet$MBWorkAmount(String value);
    public String realmGet$MaintaincePeriod();
    public void realmSet$MaintaincePeriod(String value);
    public String realmGet$PaymentDate();
    public void realmSet$PaymentDate(String value);
    public String realmGet$Plan();
    public void realmSet$Plan(String value);
    public String realmGet$PreviousExpenditure();
    public void realmSet$PreviousExpenditure(String value);
    public String realmGet$RemarkInWorkProgress();
    public void realmSet$RemarkInWorkProgress(String value);
    public String realmGet$RemarkOnSite();
    public void realmSet$RemarkOnSite(String value);
    public String realmGet$SavingAA();
    public void realmSet$SavingAA(String value);
    public String realmGet$SavingFR();
    public void realmSet$SavingFR(String value);
    public String realmGet$SavingFundWithdraw();
    public void realmSet$SavingFundWithdraw(String value);
    public String realmGet$Scheme();
    public void realmSet$Scheme(String value);
    public String realmGet$Start_Date();
    public void realmSet$Start_Date(String value);
    public String realmGet$Status();
    public void realmSet$Status(String value);
    public String realmGet$Status_remark();
    public void realmSet$Status_remark(String value);
    public String realmGet$Taluka();
    public void realmSet$Taluka(String value);
    public String realmGet$TenderCost();
    public void realmSet$TenderCost(String value);
    /**
     * TotalBillAmount and UnbilledAmount are the only double fields in this record, so unlike the
     * text amounts around them they can be summed or compared directly.
     */
    public double realmGet$TotalBillAmount();
    public void realmSet$TotalBillAmount(double value);
    public String realmGet$TotalFundReceived();
    public void realmSet$TotalFundReceived(String value);
    public String realmGet$TotalPayToAgency();
    public void realmSet$TotalPayToAgency(String value);
    public double realmGet$UnbilledAmount();
    public void realmSet$UnbilledAmount(double value);
    public String realmGet$Village();
    public void realmSet$Village(String value);
    public String realmGet$WorkCompletePhoto();
    public void realmSet$WorkCompletePhoto(String value);
    public String realmGet$WorkComplitionDate();
    public void realmSet$WorkComplitionDate(String value);
    public String realmGet$WorkDoneAmount();
    public void realmSet$WorkDoneAmount(String value);
    /**
     * WorkId is the only int field here. It has the same type as the int WorkId carried by the
     * other work records in this package.
     */
    public int realmGet$WorkId();
    public void realmSet$WorkId(int value);
    public String realmGet$WorkOrderDate();
    public void realmSet$WorkOrderDate(String value);
    public String realmGet$WorkOrderPhoto();
    public void realmSet$WorkOrderPhoto(String value);
    public String realmGet$WorkProgress();
    public void realmSet$WorkProgress(String value);
    public String realmGet$WorkStartDate();
    public void realmSet$WorkStartDate(String value);
    public String realmGet$Work_Code();
    public void realmSet$Work_Code(String value);
    public String realmGet$Work_Nature();
    public void realmSet$Work_Nature(String value);
    public String realmGet$Work_Title();
    public void realmSet$Work_Title(String value);
}
