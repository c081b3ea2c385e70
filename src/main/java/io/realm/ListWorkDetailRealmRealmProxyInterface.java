/*
 * Declares the accessors for a list-level work record with a few summary fields of its own. It
 * also links to two other objects: a ListWorkDetail through detail and a WorkInspection through
 * workInspection. Reading a link returns the related object, so the summary and the full detail
 * live in separate records.
 */
package io.realm;

import com.quanobex.model.realm.work.ListWorkDetail;
import com.quanobex.model.realm.work.WorkInspection;

public interface ListWorkDetailRealmRealmProxyInterface {
    public String realmGet$AAAmount();
    public void realmSet$AAAmount(String value);
    public boolean realmGet$IsFinalBillSubmitted();
    public void realmSet$IsFinalBillSubmitted(boolean value);
    public String realmGet$Plan();
    public void realmSet$Plan(String value);
    public String realmGet$Status();
    public void realmSet$Status(String value);
    public double realmGet$TotalBillAmount();
    public void realmSet$TotalBillAmount(double value);
    public double realmGet$UnbilledAmount();
    public void realmSet$UnbilledAmount(double value);
    public String realmGet$WorkCode();
    public void realmSet$WorkCode(String value);
    public int realmGet$WorkId();
    public void realmSet$WorkId(int value);
    public String realmGet$WorkTitle();
    public void realmSet$WorkTitle(String value);
    /**
     * This field is held apart from WorkTitle, and nothing in this contract ties the two together.
     * A title change updates only the field that is set.
     */
    public String realmGet$WorkTitleSearch();
    public void realmSet$WorkTitleSearch(String value);
    public ListWorkDetail realmGet$detail();
    public void realmSet$detail(ListWorkDetail value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public WorkInspection realmGet$workInspection();
    public void realmSet$workInspection(WorkInspection value);
}
