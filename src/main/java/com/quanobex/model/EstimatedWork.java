/*
 * Holds one inspection entry for a work: its ids, an image path string, a remark and a device
 * IMEI, with compareTo used as a field match test rather than an ordering.
 */
package com.quanobex.model;

public class EstimatedWork implements Comparable<EstimatedWork> {

    int workId, workInspectionId;
    String imagepaths, remark, imei;


    public EstimatedWork() {
    }


    /**
     * Returns 1 only when workInspectionId, imagepaths and remark all match, else 0; workId and
     * imei never affect the result. The compared object's imagepaths and remark must be non-null,
     * or equals throws NullPointerException.
     */
    @Override
    public int compareTo(EstimatedWork comparedWork) {

        workId = workId;
        workInspectionId = workInspectionId;
        imagepaths = imagepaths;
        remark = remark;

        if ((comparedWork.getWorkInspectionId() == this.workInspectionId)
                && (comparedWork.getImagepaths().equals(this.imagepaths))
                && (comparedWork.getRemark().equals(this.remark))) {
            return 1;
        } else {
            return 0;
        }
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getWorkInspectionId() {
        return workInspectionId;
    }

    public void setWorkInspectionId(int workInspectionId) {
        this.workInspectionId = workInspectionId;
    }

    public String getImagepaths() {
        return imagepaths;
    }

    public void setImagepaths(String imagepaths) {
        this.imagepaths = imagepaths;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
