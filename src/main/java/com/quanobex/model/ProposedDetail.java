/*
 * Holds the location and scheme details of one proposed work: title, district, taluka, village,
 * plan, scheme, IAName and ward, plus a separate WorkDetail string. toString flattens the fields
 * into one delimited line, and compareTo acts as an all-fields match test.
 */
package com.quanobex.model;

public class ProposedDetail implements Comparable<ProposedDetail> {

    private int WorkId;
    private String Work_Title, District, Taluka, Village, Plan, Scheme, IAName, Ward;
    /**
     * WorkDetail is set only through its setter; the nine-argument constructor, toString and
     * compareTo never touch it.
     */
    private String WorkDetail;

    public ProposedDetail(int workId, String work_Title, String district, String taluka, String village, String plan, String scheme, String IAName, String ward) {
        WorkId = workId;
        Work_Title = work_Title;
        District = district;
        Taluka = taluka;
        Village = village;
        Plan = plan;
        Scheme = scheme;
        this.IAName = IAName;
        Ward = ward;
    }

    /**
     * Leaves WorkId at 0 and every string null until the setters fill them.
     */
    public ProposedDetail() {
    }

    public String getWorkDetail() {
        return WorkDetail;
    }

    public void setWorkDetail(String workDetail) {
        WorkDetail = workDetail;
    }

    public int getWorkId() {
        return WorkId;
    }

    public void setWorkId(int workId) {
        WorkId = workId;
    }

    public String getWork_Title() {
        return Work_Title;
    }

    public void setWork_Title(String work_Title) {
        Work_Title = work_Title;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getTaluka() {
        return Taluka;
    }

    public void setTaluka(String taluka) {
        Taluka = taluka;
    }

    public String getVillage() {
        return Village;
    }

    public void setVillage(String village) {
        Village = village;
    }

    public String getPlan() {
        return Plan;
    }

    public void setPlan(String plan) {
        Plan = plan;
    }

    public String getScheme() {
        return Scheme;
    }

    public void setScheme(String scheme) {
        Scheme = scheme;
    }

    public String getIAName() {
        return IAName;
    }

    public void setIAName(String IAName) {
        this.IAName = IAName;
    }

    public String getWard() {
        return Ward;
    }

    public void setWard(String ward) {
        Ward = ward;
    }

    /**
     * Joins the fields with ';::;' separators, e.g. WorkId 5 and title Road give "WorkId=5;::;
     * Work_Title='Road';::; ...".
     */
    @Override
    public String toString() {
        return ("WorkId=" + WorkId
                + ";::; Work_Title='" + Work_Title + '\''
                + ";::; District='" + District + '\''
                + ";::; Taluka='" + Taluka + '\''
                + ";::; Village='" + Village + '\''
                + ";::; Plan='" + Plan + '\''
                + ";::; Scheme='" + Scheme + '\''
                + ";::; IAName='" + IAName + '\''
                + ";::; Ward='" + Ward);
    }

    /**
     * Returns 1 only when the id and all eight strings match, else 0. Every getter on the compared
     * object must return non-null, or equals throws NullPointerException; a null field on this
     * object just makes that test false.
     */
    @Override
    public int compareTo(ProposedDetail comparedWork) {
        if ((comparedWork.getWorkId() == this.WorkId)
                && (comparedWork.getWork_Title().equals(this.Work_Title))
                && (comparedWork.getDistrict().equals(this.District))
                && (comparedWork.getTaluka().equals(this.Taluka))
                && (comparedWork.getVillage().equals(this.Village))
                && (comparedWork.getPlan().equals(this.Plan))
                && (comparedWork.getScheme().equals(this.Scheme))
                && (comparedWork.getIAName().equals(this.IAName))
                && (comparedWork.getWard().equals(this.Ward))) {
            return 1;
        } else {
            return 0;
        }
    }
}
