// Stands in for Realm (io.realm), whose native core does not run on a desktop JVM: objects live in memory, one table per model class.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The in-memory database: a list of objects per model class, upserted by the @PrimaryKey field.
 * Transactions are serialised by one lock; after each commit the registered adapters are told on
 * the main thread.
 */
public class Realm extends BaseRealm {

    static final ReentrantLock LOCK = new ReentrantLock();
    /** Bumped on every change, so live results know when to query again. */
    static volatile long version;
    private static final Map<Class<?>, List<RealmModel>> TABLES = new HashMap<>();
    private static final Map<Class<?>, Class<?>> INSTANCE_CLASSES = new HashMap<>();
    static final List<Runnable> COMMIT_LISTENERS = new CopyOnWriteArrayList<>();
    private static Realm defaultInstance;
    /** Instances handed out and not yet closed; the instance is closed when none is left. */
    private int openCount;

    private Realm() {
    }

    /** Starts with an empty store, as Realm does in a new data folder (each Robolectric test has one). */
    public static synchronized void init(Context context) {
        TABLES.clear();
        COMMIT_LISTENERS.clear();
        defaultInstance = new Realm();
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // One instance serves every thread here, whereas Realm keeps a separate reference-counted
        // instance for each thread.
        defaultInstance.openCount++;
        return defaultInstance;
    }

    public void close() {
        // Only lowers the count here: the stored data stays, and a close from another thread goes
        // through, whereas Realm throws IllegalStateException.
        openCount--;
    }

