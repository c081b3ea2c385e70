/*
 * Converts a WorkOrderDetailRealm into a Gson JsonObject of seventeen display-labelled properties
 * in a fixed order, without reading Constants.currenttab or writing any shared state.
 */
package com.quanobex.model.serializer;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.quanobex.model.realm.workorder.WorkOrderDetailRealm;

import java.lang.reflect.Type;

public class WorkOrderSerializer implements JsonSerializer<WorkOrderDetailRealm> {

    @Override
    public JsonElement serialize(WorkOrderDetailRealm src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("Work Id",src.getWorkId());
        jsonObject.addProperty("Work Code",src.getWork_Code());
        jsonObject.addProperty("Work Title",src.getWork_Title());
        jsonObject.addProperty("District",src.getDistrict());
        jsonObject.addProperty("Taluka",src.getTaluka());
        jsonObject.addProperty("Village",src.getVillage());
        jsonObject.addProperty("Status",src.getStatus());
        jsonObject.addProperty("Plan",src.getPlan());
        jsonObject.addProperty("Scheme",src.getScheme());
        jsonObject.addProperty("Status Remark",src.getStatus_remark());
        jsonObject.addProperty("Work Nature",src.getWork_Nature());
        // TextUtils.isEmpty covers both null and "", so absent coordinates are written as "NA",
        // the same substitution ListWorkSerializer makes.
        jsonObject.addProperty("Latitude", (TextUtils.isEmpty(src.getLatitude()) ? "NA" : src.getLatitude()));
        jsonObject.addProperty("Longitude",(TextUtils.isEmpty(src.getLongitude()) ? "NA" : src.getLongitude()));
        // These labels differ from ListWorkSerializer for the same getters: "AA Amount" rather
        // than "AA Cost", "Approval Date" rather than "AA Date", and "RemarkOnSite" and
        // "DateOfSitePhoto" without spaces, so code reading both outputs cannot share key names.
        jsonObject.addProperty("AA Amount", src.getAA_Amount());
        jsonObject.addProperty("Approval Date", src.getAdminApprovalDate());
        jsonObject.addProperty("RemarkOnSite", src.getRemarkOnSite());
        jsonObject.addProperty("DateOfSitePhoto", src.getDateOfSitePhoto());

        return jsonObject;
    }
}
