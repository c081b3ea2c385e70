// Stands in for Realm (io.realm), whose native core does not run on a desktop JVM.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Live result of a query: it runs the query again whenever Realm has changed since the last read,
 * so a list kept by an adapter shows what later transactions wrote.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private List<E> rows;
    private long rowsVersion = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        long now = Realm.version;
        synchronized (this) {
            if (rows != null && rowsVersion == now) {
                return rows;
            }
        }
        List<E> fresh = query.evaluate();
        synchronized (this) {
            rows = fresh;
            rowsVersion = now;
        }
        return fresh;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }
}
