/*
 * Converts a ProposedWorkDetail into a Gson JsonObject of ten display-labelled properties with no
 * branching and no shared state, so the output depends only on src.
 */
package com.quanobex.model.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.quanobex.model.realm.proposed.ProposedWorkDetail;

import java.lang.reflect.Type;

public class ProposedWorkSerializer implements JsonSerializer<ProposedWorkDetail> {

    @Override
    public JsonElement serialize(ProposedWorkDetail src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();

        // Keys appear in the JSON in this insertion order; unlike ListWorkSerializer, District,
        // IAName and Ward are included, while Latitude, Longitude and Status are not.
        jsonObject.addProperty("Work Id",src.getWorkId());
        jsonObject.addProperty("Work Code",src.getWorkCode());
        jsonObject.addProperty("Work Title",src.getWork_Title());
        jsonObject.addProperty("District",src.getDistrict());
        jsonObject.addProperty("Taluka",src.getTaluka());
        jsonObject.addProperty("Village",src.getVillage());
        jsonObject.addProperty("Plan",src.getPlan());
        jsonObject.addProperty("Scheme",src.getScheme());
        jsonObject.addProperty("IAName",src.getIAName());
        jsonObject.addProperty("Ward",src.getWard());

        return jsonObject;
    }
}
