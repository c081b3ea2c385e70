package com.cyvador;

/**
 * One row of DatabaseHandler's offline work table: the row id, a work id, the saved detail text
 * and its image list.
 */
public class SetupWorkOffline {

    private int id;
    private int workId;
    private String workOffline;
    private String workOfflineImage;

    public SetupWorkOffline() {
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

    public String getWorkOfflineImage() {
        return workOfflineImage;
    }

    public void setWorkOfflineImage(String workOfflineImage) {
        this.workOfflineImage = workOfflineImage;
    }
}
