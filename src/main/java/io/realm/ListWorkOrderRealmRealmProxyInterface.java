/*
 * Declares the accessors for a work-order list record. It holds text summary fields and an int
 * WorkId, and links to a single WorkOrderDetailRealm through detail.
 */
package io.realm;

import com.quanobex.model.realm.workorder.WorkOrderDetailRealm;

public interface ListWorkOrderRealmRealmProxyInterface {
    public String realmGet$AAAmount();
    public void realmSet$AAAmount(String value);
    public String realmGet$EndDate();
    public void realmSet$EndDate(String value);
    /**
     * IsSupervise is a String rather than a boolean, so callers compare its text instead of
     * testing a flag.
     */
    public String realmGet$IsSupervise();
    public void realmSet$IsSupervise(String value);
    public String realmGet$Status();
    public void realmSet$Status(String value);
    public String realmGet$WorkCode();
    public void realmSet$WorkCode(String value);
    public int realmGet$WorkId();
    public void realmSet$WorkId(int value);
    public String realmGet$WorkTitle();
    public void realmSet$WorkTitle(String value);
    public String realmGet$WorkTitleSearch();
    public void realmSet$WorkTitleSearch(String value);
    /**
     * This is a single link, not a list, so each work-order record points to at most one detail
     * object.
     */
    public WorkOrderDetailRealm realmGet$detail();
    public void realmSet$detail(WorkOrderDetailRealm value);
}
