/*
 * Callbacks through which a caller receives parsed JSON, a work list, or an error message.
 */
package com.cyvador;

import com.quanobex.model.ProposedWork;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ResponseListener {
    void onSuccess(JSONObject object);
    void onError(String str);
    void onSuccess(ArrayList<ProposedWork> proposedWorksArrayList, String msg);
}
