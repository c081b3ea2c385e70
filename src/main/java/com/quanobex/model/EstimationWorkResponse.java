/*
 * Gson-mapped form of a server work estimation record, binding capitalised JSON keys such as
 * WorkEstimationId and Submitted to these fields through SerializedName, with the images as a
 * nested list of WorkEstimationImage.
 */
package com.quanobex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EstimationWorkResponse {

	/**
	 * Parsing goes by the annotation string, not the field name; a changed string stops that key
	 * from filling the field.
	 */
	@SerializedName("Remarks")
	private String remarks;

	@SerializedName("PreviousWorkEstimationStatus")
	private String previousWorkEstimationStatus;

	@SerializedName("IMEI")
	private String iMEI;

	@SerializedName("WorkEstimationImages")
	private List<WorkEstimationImage> workEstimationImages;

	/**
	 * A key absent from the JSON leaves the default: 0 for the ids, false for submitted and null
	 * for the strings and the list.
	 */
	@SerializedName("WorkEstimationId")
	private int workEstimationId;

	@SerializedName("ProposedWorkId")
	private int proposedWorkId;

	@SerializedName("Submitted")
	private boolean submitted;

	public void setSubmitted(boolean submitted) {
		this.submitted = submitted;
	}

	public boolean isSubmitted() {
		return submitted;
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

	public void setWorkEstimationImages(List<WorkEstimationImage> workEstimationImages) {
		this.workEstimationImages = workEstimationImages;
	}

	public List<WorkEstimationImage> getWorkEstimationImages() {
		return workEstimationImages;
	}

	public void setProposedWorkId(int proposedWorkId) {
		this.proposedWorkId = proposedWorkId;
	}

	public int getProposedWorkId() {
		return proposedWorkId;
	}

	/**
	 * Every value is wrapped in single quotes, and the image list prints through its own toString.
	 */
	@Override
	public String toString(){
		return
				"EstimationWorkResponse{" +
						"submitted = '" + submitted + '\'' + 
						",remarks = '" + remarks + '\'' + 
						",previousWorkEstimationStatus = '" + previousWorkEstimationStatus + '\'' + 
						",workEstimationId = '" + workEstimationId + '\'' + 
						",iMEI = '" + iMEI + '\'' + 
						",workEstimationImages = '" + workEstimationImages + '\'' + 
						",proposedWorkId = '" + proposedWorkId + '\'' + 
						"}";
		}
}
