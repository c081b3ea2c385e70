// Stands in for Realm's generated proxy (io.realm), whose native core does not run on a desktop JVM.
package io.realm;

import android.util.JsonReader;

import com.quanobex.model.realm.proposed.WorkEstimationImagesItem;

import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/** The members of Realm's proxy for WorkEstimationImagesItem that the other generated proxies call. */
public class WorkEstimationImagesItemRealmProxy {

    /**
     * update chooses between create-or-update from JSON and plain create; both go to the Realm
     * instance's JSON methods.
     */
    public static WorkEstimationImagesItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        return update ? realm.createOrUpdateObjectFromJson(WorkEstimationImagesItem.class, json) : realm.createObjectFromJson(WorkEstimationImagesItem.class, json);
    }

    /**
     * Returns null without reading anything from the reader.
     */
    public static WorkEstimationImagesItem createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return null;
    }

    /**
     * The cache map is not consulted. With update true the object is copied in or overwrites its
     * stored row; otherwise it is copied in as new.
     */
    public static WorkEstimationImagesItem copyOrUpdate(Realm realm, WorkEstimationImagesItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    /**
     * Copies the object in and returns 0 rather than a row index; the cache map is not filled.
     */
    public static long insert(Realm realm, WorkEstimationImagesItem object, Map<RealmModel, Long> cache) {
        realm.copyToRealm(object);
        return 0;
    }

    /**
     * Also returns 0 whatever row was written, and leaves the cache map untouched.
     */
    public static long insertOrUpdate(Realm realm, WorkEstimationImagesItem object, Map<RealmModel, Long> cache) {
        realm.insertOrUpdate(object);
        return 0;
    }

    /**
     * Returns the same object rather than a copy, so the depths and cache are ignored and changes
     * to the result reach the given object.
     */
    public static WorkEstimationImagesItem createDetachedCopy(WorkEstimationImagesItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return realmObject;
    }
}
