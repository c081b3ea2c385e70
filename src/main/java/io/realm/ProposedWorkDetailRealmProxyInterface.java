/*
 * Declares the accessors for a flat proposed-work detail record that links to no other objects.
 * Every field is a String except the int WorkId.
 */
package io.realm;

public interface ProposedWorkDetailRealmProxyInterface {
    public String realmGet$District();
    public void realmSet$District(String value);
    public String realmGet$IAName();
    public void realmSet$IAName(String value);
    public String realmGet$Plan();
    public void realmSet$Plan(String value);
    public String realmGet$Scheme();
    public void realmSet$Scheme(String value);
    public String realmGet$Taluka();
    public void realmSet$Taluka(String value);
    public String realmGet$Village();
    public void realmSet$Village(String value);
    public String realmGet$Ward();
    public void realmSet$Ward(String value);
    /**
     * WorkCode is text while WorkId is int, so the two identifiers need different comparisons.
     */
    public String realmGet$WorkCode();
    public void realmSet$WorkCode(String value);
    public int realmGet$WorkId();
    public void realmSet$WorkId(int value);
    /**
     * WorkTitleLong and Work_Title are two separate text fields, and setting one leaves the other
     * as it was.
     */
    public String realmGet$WorkTitleLong();
    public void realmSet$WorkTitleLong(String value);
    public String realmGet$Work_Title();
    public void realmSet$Work_Title(String value);
}
