/*
 * Plain data holder for one work estimation: ids, remarks, contractor agency details, the previous
 * estimation status, a submitted flag, the device IMEI and a list of image items, all reached
 * through matching getters and setters. It carries no JSON annotations, so any mapping goes by the
 * field names as written.
 */
package com.quanobex.model;

import com.quanobex.model.realm.proposed.WorkEstimationImagesItem;

import java.util.List;

public class EstimationResponse{

	private String contractorAgencyDetails;
	private String remarks;
	private String previousWorkEstimationStatus;
	private String iMEI;
	/**
	 * The setter stores the given list reference itself, so later changes to that list show
	 * through this object.
	 */
	private List<WorkEstimationImagesItem> workEstimationImages;
	private int workEstimationId;
	private int proposedWorkId;
	private boolean submitted;

	public void setSubmitted(boolean submitted) {
		this.submitted = submitted;
	}

	public boolean isSubmitted() {
		return submitted;
	}

	public void setContractorAgencyDetails(String contractorAgencyDetails) {
		this.contractorAgencyDetails = contractorAgencyDetails;
	}

	public String getContractorAgencyDetails() {
		return contractorAgencyDetails;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setPreviousWorkEstimationStatus(String previousWorkEstimationStatus) {
		this.previousWorkEstimationStatus = previousWorkEstimationStatus;
	}

	public String getPreviousWorkEstimationStatus() {
		return previousWorkEstimationStatus;
	}

	public void setWorkEstimationId(int workEstimationId) {
		this.workEstimationId = workEstimationId;
	}

	public int getWorkEstimationId() {
		return workEstimationId;
	}

	public void setIMEI(String iMEI) {
		this.iMEI = iMEI;
	}

	public String getIMEI() {
		return iMEI;
	}

	public void setWorkEstimationImages(List<WorkEstimationImagesItem> workEstimationImages) {
		this.workEstimationImages = workEstimationImages;
	}

	public List<WorkEstimationImagesItem> getWorkEstimationImages() {
		return workEstimationImages;
	}

	public void setProposedWorkId(int proposedWorkId) {
		this.proposedWorkId = proposedWorkId;
	}

	public int getProposedWorkId() {
		return proposedWorkId;
	}

	/**
	 * Every value is quoted, the numbers, the flag and the list included; the list prints through
	 * its own toString and a null field prints as null, e.g. remarks = 'null'.
	 */
	@Override
	public String toString(){
		return
				"EstimationResponse{" +
						"submitted = '" + submitted + '\'' + 
						",contractorAgencyDetails = '" + contractorAgencyDetails + '\'' + 
						",remarks = '" + remarks + '\'' + 
						",previousWorkEstimationStatus = '" + previousWorkEstimationStatus + '\'' + 
						",workEstimationId = '" + workEstimationId + '\'' + 
						",iMEI = '" + iMEI + '\'' + 
						",workEstimationImages = '" + workEstimationImages + '\'' + 
						",proposedWorkId = '" + proposedWorkId + '\'' + 
						"}";
		}
}
