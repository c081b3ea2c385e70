// Stands in for Realm (io.realm), whose native core does not run on a desktop JVM.
package io.realm;

/**
 * Base of the models. An object is managed once Realm stores it (objects handed out by queries and
 * JSON imports); deleting it removes it from its table and makes it invalid.
 */
public abstract class RealmObject implements RealmModel {

    transient boolean managed;
    transient boolean deleted;

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!isManaged(object)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        Realm.delete(object);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return !(object instanceof RealmObject) || !((RealmObject) object).deleted;
    }

    public boolean isManaged() {
        return isManaged(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).managed;
    }
}
