// Stands in for Realm's generated proxy (io.realm), whose native core does not run on a desktop JVM.
package io.realm;

import android.util.JsonReader;

import com.quanobex.model.realm.proposed.Details;

import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/** The members of Realm's proxy for Details that the other generated proxies call. */
public class DetailsRealmProxy {

    public static Details createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        return update ? realm.createOrUpdateObjectFromJson(Details.class, json) : realm.createObjectFromJson(Details.class, json);
    }

    public static Details createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return null;
    }

    public static Details copyOrUpdate(Realm realm, Details object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static long insert(Realm realm, Details object, Map<RealmModel, Long> cache) {
        realm.copyToRealm(object);
        return 0;
    }

    public static long insertOrUpdate(Realm realm, Details object, Map<RealmModel, Long> cache) {
        realm.insertOrUpdate(object);
        return 0;
    }

    public static Details createDetachedCopy(Details realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return realmObject;
    }
}