    public boolean isClosed() {
        return openCount <= 0;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public void beginTransaction() {
        // The reentrant lock lets the same thread begin again while a transaction is open, whereas
        // Realm throws IllegalStateException for a nested transaction.
        LOCK.lock();
    }

    public void commitTransaction() {
        version++;
        LOCK.unlock();
        for (Runnable listener : COMMIT_LISTENERS) {
            listener.run();
        }
    }

    /** Ends the transaction without telling listeners; changes already made are not undone. */
    public void cancelTransaction() {
        version++;
        LOCK.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /**
     * Runs the transaction at once on the calling thread; the callbacks come later through the
     * calling thread's looper (the main looper when it has none), as with Realm.
     */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    public void executeTransactionAsync(Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Handler handler = new Handler(looper);
        try {
            executeTransaction(transaction);
        } catch (final Throwable e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onError == null) {
                        throw new RealmException("Async transaction failed", e);
                    }
                    onError.onError(e);
                }
            });
            return;
        }
        if (onSuccess != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onSuccess.onSuccess();
                }
            });
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, String json) {
        return createObjectFromJson(clazz, toJsonObject(json));
    }

    public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, JSONObject json) {
        return clazz.cast(fromJson(clazz, json, false));
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
        return createOrUpdateObjectFromJson(clazz, toJsonObject(json));
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        return clazz.cast(fromJson(clazz, json, true));
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        try {
            createOrUpdateAllFromJson(clazz, new JSONArray(json));
        } catch (JSONException e) {
            throw new RealmException("Could not create JSON array from string", e);
        }
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, JSONArray json) {
        for (int i = 0; i < json.length(); i++) {
            try {
                fromJson(clazz, json.getJSONObject(i), true);
            } catch (JSONException e) {
                throw new RealmException("Could not map JSON", e);
            }
        }
    }

    public void insertOrUpdate(RealmModel object) {
        // Like every write in this stub, including the JSON imports and deletes, this runs without
        // an open write transaction, whereas Realm throws IllegalStateException outside one.
        copy(object, true);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        // A null object comes back as null here, whereas Realm throws IllegalArgumentException.
        @SuppressWarnings("unchecked") E managed = (E) copy(object, false);
        return managed;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        @SuppressWarnings("unchecked") E managed = (E) copy(object, true);
        return managed;
    }

    // Plain members named by the generated proxies.

    Table getTable(Class<? extends RealmModel> clazz) {
        return new Table();
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        // Always null here, whereas Realm creates the managed object.
        return null;
    }

    private static JSONObject toJsonObject(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new RealmException("Could not create JSON object from string", e);
        }
    }

    // ---- the store ----

    /** Snapshot of the objects of a table, in insertion order. */
    static List<RealmModel> objects(Class<?> clazz) {
        LOCK.lock();
        try {
            List<RealmModel> table = TABLES.get(tableClass(clazz));
            return table == null ? new ArrayList<RealmModel>() : new ArrayList<>(table);
        } finally {
            LOCK.unlock();
        }
    }

    /** The model class of an object: a plain proxy subclass is stored under its model. */
    static Class<?> tableClass(Class<?> clazz) {
        while (clazz.getSuperclass() != null && clazz.getSuperclass() != RealmObject.class
                && RealmModel.class.isAssignableFrom(clazz.getSuperclass())) {
            clazz = clazz.getSuperclass();
        }
        return clazz;
    }

    /** Persisted fields: declared in the model, not static, transient or @Ignore. */
    static List<Field> fields(Class<?> table) {
        List<Field> fields = new ArrayList<>();
        for (Field f : table.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isAnnotationPresent(Ignore.class)) {
                continue;
            }
            f.setAccessible(true);
            fields.add(f);
        }
        return fields;
    }

    static Field field(Class<?> table, String name) {
        for (Field f : fields(table)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + table.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> table) {
        for (Field f : fields(table)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    private static RealmModel find(Class<?> table, Field pk, Object key) throws IllegalAccessException {
        List<RealmModel> objects = TABLES.get(table);
        if (objects != null) {
            for (RealmModel o : objects) {
                if (RealmQuery.same(pk.get(o), key)) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The class handed out for a model: io.realm.<Model>RealmProxy when that is a plain subclass. */
    private static Class<?> instanceClass(Class<?> table) {
        Class<?> c = INSTANCE_CLASSES.get(table);
        if (c == null) {
            c = table;
            try {
                Class<?> proxy = Class.forName("io.realm." + table.getSimpleName() + "RealmProxy");
                if (table.isAssignableFrom(proxy) && !io.realm.internal.RealmObjectProxy.class.isAssignableFrom(proxy)) {
                    c = proxy;
                }
            } catch (ClassNotFoundException ignored) {
            }
            INSTANCE_CLASSES.put(table, c);
        }
        return c;
    }

    private static RealmModel newManaged(Class<?> table, Field pk, Object key) throws Exception {
        java.lang.reflect.Constructor<?> constructor = instanceClass(table).getDeclaredConstructor();
        constructor.setAccessible(true);
        RealmModel object = (RealmModel) constructor.newInstance();
        for (Field f : fields(table)) {
            if (f.getType() == RealmList.class) {
                f.set(object, new RealmList<>(true));
            }
        }
        if (pk != null) {
            pk.set(object, key);
        }
        if (object instanceof RealmObject) {
            ((RealmObject) object).managed = true;
        }
        List<RealmModel> objects = TABLES.get(table);
        if (objects == null) {
            objects = new ArrayList<>();
            TABLES.put(table, objects);
        }
        objects.add(object);
        version++;
        return object;
    }

    /** Finds the object with the key, or makes one; without update an existing key is an error. */
    private static RealmModel target(Class<?> table, Field pk, Object key, boolean update) throws Exception {
        if (pk != null) {
            RealmModel existing = find(table, pk, key);
            if (existing != null) {
                if (!update) {
                    throw new RealmException("Primary key value already exists: " + key + " (" + table.getSimpleName() + ")");
                }
                return existing;
            }
        }
        return newManaged(table, pk, key);
    }

    static RealmModel fromJson(Class<?> clazz, JSONObject json, boolean update) {
        LOCK.lock();
        try {
            Class<?> table = tableClass(clazz);
            Field pk = primaryKey(table);
            Object key = null;
            if (pk != null) {
                if (!json.has(pk.getName())) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + pk.getName() + "'.");
                }
                key = json.isNull(pk.getName()) ? null : jsonValue(pk, json, update);
            }
            RealmModel object = target(table, pk, key, update);
            for (Field f : fields(table)) {
                if (f != pk && json.has(f.getName())) {
                    f.set(object, jsonValue(f, json, update));
                }
            }
            version++;
            return object;
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RealmException(e.getMessage(), e);
        } finally {
            LOCK.unlock();
        }
    }

    private static Object jsonValue(Field f, JSONObject json, boolean update) throws JSONException {
        String name = f.getName();
        Class<?> type = f.getType();
        if (json.isNull(name)) {
            if (type.isPrimitive()) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
            }
            return type == RealmList.class ? new RealmList<>(true) : null;
        }
        if (type == String.class) {
            return json.getString(name);
        } else if (type == int.class || type == Integer.class) {
            return json.getInt(name);
        } else if (type == long.class || type == Long.class) {
            return json.getLong(name);
        } else if (type == short.class || type == Short.class) {
            return (short) json.getInt(name);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) json.getInt(name);
        } else if (type == double.class || type == Double.class) {
            return json.getDouble(name);
        } else if (type == float.class || type == Float.class) {
            return (float) json.getDouble(name);
        } else if (type == boolean.class || type == Boolean.class) {
            return json.getBoolean(name);
        } else if (RealmModel.class.isAssignableFrom(type)) {
            return fromJson(type, json.getJSONObject(name), update);
        } else if (type == RealmList.class) {
            Class<?> element = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
            JSONArray array = json.getJSONArray(name);
            RealmList<Object> list = new RealmList<>(true);
            for (int i = 0; i < array.length(); i++) {
                list.add(RealmModel.class.isAssignableFrom(element) ? fromJson(element, array.getJSONObject(i), update) : array.get(i));
            }
            return list;
        }
        return json.get(name);
    }

    /** Copies an unmanaged object (and what it links) into the store; a managed one is returned as it is. */
    static RealmModel copy(RealmModel source, boolean update) {
        if (source == null || RealmObject.isManaged(source)) {
            return source;
        }
        LOCK.lock();
        try {
            Class<?> table = tableClass(source.getClass());
            Field pk = primaryKey(table);
            RealmModel object = target(table, pk, pk == null ? null : pk.get(source), update);
            for (Field f : fields(table)) {
                if (f == pk) {
                    continue;
                }
                Object value = f.get(source);
                if (value instanceof RealmModel) {
                    value = copy((RealmModel) value, update);
                } else if (f.getType() == RealmList.class) {
                    RealmList<Object> list = new RealmList<>(true);
                    if (value != null) {
                        for (Object element : (List<?>) value) {
                            list.add(element instanceof RealmModel ? copy((RealmModel) element, update) : element);
                        }
                    }
                    value = list;
                }
                f.set(object, value);
            }
            version++;
            return object;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RealmException(e.getMessage(), e);
        } finally {
            LOCK.unlock();
        }
    }

    /** Removes the object from its table and every link or list that points to it. */
    static void delete(RealmModel object) {
        LOCK.lock();
        try {
            List<RealmModel> table = TABLES.get(tableClass(object.getClass()));
            if (table != null) {
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == object) {
                        table.remove(i);
                        break;
                    }
                }
            }
            for (Map.Entry<Class<?>, List<RealmModel>> entry : TABLES.entrySet()) {
                for (Field f : fields(entry.getKey())) {
                    for (RealmModel o : entry.getValue()) {
                        Object value = f.get(o);
                        if (value == object) {
                            f.set(o, null);
                        } else if (value instanceof RealmList) {
                            List<?> list = (List<?>) value;
                            for (int i = list.size() - 1; i >= 0; i--) {
                                if (list.get(i) == object) {
                                    list.remove(i);
                                }
                            }
                        }
                    }
                }
            }
            if (object instanceof RealmObject) {
                ((RealmObject) object).deleted = true;
            }
            version++;
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage(), e);
        } finally {
            LOCK.unlock();
        }
    }
}
