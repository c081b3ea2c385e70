/*
 * Full record of one proposed work: location, plan and scheme, an administrative amount and date,
 * creator, status, start and end dates, contract details, images, remarks and coordinates, all
 * kept as strings beside an int id. It is filled either through the 21-argument constructor or
 * through the setters, printed with toString and checked against another record with compareTo,
 * which returns 1 for a match and 0 otherwise.
 */
package com.quanobex.model;

public class ProposedWork implements Comparable<ProposedWork> {

    /**
     * workId is the only numeric field; a record from the empty constructor has id 0 until
     * setWorkId is called.
     */
    private int workId;
    private String workTitleDetail;
    private String workTitle;
    private String district;
    private String taluka;
    private String village;
    private String plan;
    private String scheme;
    private String ward;
    private String iaName;
    /**
     * aaAmount and aaDate stay raw strings, with no parsing or format check here.
     */
    private String aaAmount;
    private String aaDate;
    private String createdBy;
    private String workStatus;
    private String startDate;
    private String endDate;
    private String contractDetails;
    /**
     * images is a single string; nothing here splits it.
     */
    private String images;
    private String remarks;
    /**
     * latitude and longitude are strings too, so any numeric use must parse them first.
     */
    private String latitude;
    private String longitude;

    /**
     * Leaves every string null, so compareTo throws NullPointerException if such a record is
     * passed in as the argument.
     */
    public ProposedWork() {

    }

    /**
     * Arguments are assigned in the listed order; since twenty of them are strings, swapping two
     * still compiles and stores values in the wrong fields.
     */
    public ProposedWork(int workId, String workTitleDetail, String workTitle, String district,
                        String taluka, String village, String plan, String scheme, String ward,
                        String iaName, String aaAmount, String aaDate, String createdBy, String workStatus,
                        String startDate, String endDate, String contractDetails, String images, String remarks,
                        String latitude, String longitude) {
        this.workId = workId;
        this.workTitleDetail = workTitleDetail;
        this.workTitle = workTitle;
        this.district = district;
        this.taluka = taluka;
        this.village = village;
        this.plan = plan;
        this.scheme = scheme;
        this.ward = ward;
        this.iaName = iaName;
        this.aaAmount = aaAmount;
        this.aaDate = aaDate;
        this.createdBy = createdBy;
        this.workStatus = workStatus;
        this.startDate = startDate;
        this.endDate = endDate;
        this.contractDetails = contractDetails;
        this.images = images;
        this.remarks = remarks;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * workTitleDetail and workTitle are separate fields with separate accessors, and both take
     * part in compareTo.
     */
    public String getWorkTitleDetail() {
        return workTitleDetail;
    }

    public void setWorkTitleDetail(String workTitleDetail) {
        this.workTitleDetail = workTitleDetail;
    }

    public String getWorkTitle() {
        return workTitle;
    }

    public void setWorkTitle(String workTitle) {
        this.workTitle = workTitle;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTaluka() {
        return taluka;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getWard() {
        return ward;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    public String getIaName() {
        return iaName;
    }

    public void setIaName(String iaName) {
        this.iaName = iaName;
    }

    public String getAaAmount() {
        return aaAmount;
    }

    public void setAaAmount(String aaAmount) {
        this.aaAmount = aaAmount;
    }

    public String getAaDate() {
        return aaDate;
    }

    public void setAaDate(String aaDate) {
        this.aaDate = aaDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getContractDetails() {
        return contractDetails;
    }

    public void setContractDetails(String contractDetails) {
        this.contractDetails = contractDetails;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Output labels the id as wordId and leaves out district, plan and scheme, so two records that
     * differ only there print alike.
     */
    @Override
    public String toString() {
        return "ProposedWork{" +
                "wordId='" + workId + '\'' +
                ", workTitleDetail='" + workTitleDetail + '\'' +
                ", workTitle='" + workTitle + '\'' +
                ", taluka='" + taluka + '\'' +
                ", village='" + village + '\'' +
                ", ward='" + ward + '\'' +
                ", iaName='" + iaName + '\'' +
                ", aaAmount='" + aaAmount + '\'' +
                ", aaDate='" + aaDate + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", workStatus='" + workStatus + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", contractDetails='" + contractDetails + '\'' +
                ", images='" + images + '\'' +
                ", remarks='" + remarks + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                '}';
    }

    /**
     * Compares the id, both titles, district, village, plan, scheme, IA name and ward; taluka,
     * amount, dates, status, images, remarks and coordinates never affect the result. For example,
     * two records equal in those nine fields but with different workStatus still return 1.
     */
    @Override
    public int compareTo(ProposedWork comparedWork) {
        // The compared record's string fields must be non-null because equals is called on them,
        // but the chain stops at the first mismatch, so a null further along is not reached once
        // an earlier field differs.
        if ((comparedWork.getWorkId() == this.workId)
                && (comparedWork.getWorkTitleDetail().equals(this.workTitleDetail))
                && (comparedWork.getWorkTitle().equals(this.workTitle))
                && (comparedWork.getDistrict().equals(this.district))
                && (comparedWork.getVillage().equals(this.village))
                && (comparedWork.getPlan().equals(this.plan))
                && (comparedWork.getScheme().equals(this.scheme))
                && (comparedWork.getIaName().equals(this.iaName))
                && (comparedWork.getWard().equals(this.ward))) {
            return 1;
        } else {
            return 0;
        }
    }

}
