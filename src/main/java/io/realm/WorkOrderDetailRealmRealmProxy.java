// Stands in for Realm's generated proxy (io.realm), whose native core does not run on a desktop JVM.
package io.realm;

import android.util.JsonReader;

import com.quanobex.model.realm.workorder.WorkOrderDetailRealm;

import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/**
 * What Realm hands out for a WorkOrderDetailRealm (the app looks this class up by name and registers a Gson
 * serializer on it); the static members are the ones the generated proxies call.
 */
public class WorkOrderDetailRealmRealmProxy extends WorkOrderDetailRealm {

    public WorkOrderDetailRealmRealmProxy() {
    }

    public static WorkOrderDetailRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        return update ? realm.createOrUpdateObjectFromJson(WorkOrderDetailRealm.class, json) : realm.createObjectFromJson(WorkOrderDetailRealm.class, json);
    }

    public static WorkOrderDetailRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return null;
    }

    public static WorkOrderDetailRealm copyOrUpdate(Realm realm, WorkOrderDetailRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static long insert(Realm realm, WorkOrderDetailRealm object, Map<RealmModel, Long> cache) {
        realm.copyToRealm(object);
        return 0;
    }

    public static long insertOrUpdate(Realm realm, WorkOrderDetailRealm object, Map<RealmModel, Long> cache) {
        realm.insertOrUpdate(object);
        return 0;
    }

    public static WorkOrderDetailRealm createDetachedCopy(WorkOrderDetailRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return realmObject;
    }
}
