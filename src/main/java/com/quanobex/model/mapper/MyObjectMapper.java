/*
 * Flattens a JSON work record into a new JSONObject whose values are all strings, drops nested
 * sections, adds a combined search string next to WorkTitle, and stamps on the stored userName
 * preference. The three mapping methods run the same loop over the input's keys. They differ only
 * in which keys they skip and in the labels used in the search text. A JSONException is caught and
 * printed, so the caller still gets whatever was built up to that point.
 */
package com.quanobex.model.mapper;

import android.content.Context;

import com.cyvador.ReturningClass;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * object mapper for handling data to fit a model class
 * */
public class MyObjectMapper {
    /**
     * Used only to read the userName preference, once per mapping call.
     */
    private Context context;

    public MyObjectMapper(Context context) {
        this.context = context;
    }

    /**
     * Copies every key except WorkInspection, turning each value into a string with optString.
     * After the loop it puts userName, which overwrites any userName key taken from the input. A
     * null argument throws NullPointerException at keys(), and that exception is not caught.
     */
    public JSONObject mapListWork(JSONObject openingDate) {

        System.out.println("Entered object mapper");
        JSONObject obj = new JSONObject();
        JSONObject object = openingDate;

        Iterator<String> keys;
        String key;
        try {
            System.out.println("Entered List Work");
            keys = object.keys();

            while (keys.hasNext()) {
                key = keys.next();
                // Skipped keys are left out entirely rather than kept as empty strings.
                if (!key.equals("WorkInspection")){
                    obj.put(key, object.optString(key));
                    if (key.equals("WorkTitle")) {
                        // Status and PlanType are read straight from the input, so the text is
                        // complete whatever order the keys come in. Example: WorkTitle "Road",
                        // Status "Open" and PlanType "A" give "Roadstatus: Open, Plan: A". A
                        // missing key adds an empty string.
                        obj.put("WorkTitleSearch",object.optString(key) + "status: " + object.optString("Status") + ", Plan: " + object.optString("PlanType"));
                    }

                }

            }

            //user name
            obj.put("userName", ReturningClass.getMyStringPref(context, "userName"));


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }


    /**
     * Same loop as mapListWork, but it skips Details and ProposedWorkEstimation, leaving those
     * nested parts for other code to handle.
     */
    public JSONObject mapProposedWork(JSONObject openingDate) {

        JSONObject obj = new JSONObject();
        JSONObject object = openingDate;

        Iterator<String> keys;
        String key;
        try {
            System.out.println("Entered Map propsed work");
            keys = object.keys();

            while (keys.hasNext()) {
                key = keys.next();
                if (!key.equals("Details") && !key.equals("ProposedWorkEstimation")) {
                    obj.put(key, object.optString(key));

                    if (key.equals("WorkTitle")) {

                        // Uses the input key DispalyStatus, spelled as written, and the labels
                        // "Status : " and ", PlanType : ". For example "Road", "Open" and "A" give
                        // "RoadStatus : Open, PlanType : A".
                        obj.put("WorkTitleSearch", object.optString(key) + "Status : " + object.optString("DispalyStatus") + ", PlanType : " + object.optString("PlanType"));
                    }
                }
            }


            //user name
            obj.put("userName", ReturningClass.getMyStringPref(context, "userName"));


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;


    }



    /**
     * Skips both Details and WorkInspection, and builds its search text with the same labels as
     * mapListWork.
     */
    public JSONObject mapWorkOrder(JSONObject openingDate) {

        JSONObject obj = new JSONObject();
        JSONObject object = openingDate;

        Iterator<String> keys;
        String key;
        try {
            System.out.println("Entered Map Work Order");
            keys = object.keys();

            while (keys.hasNext()) {
                key = keys.next();
                if (!(key.equals("Details") || key.equals("WorkInspection"))) {
                    obj.put(key, object.optString(key));

                    if (key.equals("WorkTitle")) {

                        obj.put("WorkTitleSearch",object.optString(key) + "status: " + object.optString("Status") + ", Plan: " + object.optString("PlanType"));
                    }
                }
            }

            //user name
            obj.put("userName", ReturningClass.getMyStringPref(context, "userName"));


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

}
