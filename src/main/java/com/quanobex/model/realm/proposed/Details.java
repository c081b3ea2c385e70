/*
 * Stores a response envelope in Realm: a status flag, a message, a links string and a linked
 * ProposedWorkDetail as the payload. It is a plain holder with no logic apart from toString.
 */
package com.quanobex.model.realm.proposed;

import io.realm.RealmObject;

public class Details extends RealmObject {

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setLinks(String links) {
        this.links = links;
    }

    public String getLinks() {
        return links;
    }

    public void setData(ProposedWorkDetail data) {
        this.data = data;
    }

    public ProposedWorkDetail getData() {
        return data;
    }

    @Override
    public String toString() {
        // The text starts with "WorkOrderDetailRealm{", not with this class's name, so log
        // searches must match that prefix.
        return
                "WorkOrderDetailRealm{" +
                        "status = '" + status + '\'' +
                        ",message = '" + message + '\'' +
                        ",links = '" + links + '\'' +
                        ",data = '" + data + '\'' +
                        "}";
    }

    private boolean status;

    private String message;

    private String links;

    /**
     * A link to a separately stored Realm object; it reads as null when no detail is attached.
     */
    private ProposedWorkDetail data;


}
