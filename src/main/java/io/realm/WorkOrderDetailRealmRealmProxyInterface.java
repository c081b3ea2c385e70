/*
 * Declares a getter and setter pair for each stored property of a work order detail record, each
 * named realmGet$ or realmSet$ followed by the property name, so every pair maps to one field.
 * Most values, including dates, amounts and coordinates, are held as String, so any parsing or
 * arithmetic falls to the callers. WorkId, UnbilledAmount, IsFinalBillSubmitted,
 * AllowToSubmitExpenditure and Start_Date also appear with the same types in the work inspection
 * accessor set.
 */
package io.realm;

public interface WorkOrderDetailRealmRealmProxyInterface {
    /**
     * This amount is a String while the two amounts below are double, so it has to be parsed
     * before it can be added to or compared with them.
     */
    public String realmGet$TotalPayToAgency();
    public void realmSet$TotalPayToAgency(String value);
    /**
     * UnbilledAmount and TotalBillAmount are primitive doubles, so their getters always return a
     * number and never null.
     */
    public double realmGet$UnbilledAmount();
    public void realmSet$UnbilledAmount(double value);
    public double realmGet$TotalBillAmount();
    public void realmSet$TotalBillAmount(double value);
    public boolean realmGet$IsFinalBillSubmitted();
    public void realmSet$IsFinalBillSubmitted(boolean value);
    public boolean realmGet$AllowToSubmitExpenditure();
    public void realmSet$AllowToSubmitExpenditure(boolean value);
    public String realmGet$District();
    public void realmSet$District(String value);
    public String realmGet$Taluka();
    public void realmSet$Taluka(String value);
    public int realmGet$WorkId();
    public void realmSet$WorkId(int value);
    public String realmGet$Village();
    public void realmSet$Village(String value);
    public String realmGet$Scheme();
    public void realmSet$Scheme(String value);
    /**
     * The completion, expected completion and start dates are all Strings, and no format is
     * enforced here, so readers must match whatever format the writer used.
     */
    public String realmGet$WorkComplitionDate();
    public void realmSet$WorkComplitionDate(String value);
    public String realmGet$ExpectedComplitiondate();
    public void realmSet$ExpectedComplitiondate(String value);
    public String realmGet$WorkStartDate();
    public void realmSet$WorkStartDate(String value);
    public String realmGet$Start_Date();
    public void realmSet$Start_Date(String value);
    public String realmGet$Work_Code();
    public void realmSet$Work_Code(String value);
    public String realmGet$Work_Nature();
    public void realmSet$Work_Nature(String value);
    public String realmGet$Work_Title();
    public void realmSet$Work_Title(String value);
    public String realmGet$WorkInProgress();
    public void realmSet$WorkInProgress(String value);
    public String realmGet$Plan();
    public void realmSet$Plan(String value);
    public String realmGet$PaymentDate();
    public void realmSet$PaymentDate(String value);
    public String realmGet$RemarkOnSite();
    public void realmSet$RemarkOnSite(String value);
    public String realmGet$RemarkInWorkProgress();
    public void realmSet$RemarkInWorkProgress(String value);
    /**
     * Latitude and Longitude are Strings, so a caller that needs numbers must parse them and
     * handle a null or empty value before doing so.
     */
    public String realmGet$Latitude();
    public void realmSet$Latitude(String value);
    public String realmGet$Longitude();
    public void realmSet$Longitude(String value);
    public String realmGet$Status_remark();
    public void realmSet$Status_remark(String value);
    public String realmGet$PreviousExpenditure();
    public void realmSet$PreviousExpenditure(String value);
    public String realmGet$Status();
    public void realmSet$Status(String value);
    public String realmGet$CashInHand();
    public void realmSet$CashInHand(String value);
    public String realmGet$HandoverDate();
    public void realmSet$HandoverDate(String value);
    public String realmGet$HandoverAgency();
    public void realmSet$HandoverAgency(String value);
    public String realmGet$SavingAA();
    public void realmSet$SavingAA(String value);
    public String realmGet$SavingFundWithdraw();
    public void realmSet$SavingFundWithdraw(String value);
    public String realmGet$FundWithdrawl();
    public void realmSet$FundWithdrawl(String value);
    public String realmGet$SavingFR();
    public void realmSet$SavingFR(String value);
    public String realmGet$BalancePaymentAgency();
    public void realmSet$BalancePaymentAgency(String value);
    public String realmGet$CompletionDescription();
    public void realmSet$CompletionDescription(String value);
    public String realmGet$Contractor();
    public void realmSet$Contractor(String value);
    public String realmGet$AdminApprovalDate();
    public void realmSet$AdminApprovalDate(String value);
    public String realmGet$MaintaincePeriod();
    public void realmSet$MaintaincePeriod(String value);
    /**
     * The amounts from here to the end are also Strings, unlike the double amounts near the top of
     * the interface, so totals across both kinds need conversion first.
     */
    public String realmGet$AA_Amount();
    public void realmSet$AA_Amount(String value);
    public String realmGet$DateOfSitePhoto();
    public void realmSet$DateOfSitePhoto(String value);
    public String realmGet$MBWorkAmount();
    public void realmSet$MBWorkAmount(String value);
    public String realmGet$TenderCost();
    public void realmSet$TenderCost(String value);
}
