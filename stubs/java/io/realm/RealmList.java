// Stands in for Realm (io.realm), whose native core does not run on a desktop JVM.
package io.realm;

import io.realm.internal.OsList;

import java.util.ArrayList;

/**
 * A list field of a model. Lists of stored objects are managed: deleteAllFromRealm removes their
 * elements from Realm.
 */
public class RealmList<E> extends ArrayList<E> {

    private final boolean managed;

    public RealmList() {
        this(false);
    }

    RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this(true);
    }

    RealmList(boolean managed) {
        this.managed = managed;
    }

    public boolean isManaged() {
        return managed;
    }

    public boolean deleteAllFromRealm() {
        if (!managed) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        if (isEmpty()) {
            return false;
        }
        for (Object element : new ArrayList<>(this)) {
            Realm.delete((RealmModel) element);
        }
        clear();
        return true;
    }
}
