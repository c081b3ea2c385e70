/*
 * A plain holder with no checks. The no-argument constructor leaves workId at 0 and both strings
 * null until the setters fill them.
 */
package com.cyvador;

/**
 * One row of DatabaseHandler's work update table: a work id, its update text and its image list.
 */
public class SetupWorkUpdate {

    private int workId;
    private String workUpdate;
    private String workUpdateImage;

    public SetupWorkUpdate() {
    }

    /**
     * Sets all three fields at once; the strings are stored as given, null included.
     */
    public SetupWorkUpdate(int workId, String workUpdate, String workUpdateImage) {
        this.workId = workId;
        this.workUpdate = workUpdate;
        this.workUpdateImage = workUpdateImage;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public String getWorkUpdate() {
        return workUpdate;
    }

    public void setWorkUpdate(String workUpdate) {
        this.workUpdate = workUpdate;
    }

    public String getWorkUpdateImage() {
        return workUpdateImage;
    }

    public void setWorkUpdateImage(String workUpdateImage) {
        this.workUpdateImage = workUpdateImage;
    }
}
