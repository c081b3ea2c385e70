/*
 * Turns a ListWorkDetail into a flat Gson JsonObject whose keys are display labels, choosing which
 * fields to include from the string held in Constants.currenttab. Each named case adds the same
 * leading block of twenty identity, location, approval and fund fields, and the later-stage cases
 * append progress, expenditure, payment and completion fields after it. Besides building the
 * object, some cases copy photo references and money totals from the record into static fields of
 * Constants, so code that reads those fields sees the values of the last record serialized under
 * those tabs. Constants.currenttab must therefore be set before Gson calls serialize.
 */
package com.quanobex.model.serializer;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.quanobex.model.realm.work.ListWorkDetail;
import com.cyvador.Constants;

import java.lang.reflect.Type;

/**
 * As a JsonSerializer<ListWorkDetail>, Gson calls it for each ListWorkDetail value it is set up to
 * handle; the class keeps no fields of its own, so all state it reads or writes lives in
 * Constants.
 */
public class ListWorkSerializer implements JsonSerializer<ListWorkDetail> {

    /**
     * typeOfSrc and context are ignored and nothing is handed back to Gson, so every property is a
     * single value added with addProperty; a null src throws NullPointerException at the first
     * getter call in any named case.
     */
    @Override
    public JsonElement serialize(ListWorkDetail src, Type typeOfSrc, JsonSerializationContext context) {
        // JsonObject keeps keys in insertion order, so the addProperty order below is the key
        // order of the produced JSON; in the default branch the object stays empty and serializes
        // as {}.
        JsonObject jsonObject = new JsonObject();

        // Matching is exact and case-sensitive on the whole string; a null currenttab throws
        // NullPointerException because a String switch calls hashCode on its operand, and any
        // unlisted value falls to default.
        switch (Constants.currenttab) {
            // Thirty-one properties: the shared twenty, then withdrawal, progress, expenditure and
            // payment fields ending at BalancePaymentAgency.
            case "physicallycompleted" :
                jsonObject.addProperty("Work Id", src.getWorkId());
                jsonObject.addProperty("Work Code", src.getWork_Code());
                jsonObject.addProperty("Work Title", src.getWork_Title());
                jsonObject.addProperty("Taluka", src.getTaluka());
                jsonObject.addProperty("Village", src.getVillage());
                jsonObject.addProperty("Plan", src.getPlan());
                jsonObject.addProperty("Scheme", src.getScheme());
                jsonObject.addProperty("Status", src.getStatus());
                // TextUtils.isEmpty is true for both null and "", so a missing coordinate becomes
                // the literal "NA" instead of a null or blank value; every case repeats this
                // substitution, while the other getters pass their values through unchanged.
                jsonObject.addProperty("Latitude", (TextUtils.isEmpty(src.getLatitude()) ? "NA" : src.getLatitude()));
                jsonObject.addProperty("Longitude", (TextUtils.isEmpty(src.getLongitude()) ? "NA" : src.getLongitude()));
                jsonObject.addProperty("Remark On Site Photo", src.getRemarkOnSite());
                jsonObject.addProperty("Date Of Site Photo", src.getDateOfSitePhoto());
                jsonObject.addProperty("AA Cost", src.getAA_Amount());
                jsonObject.addProperty("AA Date", src.getAdminApprovalDate());
                jsonObject.addProperty("Date on Work Order", src.getWorkOrderDate());
                jsonObject.addProperty("Contractor", src.getContractor());
                jsonObject.addProperty("Expected date of Completion", src.getExpectedComplitiondate());
                jsonObject.addProperty("Tender Cost", src.getTenderCost());
                jsonObject.addProperty("Handover Agency", src.getHandoverAgency());
                jsonObject.addProperty("Total FundReceived", src.getTotalFundReceived());
                jsonObject.addProperty("Fund Withdrawl", src.getFundWithdrawl());
                jsonObject.addProperty("Work StartDate", src.getWorkStartDate());
                jsonObject.addProperty("Work Progress", src.getWorkProgress());
                jsonObject.addProperty("Remark In WorkProgress", src.getRemarkInWorkProgress());
                jsonObject.addProperty("Work DoneAmount", src.getWorkDoneAmount());
                jsonObject.addProperty("PreviousExpenditure", src.getPreviousExpenditure());
                jsonObject.addProperty("CashInHand", src.getCashInHand());
                jsonObject.addProperty("Amount paid Now", src.getAmountPaidNow());
                jsonObject.addProperty("PaymentDate", src.getPaymentDate());
                jsonObject.addProperty("TotalPayToAgency", src.getTotalPayToAgency());
                jsonObject.addProperty("BalancePaymentAgency", src.getBalancePaymentAgency());
                // Side effect: the four photo references of this record are stored in Constants,
                // replacing whatever an earlier record left there.
                Constants.InitialSitePhoto = src.getInitialSitePhoto();
                Constants.WorkOrderPhoto = src.getWorkOrderPhoto();
                Constants.WorkCompletePhoto = src.getWorkCompletePhoto();
                Constants.MBLastPage = src.getMBLastPage();
                // Debug output to standard output; three of the four photo fields are concatenated
                // with no separator between them.
                System.out.println(" photos =" + Constants.InitialSitePhoto + Constants.WorkCompletePhoto
                        + Constants.MBLastPage);
                // The inprogress case writes these same three totals, so after serializing a list
                // the value left here belongs to the last record handled under either tab.
                Constants.privousexpinditure = src.getPreviousExpenditure();
                System.out.println("privousexpinditure " + Constants.privousexpinditure);
                Constants.balancecash = src.getCashInHand();
                System.out.println("Cash in hand " + Constants.balancecash);
                Constants.totalpayment = src.getTotalPayToAgency();
                System.out.println("TotalPayToAgency " + Constants.totalpayment);
                // balancepayment and workdoneamt are read but not assigned in this case, so these
                // lines print whatever earlier code left there, for example balancepayment from a
                // previous inprogress serialization.
                System.out.println("BalancePaymentAgency" + Constants.balancepayment);
                System.out.println("Work done amount =" + Constants.workdoneamt);
                break;
            // Only the shared twenty properties, ending at Total FundReceived; no Constants fields
            // are touched.
            case "notstarted" :
                jsonObject.addProperty("Work Id", src.getWorkId());
                jsonObject.addProperty("Work Code", src.getWork_Code());
                jsonObject.addProperty("Work Title", src.getWork_Title());
                jsonObject.addProperty("Taluka", src.getTaluka());
                jsonObject.addProperty("Village", src.getVillage());
                jsonObject.addProperty("Plan", src.getPlan());
                jsonObject.addProperty("Scheme", src.getScheme());
                jsonObject.addProperty("Status", src.getStatus());
                jsonObject.addProperty("Latitude", (TextUtils.isEmpty(src.getLatitude()) ? "NA" : src.getLatitude()));
                jsonObject.addProperty("Longitude", (TextUtils.isEmpty(src.getLongitude()) ? "NA" : src.getLongitude()));
                jsonObject.addProperty("Remark On Site Photo", src.getRemarkOnSite());
                jsonObject.addProperty("Date Of Site Photo", src.getDateOfSitePhoto());
                jsonObject.addProperty("AA Cost", src.getAA_Amount());
                jsonObject.addProperty("AA Date", src.getAdminApprovalDate());
                jsonObject.addProperty("Date on Work Order", src.getWorkOrderDate());
                jsonObject.addProperty("Contractor", src.getContractor());
                jsonObject.addProperty("Expected date of Completion", src.getExpectedComplitiondate());
                jsonObject.addProperty("Tender Cost", src.getTenderCost());
                jsonObject.addProperty("Handover Agency", src.getHandoverAgency());
                jsonObject.addProperty("Total FundReceived", src.getTotalFundReceived());
                break;
            // Twenty-four properties: the shared twenty plus fund withdrawal, start date, progress
            // and the progress remark.
            case "inprogress" :
                jsonObject.addProperty("Work Id", src.getWorkId());
                jsonObject.addProperty("Work Code", src.getWork_Code());
                jsonObject.addProperty("Work Title", src.getWork_Title());
                jsonObject.addProperty("Taluka", src.getTaluka());
                jsonObject.addProperty("Village", src.getVillage());
                jsonObject.addProperty("Plan", src.getPlan());
                jsonObject.addProperty("Scheme", src.getScheme());
                jsonObject.addProperty("Status", src.getStatus());
                jsonObject.addProperty("Latitude", (TextUtils.isEmpty(src.getLatitude()) ? "NA" : src.getLatitude()));
                jsonObject.addProperty("Longitude", (TextUtils.isEmpty(src.getLongitude()) ? "NA" : src.getLongitude()));
                jsonObject.addProperty("Remark On Site Photo", src.getRemarkOnSite());
                jsonObject.addProperty("Date Of Site Photo", src.getDateOfSitePhoto());
                jsonObject.addProperty("AA Cost", src.getAA_Amount());
                jsonObject.addProperty("AA Date", src.getAdminApprovalDate());
                jsonObject.addProperty("Date on Work Order", src.getWorkOrderDate());
                jsonObject.addProperty("Contractor", src.getContractor());
                jsonObject.addProperty("Expected date of Completion", src.getExpectedComplitiondate());
                jsonObject.addProperty("Tender Cost", src.getTenderCost());
                jsonObject.addProperty("Handover Agency", src.getHandoverAgency());
                jsonObject.addProperty("Total FundReceived", src.getTotalFundReceived());
                jsonObject.addProperty("Fund Withdrawl", src.getFundWithdrawl());
                jsonObject.addProperty("Work StartDate", src.getWorkStartDate());
                jsonObject.addProperty("Work Progress", src.getWorkProgress());
                jsonObject.addProperty("Remark In WorkProgress", src.getRemarkInWorkProgress());
                // Expenditure, cash in hand, total paid and balance are not added to the JSON in
                // this case; they are only copied into Constants.
                Constants.privousexpinditure = src.getPreviousExpenditure();
                System.out.println("privousexpinditure " + Constants.privousexpinditure);
                Constants.balancecash = src.getCashInHand();
                System.out.println("Cash in hand " + Constants.balancecash);
                Constants.totalpayment = src.getTotalPayToAgency();
                System.out.println("TotalPayToAgency " + Constants.totalpayment);
                // This is the only case here that assigns balancepayment, so its value after a run
                // comes from the last inprogress record.
                Constants.balancepayment = src.getBalancePaymentAgency();
                System.out.println("BalancePaymentAgency" + Constants.balancepayment);
                break;
            // Twenty-six properties: the inprogress set plus work-done amount and previous
            // expenditure.
            case "onhold" :
                jsonObject.addProperty("Work Id", src.getWorkId());
                jsonObject.addProperty("Work Code", src.getWork_Code());
                jsonObject.addProperty("Work Title", src.getWork_Title());
                jsonObject.addProperty("Taluka", src.getTaluka());
                jsonObject.addProperty("Village", src.getVillage());
                jsonObject.addProperty("Plan", src.getPlan());
                jsonObject.addProperty("Scheme", src.getScheme());
                jsonObject.addProperty("Status", src.getStatus());
                jsonObject.addProperty("Latitude", (TextUtils.isEmpty(src.getLatitude()) ? "NA" : src.getLatitude()));
                jsonObject.addProperty("Longitude", (TextUtils.isEmpty(src.getLongitude()) ? "NA" : src.getLongitude()));
                jsonObject.addProperty("Remark On Site Photo", src.getRemarkOnSite());
                jsonObject.addProperty("Date Of Site Photo", src.getDateOfSitePhoto());
                jsonObject.addProperty("AA Cost", src.getAA_Amount());
                jsonObject.addProperty("AA Date", src.getAdminApprovalDate());
                jsonObject.addProperty("Date on Work Order", src.getWorkOrderDate());
                jsonObject.addProperty("Contractor", src.getContractor());
                jsonObject.addProperty("Expected date of Completion", src.getExpectedComplitiondate());
                jsonObject.addProperty("Tender Cost", src.getTenderCost());
                jsonObject.addProperty("Handover Agency", src.getHandoverAgency());
                jsonObject.addProperty("Total FundReceived", src.getTotalFundReceived());
                jsonObject.addProperty("Fund Withdrawl", src.getFundWithdrawl());
                jsonObject.addProperty("Work StartDate", src.getWorkStartDate());
                jsonObject.addProperty("Work Progress", src.getWorkProgress());
                jsonObject.addProperty("Remark In WorkProgress", src.getRemarkInWorkProgress());
                jsonObject.addProperty("Work DoneAmount", src.getWorkDoneAmount());
                // This key is spelled "Previous Expenditure" with a space, whereas
                // physicallycompleted and financallycompleted use "PreviousExpenditure", so a
                // consumer looking up by key has to expect both forms.
                jsonObject.addProperty("Previous Expenditure", src.getPreviousExpenditure());
                break;
            // Same twenty-four properties as inprogress, but with no writes to Constants.
            case "cancelled" :
                jsonObject.addProperty("Work Id", src.getWorkId());
                jsonObject.addProperty("Work Code", src.getWork_Code());
                jsonObject.addProperty("Work Title", src.getWork_Title());
                jsonObject.addProperty("Taluka", src.getTaluka());
                jsonObject.addProperty("Village", src.getVillage());
                jsonObject.addProperty("Plan", src.getPlan());
                jsonObject.addProperty("Scheme", src.getScheme());
                jsonObject.addProperty("Status", src.getStatus());
                jsonObject.addProperty("Latitude", (TextUtils.isEmpty(src.getLatitude()) ? "NA" : src.getLatitude()));
                jsonObject.addProperty("Longitude", (TextUtils.isEmpty(src.getLongitude()) ? "NA" : src.getLongitude()));
                jsonObject.addProperty("Remark On Site Photo", src.getRemarkOnSite());
                jsonObject.addProperty("Date Of Site Photo", src.getDateOfSitePhoto());
                jsonObject.addProperty("AA Cost", src.getAA_Amount());
                jsonObject.addProperty("AA Date", src.getAdminApprovalDate());
                jsonObject.addProperty("Date on Work Order", src.getWorkOrderDate());
                jsonObject.addProperty("Contractor", src.getContractor());
                jsonObject.addProperty("Expected date of Completion", src.getExpectedComplitiondate());
                jsonObject.addProperty("Tender Cost", src.getTenderCost());
                jsonObject.addProperty("Handover Agency", src.getHandoverAgency());
                jsonObject.addProperty("Total FundReceived", src.getTotalFundReceived());
                jsonObject.addProperty("Fund Withdrawl", src.getFundWithdrawl());
                jsonObject.addProperty("Work StartDate", src.getWorkStartDate());
                jsonObject.addProperty("Work Progress", src.getWorkProgress());
                jsonObject.addProperty("Remark In WorkProgress", src.getRemarkInWorkProgress());
                break;
            // The fullest set: the thirty-one physicallycompleted properties in the same order,
            // followed by seven completion, maintenance, savings and handover fields, then filler
            // keys.
            case "financallycompleted" :
                jsonObject.addProperty("Work Id", src.getWorkId());
                jsonObject.addProperty("Work Code", src.getWork_Code());
                jsonObject.addProperty("Work Title", src.getWork_Title());
                jsonObject.addProperty("Taluka", src.getTaluka());
                jsonObject.addProperty("Village", src.getVillage());
                jsonObject.addProperty("Plan", src.getPlan());
                jsonObject.addProperty("Scheme", src.getScheme());
                jsonObject.addProperty("Status", src.getStatus());
                jsonObject.addProperty("Latitude", (TextUtils.isEmpty(src.getLatitude()) ? "NA" : src.getLatitude()));
                jsonObject.addProperty("Longitude", (TextUtils.isEmpty(src.getLongitude()) ? "NA" : src.getLongitude()));
                jsonObject.addProperty("Remark On Site Photo", src.getRemarkOnSite());
                jsonObject.addProperty("Date Of Site Photo", src.getDateOfSitePhoto());
                jsonObject.addProperty("AA Cost", src.getAA_Amount());
                jsonObject.addProperty("AA Date", src.getAdminApprovalDate());
                jsonObject.addProperty("Date on Work Order", src.getWorkOrderDate());
                jsonObject.addProperty("Contractor", src.getContractor());
                jsonObject.addProperty("Expected date of Completion", src.getExpectedComplitiondate());
                jsonObject.addProperty("Tender Cost", src.getTenderCost());
                jsonObject.addProperty("Handover Agency", src.getHandoverAgency());
                jsonObject.addProperty("Total FundReceived", src.getTotalFundReceived());
                jsonObject.addProperty("Fund Withdrawl", src.getFundWithdrawl());
                jsonObject.addProperty("Work StartDate", src.getWorkStartDate());
                jsonObject.addProperty("Work Progress", src.getWorkProgress());
                jsonObject.addProperty("Remark In WorkProgress", src.getRemarkInWorkProgress());
                jsonObject.addProperty("Work DoneAmount", src.getWorkDoneAmount());
                jsonObject.addProperty("PreviousExpenditure", src.getPreviousExpenditure());
                jsonObject.addProperty("CashInHand", src.getCashInHand());
                jsonObject.addProperty("Amount paid Now", src.getAmountPaidNow());
                jsonObject.addProperty("PaymentDate", src.getPaymentDate());
                jsonObject.addProperty("TotalPayToAgency", src.getTotalPayToAgency());
                jsonObject.addProperty("BalancePaymentAgency", src.getBalancePaymentAgency());
                jsonObject.addProperty("Work ComplitionDate", src.getWorkComplitionDate());
                jsonObject.addProperty("Maintaince Period", src.getMaintaincePeriod());
                jsonObject.addProperty("Completion Description", src.getCompletionDescription());
                jsonObject.addProperty("SavingAA", src.getSavingAA());
                jsonObject.addProperty("SavingFR", src.getSavingFR());
                jsonObject.addProperty("Saving FundWithdraw", src.getSavingFundWithdraw());
                jsonObject.addProperty("Handover Date", src.getHandoverDate());
                // Blank filler entries; a repeated key replaces the earlier value
                jsonObject.addProperty(" ", " ");
                // After all four calls only two filler entries remain, " " and ". ", each with
                // value " ", so the object ends with 38 + 2 = 40 keys.
                jsonObject.addProperty(" ", " ");
                jsonObject.addProperty(" ", " ");
                jsonObject.addProperty(". ", " ");
                // Only three photo fields are refreshed here; WorkCompletePhoto keeps whatever
                // value it already held, for example from a physicallycompleted serialization, and
                // the next log line prints that value beside this record's values.
                Constants.InitialSitePhoto = src.getInitialSitePhoto();
                Constants.WorkOrderPhoto = src.getWorkOrderPhoto();
                Constants.MBLastPage = src.getMBLastPage();
                System.out.println(" photos =" + Constants.InitialSitePhoto + Constants.WorkOrderPhoto
                        + Constants.WorkCompletePhoto + Constants.MBLastPage);
                // This second line prints the four values straight from src, so comparing it with
                // the line above shows where the Constants copy differs from the record.
                System.out.println(" photos 2 =" + src.getInitialSitePhoto() + src.getWorkOrderPhoto()
                        + src.getWorkCompletePhoto() + src.getMBLastPage());
                break;
            // Any other tab yields an empty object and leaves Constants unchanged.
            default:
                break;
        }

        return jsonObject;
    }
}
