package com.cyvador;

/**
 * One row of DatabaseHandler's offline proposed work table: the estimation row id, a work id and
 * the saved detail text.
 */
public class SetupPworkOffline {

    private int id;
    private int workId;
    private String workOffline;

    public SetupPworkOffline() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public String getWorkOffline() {
        return workOffline;
    }

    public void setWorkOffline(String workOffline) {
        this.workOffline = workOffline;
    }
}
