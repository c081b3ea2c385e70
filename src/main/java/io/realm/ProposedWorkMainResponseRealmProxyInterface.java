/*
 * Declares the accessors for a response record. It pairs an int workId and a workTitle with one
 * linked Details object and one linked ProposedWorkEstimation.
 */
package io.realm;

import com.quanobex.model.realm.proposed.Details;
import com.quanobex.model.realm.proposed.ProposedWorkEstimation;

public interface ProposedWorkMainResponseRealmProxyInterface {
    public Details realmGet$details();
    public void realmSet$details(Details value);
    /**
     * ProposedWorkDetailRealm links to this same ProposedWorkEstimation type, so both records
     * point at estimation objects of one shape.
     */
    public ProposedWorkEstimation realmGet$proposedWorkEstimation();
    public void realmSet$proposedWorkEstimation(ProposedWorkEstimation value);
    public int realmGet$workId();
    public void realmSet$workId(int value);
    public String realmGet$workTitle();
    public void realmSet$workTitle(String value);
}
