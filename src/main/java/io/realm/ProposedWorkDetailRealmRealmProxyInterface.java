/*
 * Declares the accessors for a proposed-work list record. It links to one ProposedWorkDetail
 * through detail and one ProposedWorkEstimation through workEstimation. It also holds a userName
 * and a search title on the record itself.
 */
package io.realm;

import com.quanobex.model.realm.proposed.ProposedWorkDetail;
import com.quanobex.model.realm.proposed.ProposedWorkEstimation;

public interface ProposedWorkDetailRealmRealmProxyInterface {
    /**
     * This submission marker is a String, not a boolean, unlike the boolean Submitted on
     * ProposedWorkEstimation.
     */
    public String realmGet$IsEstimationDetailsSubmitedbyIA();
    public void realmSet$IsEstimationDetailsSubmitedbyIA(String value);
    public int realmGet$WorkId();
    public void realmSet$WorkId(int value);
    public String realmGet$WorkTitle();
    public void realmSet$WorkTitle(String value);
    public String realmGet$WorkTitleSearch();
    public void realmSet$WorkTitleSearch(String value);
    public ProposedWorkDetail realmGet$detail();
    public void realmSet$detail(ProposedWorkDetail value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public ProposedWorkEstimation realmGet$workEstimation();
    public void realmSet$workEstimation(ProposedWorkEstimation value);
}
