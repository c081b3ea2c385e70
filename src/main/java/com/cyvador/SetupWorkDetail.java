package com.cyvador;

/**
 * One row of DatabaseHandler's work detail table: a work id and its detail text.
 */
public class SetupWorkDetail {

    private int workId;
    private String workDetail;

    public SetupWorkDetail() {
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public String getWorkDetail() {
        return workDetail;
    }

    public void setWorkDetail(String workDetail) {
        this.workDetail = workDetail;
    }
}
