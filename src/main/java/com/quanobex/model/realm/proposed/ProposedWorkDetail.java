/*
 * Stores in Realm the descriptive fields of one proposed work, such as scheme, title, place names,
 * plan and code, keyed by WorkId. ProposedWorkDetailRealm and Details both link to it. It has only
 * accessors, and every field except WorkId is a nullable String.
 */
package com.quanobex.model.realm.proposed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProposedWorkDetail extends RealmObject {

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

    public String getWard() {
        return Ward;
    }

    public void setWard(String ward) {
        Ward = ward;
    }

    public String getIAName() {
        return IAName;
    }

    public void setIAName(String IAName) {
        this.IAName = IAName;
    }

    /**
     * Returns 0 when no id was ever set, since an int field defaults to zero.
     */
    public int getWorkId() {
        return WorkId;
    }

    public void setWorkId(int workId) {
        this.WorkId = workId;
    }

    public String getTaluka() {
        return Taluka;
    }

    public void setTaluka(String taluka) {
        Taluka = taluka;
    }

    public String getPlan() {
        return Plan;
    }

    public void setPlan(String plan) {
        Plan = plan;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getWorkTitleLong() {
        return WorkTitleLong;
    }

    public void setWorkTitleLong(String workTitleLong) {
        WorkTitleLong = workTitleLong;
    }

    public String getWorkCode() {
        return WorkCode;
    }

    public void setWorkCode(String workCode) {
        WorkCode = workCode;
    }

    /**
     * Field names start with a capital letter, and the accessors read and write them directly.
     */
    private String Scheme;

    private String Work_Title;

    private String Village;

    private String Ward;

    private String IAName;

    /**
     * Realm allows only one stored object per WorkId value. Objects left at the default 0
     * therefore share the same key.
     */
    @PrimaryKey
    private int WorkId;

    private String Taluka;

    private String Plan;

    private String District;

    private String WorkTitleLong;

    private String WorkCode;
}
