package com.cyvador;

/**
 * One row of DatabaseHandler's list of works: the work's id and its fields joined by ";,,;",
 * the status last.
 */
public class SetupListWork implements Comparable<SetupListWork> {
    private int workId;
    private String workListItem;

    public SetupListWork() {
    }

    public SetupListWork(int workId, String workListItem) {
        this.workId = workId;
        this.workListItem = workListItem;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public String getWorkListItem() {
        return workListItem;
    }

    public void setWorkListItem(String workListItem) {
        this.workListItem = workListItem;
    }

    /**
     * 1 when both rows are the same work, as DatabaseHandler.checkListWorkItem reads it.
     */
    @Override
    public int compareTo(SetupListWork other) {
        return workId == other.workId ? 1 : 0;
    }
}
