// Stands in for Realm (io.realm), whose native core does not run on a desktop JVM.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Conditions on the fields of one model class, all of which must hold. */
public class RealmQuery<E extends RealmModel> {

    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        // The field's type is not checked against the value here, so a mismatch matches nothing,
        // whereas Realm throws IllegalArgumentException.
        conditions.add(new Object[]{Realm.field(Realm.tableClass(clazz), fieldName), "equalTo", value, casing});
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        conditions.add(new Object[]{Realm.field(Realm.tableClass(clazz), fieldName), "equalTo", value, Case.SENSITIVE});
        return this;
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        conditions.add(new Object[]{Realm.field(Realm.tableClass(clazz), fieldName), "contains", value, casing});
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    List<E> evaluate() {
        List<E> found = new ArrayList<>();
        for (RealmModel object : Realm.objects(clazz)) {
            if (matches(object)) {
                found.add(clazz.cast(object));
            }
        }
        return found;
    }

    private boolean matches(RealmModel object) {
        try {
            for (Object[] condition : conditions) {
                Object value = ((Field) condition[0]).get(object);
                Object wanted = condition[2];
                boolean insensitive = condition[3] == Case.INSENSITIVE;
                if (value instanceof String && wanted instanceof String && insensitive) {
                    // Lower-cases every Unicode letter here, whereas Realm's case-insensitive
                    // matching covers only the Latin character sets.
                    value = ((String) value).toLowerCase(Locale.ROOT);
                    wanted = ((String) wanted).toLowerCase(Locale.ROOT);
                }
                if ("contains".equals(condition[1])) {
                    if (!(value instanceof String) || wanted == null || !((String) value).contains((String) wanted)) {
                        return false;
                    }
                } else if (!same(value, wanted)) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Equality of stored values; numbers compare by value whatever their boxed type. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }
}
