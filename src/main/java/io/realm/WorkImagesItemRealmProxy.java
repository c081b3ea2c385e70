// Stands in for Realm's generated proxy (io.realm), whose native core does not run on a desktop JVM.
package io.realm;

import android.util.JsonReader;

import com.quanobex.model.realm.work.WorkImagesItem;

import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/** The members of Realm's proxy for WorkImagesItem that the other generated proxies call. */
public class WorkImagesItemRealmProxy {

    public static WorkImagesItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        return update ? realm.createOrUpdateObjectFromJson(WorkImagesItem.class, json) : realm.createObjectFromJson(WorkImagesItem.class, json);
    }

    public static WorkImagesItem createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return null;
    }

    public static WorkImagesItem copyOrUpdate(Realm realm, WorkImagesItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static long insert(Realm realm, WorkImagesItem object, Map<RealmModel, Long> cache) {
        realm.copyToRealm(object);
        return 0;
    }

    public static long insertOrUpdate(Realm realm, WorkImagesItem object, Map<RealmModel, Long> cache) {
        realm.insertOrUpdate(object);
        return 0;
    }

    public static WorkImagesItem createDetachedCopy(WorkImagesItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return realmObject;
    }
}
