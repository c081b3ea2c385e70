/*
 * Maps the ProposedWorkMainResponse model onto a Realm table with four columns: a link to Details,
 * a nullable workTitle string, an int workId primary key and a link to ProposedWorkEstimation.
 * Each instance is a managed view of one row. ProxyState holds the realm and the row, and the
 * realmGet$/realmSet$ accessors read and write through it using the column indices kept in
 * ProposedWorkMainResponseColumnInfo. The static methods load data into the realm from JSON
 * objects, JSON streams, unmanaged objects (copyOrUpdate, copy, update) or native bulk inserts,
 * and createDetachedCopy builds unmanaged copies. Linked objects are passed to the matching
 * DetailsRealmProxy and ProposedWorkEstimationRealmProxy methods with the same cache map, which is
 * checked before each handoff so that a link already handled reuses its earlier result.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quanobex.model.realm.proposed.Details;
import com.quanobex.model.realm.proposed.ProposedWorkEstimation;
import com.quanobex.model.realm.proposed.ProposedWorkMainResponse;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProposedWorkMainResponseRealmProxy extends ProposedWorkMainResponse
    implements RealmObjectProxy, ProposedWorkMainResponseRealmProxyInterface {

    /**
     * Holds the native column index of each of the four properties, looked up by name in the
     * schema. The accessors and the static write paths use these indices instead of property
     * names.
     */
    static final class ProposedWorkMainResponseColumnInfo extends ColumnInfo {
        long detailsIndex;
        long workTitleIndex;
        long workIdIndex;
        long proposedWorkEstimationIndex;

        ProposedWorkMainResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four columns registered below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProposedWorkMainResponse");
            this.detailsIndex = addColumnDetails("details", objectSchemaInfo);
            this.workTitleIndex = addColumnDetails("workTitle", objectSchemaInfo);
            this.workIdIndex = addColumnDetails("workId", objectSchemaInfo);
            this.proposedWorkEstimationIndex = addColumnDetails("proposedWorkEstimation", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base class takes the shared state, and copy(src, this)
         * carries over the four index fields, which are declared in this class and must be copied
         * explicitly.
         */
        ProposedWorkMainResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProposedWorkMainResponseColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this type, so only ProposedWorkMainResponseColumnInfo
         * instances may be passed or a ClassCastException follows. Any new index field has to be
         * added here as well.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProposedWorkMainResponseColumnInfo src = (ProposedWorkMainResponseColumnInfo) rawSrc;
            final ProposedWorkMainResponseColumnInfo dst = (ProposedWorkMainResponseColumnInfo) rawDst;
            dst.detailsIndex = src.detailsIndex;
            dst.workTitleIndex = src.workTitleIndex;
            dst.workIdIndex = src.workIdIndex;
            dst.proposedWorkEstimationIndex = src.proposedWorkEstimationIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both fields stay null until realm$injectObjectContext assigns them, and every accessor
     * dereferences them.
     */
    private ProposedWorkMainResponseColumnInfo columnInfo;
    private ProxyState<ProposedWorkMainResponse> proxyState;
    /**
     * Property names in schema order, wrapped as unmodifiable so that callers of getFieldNames
     * cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("details");
        fieldNames.add("workTitle");
        fieldNames.add("workId");
        fieldNames.add("proposedWorkEstimation");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must already have
     * run for this object or this line throws NullPointerException. This is why callers such as
     * copyOrUpdate fill BaseRealm.objectContext just before they construct a proxy.
     */
    ProposedWorkMainResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and default-value settings found in the
     * thread-local BaseRealm.objectContext. The early return stops a second call from replacing
     * state that is already set, so the context is read only once per object.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProposedWorkMainResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProposedWorkMainResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the excluded field names decide what the setters do while
        // the object is still under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null for an empty link. Otherwise it wraps the linked row index as a managed Details
     * in the same realm, with no excluded fields. checkIfValid runs first so that a read fails
     * early when the realm reports itself invalid.
     */
    @SuppressWarnings("cast")
    public Details realmGet$details() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.detailsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Details.class, proxyState.getRow$realm().getLink(columnInfo.detailsIndex), false, Collections.<String>emptyList());
    }

    /**
     * There are two paths. While the object is under construction, the call is treated as setting
     * a default value: it is dropped unless default values are accepted and "details" is absent
     * from the exclude list that createOrUpdateUsingJsonObject builds. After construction it is a
     * normal write.
     */
    public void realmSet$details(Details value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("details")) {
                return;
            }
            // An unmanaged Details has no row to link to, so it is first copied into this realm
            // and the managed copy is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.detailsIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // The last argument true marks this link as a default-value write rather than an
            // explicit change.
            row.getTable().setLink(columnInfo.detailsIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.detailsIndex);
            return;
        }
        // checkValidObject vets the value before its row index is read, so the value must already
        // be a managed object.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.detailsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public String realmGet$workTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.workTitleIndex);
    }

    /**
     * workTitle is nullable in the schema, so null becomes setNull rather than an error. Under
     * construction only the accept-default flag is checked, because in this class excludeFields
     * only ever lists link fields.
     */
    public void realmSet$workTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.workTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.workTitleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.workTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.workTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$workId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer, and the cast keeps its low 32 bits to fit the int
        // field.
        return (int) proxyState.getRow$realm().getLong(columnInfo.workIdIndex);
    }

    /**
     * A row's primary key is fixed when the row is created by createObjectInternal or
     * createRowWithPrimaryKey, so this setter never writes. Under construction it returns
     * silently, and afterwards it throws once the realm check passes.
     */
    public void realmSet$workId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the realm primary key, and it can not be changed after the object is created.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'workId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public ProposedWorkEstimation realmGet$proposedWorkEstimation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.proposedWorkEstimationIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ProposedWorkEstimation.class, proxyState.getRow$realm().getLink(columnInfo.proposedWorkEstimationIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows the same rules as realmSet$details, applied to the proposedWorkEstimation link
     * column.
     */
    public void realmSet$proposedWorkEstimation(ProposedWorkEstimation value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("proposedWorkEstimation")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.proposedWorkEstimationIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.proposedWorkEstimationIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.proposedWorkEstimationIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.proposedWorkEstimationIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Describes the expected table. The two object links are declared by target class name.
     * workTitle is a string that is not a primary key, not indexed and nullable. workId is an
     * integer that is the primary key, indexed and required. The 4 sizes the builder for these
     * four properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProposedWorkMainResponse", 4, 0);
        builder.addPersistedLinkProperty("details", RealmFieldType.OBJECT, "Details");
        builder.addPersistedProperty("workTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("workId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedLinkProperty("proposedWorkEstimation", RealmFieldType.OBJECT, "ProposedWorkEstimation");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices against the schema actually opened, so the indices depend on
     * that schema and not on the order of FIELD_NAMES.
     */
    public static ProposedWorkMainResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProposedWorkMainResponseColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ProposedWorkMainResponse";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, finds an existing row by workId and wraps it. Otherwise, or when no row
     * matches, it creates a new row keyed by workId. Each key present in the JSON is then written,
     * and absent keys leave the row as it is. Example: {"workId":7,"details":{…}} with update
     * false gives excludeFields [details], creates a row with key 7, and then links a Details
     * built by DetailsRealmProxy.
     */
    @SuppressWarnings("cast")
    public static ProposedWorkMainResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Lists the link fields the JSON supplies. Passing them to createObjectInternal makes the
        // setters skip the model's default values for these fields, which realmSet$details would
        // otherwise copy into the realm only for them to be replaced.
        final List<String> excludeFields = new ArrayList<String>(2);
        ProposedWorkMainResponseRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ProposedWorkMainResponse.class);
            long pkColumnIndex = ((ProposedWorkMainResponseColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkMainResponse.class)).workIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key, so a null or absent workId leaves
            // rowIndex at NO_MATCH and a new object is created below.
            if (!json.isNull("workId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("workId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context tells the new proxy which row to bind to. It is cleared
                // in finally so that a failure does not leave this row in place for the next proxy
                // built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProposedWorkMainResponse.class), false, Collections.<String> emptyList());
                    obj = new ProposedWorkMainResponseRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("details")) {
                excludeFields.add("details");
            }
            if (json.has("proposedWorkEstimation")) {
                excludeFields.add("proposedWorkEstimation");
            }
            // Reached only when there is no existing row. A JSON object with no workId key is
            // rejected, while an explicit null is passed on as a null key.
            if (json.has("workId")) {
                if (json.isNull("workId")) {
                    obj = (ProposedWorkMainResponseRealmProxy) realm.createObjectInternal(ProposedWorkMainResponse.class, null, true, excludeFields);
                } else {
                    obj = (ProposedWorkMainResponseRealmProxy) realm.createObjectInternal(ProposedWorkMainResponse.class, json.getInt("workId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'workId'.");
            }
        }
        final ProposedWorkMainResponseRealmProxyInterface objProxy = (ProposedWorkMainResponseRealmProxyInterface) obj;
        if (json.has("details")) {
            if (json.isNull("details")) {
                objProxy.realmSet$details(null);
            } else {
                // The nested JSON goes through DetailsRealmProxy with the same update flag, so the
                // nested object follows the same create-or-update choice.
                Details detailsObj = DetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("details"), update);
                objProxy.realmSet$details(detailsObj);
            }
        }
        if (json.has("workTitle")) {
            if (json.isNull("workTitle")) {
                objProxy.realmSet$workTitle(null);
            } else {
                objProxy.realmSet$workTitle((String) json.getString("workTitle"));
            }
        }
        if (json.has("proposedWorkEstimation")) {
            if (json.isNull("proposedWorkEstimation")) {
                objProxy.realmSet$proposedWorkEstimation(null);
            } else {
                ProposedWorkEstimation proposedWorkEstimationObj = ProposedWorkEstimationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("proposedWorkEstimation"), update);
                objProxy.realmSet$proposedWorkEstimation(proposedWorkEstimationObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged ProposedWorkMainResponse and then copies the whole
     * graph with copyToRealm, so no row exists until the stream has been fully read. Unknown keys
     * are skipped, and workId must appear with a non-null value or IllegalArgumentException is
     * thrown. This method has no update mode.
     */
    @SuppressWarnings("cast")
    public static ProposedWorkMainResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ProposedWorkMainResponse obj = new ProposedWorkMainResponse();
        final ProposedWorkMainResponseRealmProxyInterface objProxy = (ProposedWorkMainResponseRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("details")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$details(null);
                } else {
                    Details detailsObj = DetailsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$details(detailsObj);
                }
            } else if (name.equals("workTitle")) {
                // Each value is consumed by either nextString or skipValue, which keeps the reader
                // aligned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$workTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$workTitle(null);
                }
            } else if (name.equals("workId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // obj is a plain ProposedWorkMainResponse, not a proxy, so the throwing
                    // realmSet$workId of this class is not the one called here.
                    objProxy.realmSet$workId((int) reader.nextInt());
                    hasPrimaryKey = true;
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'workId' to null.");
                }
            } else if (name.equals("proposedWorkEstimation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$proposedWorkEstimation(null);
                } else {
                    ProposedWorkEstimation proposedWorkEstimationObj = ProposedWorkEstimationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$proposedWorkEstimation(proposedWorkEstimationObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so a workId anywhere in the object counts, whatever the
        // key order.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'workId'.");
        }
        // copyToRealm also copies the linked objects built above, because they are still
        // unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it is already managed by a realm at the same path on this
     * thread, and throws when it belongs to a realm on another thread. Otherwise, if update is
     * true and a row with the same workId exists, update overwrites that row; in every other case
     * copy creates a new row. The cache maps each source object to its managed result.
     */
    public static ProposedWorkMainResponse copyOrUpdate(Realm realm, ProposedWorkMainResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> realmObjectProxyState = proxy.realmGet$proxyState();
            if (realmObjectProxyState.getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxyState.getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already handled earlier in this run returns its earlier result, which
        // also ends recursion through cyclic links.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProposedWorkMainResponse) cachedRealmObject;
        }

        ProposedWorkMainResponseRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ProposedWorkMainResponse.class);
            long pkColumnIndex = ((ProposedWorkMainResponseColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkMainResponse.class)).workIdIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((ProposedWorkMainResponseRealmProxyInterface) object).realmGet$workId());
            if (rowIndex == Table.NO_MATCH) {
                // With no matching row, the method falls back to copy, which still passes the
                // original update flag on to linked objects.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProposedWorkMainResponse.class), false, Collections.<String> emptyList());
                    realmObject = new ProposedWorkMainResponseRealmProxy();
                    // The object is cached before update runs, so links that lead back to it find
                    // the existing row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's workId and then fills the other fields. Each linked
     * object is taken from the cache if present, or otherwise goes through its own copyOrUpdate
     * with the same update flag.
     */
    public static ProposedWorkMainResponse copy(Realm realm, ProposedWorkMainResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProposedWorkMainResponse) cachedRealmObject;
        }

        // Passing false means the model's default values are not applied, because every field is
        // set explicitly below.
        ProposedWorkMainResponse realmObject = realm.createObjectInternal(ProposedWorkMainResponse.class, ((ProposedWorkMainResponseRealmProxyInterface) newObject).realmGet$workId(), false, Collections.<String>emptyList());
        // Registered before the links are copied, so a link cycle back to newObject resolves to
        // this new row instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        final ProposedWorkMainResponseRealmProxyInterface realmObjectSource = (ProposedWorkMainResponseRealmProxyInterface) newObject;
        final ProposedWorkMainResponseRealmProxyInterface realmObjectCopy = (ProposedWorkMainResponseRealmProxyInterface) realmObject;

        Details detailsObj = realmObjectSource.realmGet$details();
        if (detailsObj == null) {
            realmObjectCopy.realmSet$details(null);
        } else {
            Details cachedinfo = (Details) cache.get(detailsObj);
            if (cachedinfo != null) {
                realmObjectCopy.realmSet$details(cachedinfo);
            } else {
                realmObjectCopy.realmSet$details(DetailsRealmProxy.copyOrUpdate(realm, detailsObj, update, cache));
            }
        }

        // workTitle is a plain value and is copied directly; null copies as null.
        realmObjectCopy.realmSet$workTitle(realmObjectSource.realmGet$workTitle());

        ProposedWorkEstimation proposedWorkEstimationObj = realmObjectSource.realmGet$proposedWorkEstimation();
        if (proposedWorkEstimationObj == null) {
            realmObjectCopy.realmSet$proposedWorkEstimation(null);
        } else {
            ProposedWorkEstimation cachedproposedWorkEstimation = (ProposedWorkEstimation) cache.get(proposedWorkEstimationObj);
            if (cachedproposedWorkEstimation != null) {
                realmObjectCopy.realmSet$proposedWorkEstimation(cachedproposedWorkEstimation);
            } else {
                realmObjectCopy.realmSet$proposedWorkEstimation(ProposedWorkEstimationRealmProxy.copyOrUpdate(realm, proposedWorkEstimationObj, update, cache));
            }
        }
        return realmObject;
    }

    /**
     * Writes one unmanaged object straight to the table through native calls, without creating
     * proxies, and returns its row index. A workId that is already present is rejected through
     * throwDuplicatePrimaryKeyException. Null fields are not written because the row is new.
     * Example: an object with workId 3, a null title and a new Details creates row r with key 3,
     * inserts the Details, links its index into r and leaves workTitle null.
     */
    public static long insert(Realm realm, ProposedWorkMainResponse object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm is not copied; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProposedWorkMainResponse.class);
        long tableNativePtr = table.getNativePtr();
        ProposedWorkMainResponseColumnInfo columnInfo = (ProposedWorkMainResponseColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkMainResponse.class);
        long pkColumnIndex = columnInfo.workIdIndex;
        ProposedWorkMainResponse object1 = object;
        Integer primaryKeyValue = ((ProposedWorkMainResponseRealmProxyInterface) object1).realmGet$workId();
        // -1 is both the starting value and the not-found result of nativeFindFirstInt, so it
        // means "no row with this key".
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ProposedWorkMainResponseRealmProxyInterface) object1).realmGet$workId());
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ProposedWorkMainResponseRealmProxyInterface) object1).realmGet$workId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are written, so a link cycle that reaches this object again
        // reuses rowIndex.
        cache.put(object, rowIndex);
        Details detailsObj = ((ProposedWorkMainResponseRealmProxyInterface) object1).realmGet$details();
        if (detailsObj != null) {
            Long cacheDetails = cache.get(detailsObj);
            if (cacheDetails == null) {
                cacheDetails = DetailsRealmProxy.insert(realm, detailsObj, cache);
            }
            // The last argument false marks this as an explicit write, not a default value.
            Table.nativeSetLink(tableNativePtr, columnInfo.detailsIndex, rowIndex, cacheDetails, false);
        }
        String realmGet$workTitle = ((ProposedWorkMainResponseRealmProxyInterface) object1).realmGet$workTitle();
        if (realmGet$workTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workTitleIndex, rowIndex, realmGet$workTitle, false);
        }
        ProposedWorkEstimation proposedWorkEstimationObj = ((ProposedWorkMainResponseRealmProxyInterface) object1).realmGet$proposedWorkEstimation();
        if (proposedWorkEstimationObj != null) {
            Long cacheproposedWorkEstimation = cache.get(proposedWorkEstimationObj);
            if (cacheproposedWorkEstimation == null) {
                cacheproposedWorkEstimation = ProposedWorkEstimationRealmProxy.insert(realm, proposedWorkEstimationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.proposedWorkEstimationIndex, rowIndex, cacheproposedWorkEstimation, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, column info and key column are looked up once for the whole
     * batch. Objects already in the cache are skipped, and managed objects of this realm only
     * record their own row index, so later links to them in the batch resolve to their existing
     * rows.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ProposedWorkMainResponse.class);
        long tableNativePtr = table.getNativePtr();
        ProposedWorkMainResponseColumnInfo columnInfo = (ProposedWorkMainResponseColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkMainResponse.class);
        long pkColumnIndex = columnInfo.workIdIndex;
        ProposedWorkMainResponse object = null;
        while (objects.hasNext()) {
            object = (ProposedWorkMainResponse) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            Integer primaryKeyValue = ((ProposedWorkMainResponseRealmProxyInterface) object).realmGet$workId();
            long rowIndex = -1;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ProposedWorkMainResponseRealmProxyInterface) object).realmGet$workId());
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ProposedWorkMainResponseRealmProxyInterface) object).realmGet$workId());
            } else {
                // As in the single insert, a workId that already exists makes the whole call
                // throw, with no update path.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Details detailsObj = ((ProposedWorkMainResponseRealmProxyInterface) object).realmGet$details();
            if (detailsObj != null) {
                Long cacheDetails = cache.get(detailsObj);
                if (cacheDetails == null) {
                    cacheDetails = DetailsRealmProxy.insert(realm, detailsObj, cache);
                }
                table.setLink(columnInfo.detailsIndex, rowIndex, cacheDetails, false);
            }
            String realmGet$workTitle = ((ProposedWorkMainResponseRealmProxyInterface) object).realmGet$workTitle();
            if (realmGet$workTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workTitleIndex, rowIndex, realmGet$workTitle, false);
            }
            ProposedWorkEstimation proposedWorkEstimationObj = ((ProposedWorkMainResponseRealmProxyInterface) object).realmGet$proposedWorkEstimation();
            if (proposedWorkEstimationObj != null) {
                Long cacheproposedWorkEstimation = cache.get(proposedWorkEstimationObj);
                if (cacheproposedWorkEstimation == null) {
                    cacheproposedWorkEstimation = ProposedWorkEstimationRealmProxy.insert(realm, proposedWorkEstimationObj, cache);
                }
                table.setLink(columnInfo.proposedWorkEstimationIndex, rowIndex, cacheproposedWorkEstimation, false);
            }
        }
    }

    /**
     * Works like insert, except that an existing row with the same workId is reused and
     * overwritten instead of causing an error. Because that row may still hold old values, null
     * fields are written explicitly: the links are nullified and workTitle is set to null.
     */
    public static long insertOrUpdate(Realm realm, ProposedWorkMainResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProposedWorkMainResponse.class);
        long tableNativePtr = table.getNativePtr();
        ProposedWorkMainResponseColumnInfo columnInfo = (ProposedWorkMainResponseColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkMainResponse.class);
        long pkColumnIndex = columnInfo.workIdIndex;
        ProposedWorkMainResponse object1 = object;
        long rowIndex = -1;
        if (Integer.valueOf(((ProposedWorkMainResponseRealmProxyInterface) object1).realmGet$workId()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ProposedWorkMainResponseRealmProxyInterface) object1).realmGet$workId());
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ProposedWorkMainResponseRealmProxyInterface) object1).realmGet$workId());
        }
        cache.put(object, rowIndex);
        Details detailsObj = ((ProposedWorkMainResponseRealmProxyInterface) object1).realmGet$details();
        if (detailsObj != null) {
            Long cacheDetails = cache.get(detailsObj);
            if (cacheDetails == null) {
                cacheDetails = DetailsRealmProxy.insertOrUpdate(realm, detailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.detailsIndex, rowIndex, cacheDetails, false);
        } else {
            // Clears any link left from an earlier write to this row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.detailsIndex, rowIndex);
        }
        String realmGet$workTitle = ((ProposedWorkMainResponseRealmProxyInterface) object1).realmGet$workTitle();
        if (realmGet$workTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workTitleIndex, rowIndex, realmGet$workTitle, false);
        } else {
            // Without this, a reused row would keep its old title when the new object's title is
            // null.
            Table.nativeSetNull(tableNativePtr, columnInfo.workTitleIndex, rowIndex, false);
        }
        ProposedWorkEstimation proposedWorkEstimationObj = ((ProposedWorkMainResponseRealmProxyInterface) object1).realmGet$proposedWorkEstimation();
        if (proposedWorkEstimationObj != null) {
            Long cacheproposedWorkEstimation = cache.get(proposedWorkEstimationObj);
            if (cacheproposedWorkEstimation == null) {
                cacheproposedWorkEstimation = ProposedWorkEstimationRealmProxy.insertOrUpdate(realm, proposedWorkEstimationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.proposedWorkEstimationIndex, rowIndex, cacheproposedWorkEstimation, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.proposedWorkEstimationIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It skips objects by the same rules as the bulk insert and
     * writes the same explicit nulls as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ProposedWorkMainResponse.class);
        long tableNativePtr = table.getNativePtr();
        ProposedWorkMainResponseColumnInfo columnInfo = (ProposedWorkMainResponseColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkMainResponse.class);
        long pkColumnIndex = columnInfo.workIdIndex;
        ProposedWorkMainResponse object = null;
        while (objects.hasNext()) {
            object = (ProposedWorkMainResponse) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = -1;
            if (Integer.valueOf(((ProposedWorkMainResponseRealmProxyInterface) object).realmGet$workId()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ProposedWorkMainResponseRealmProxyInterface) object).realmGet$workId());
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ProposedWorkMainResponseRealmProxyInterface) object).realmGet$workId());
            }
            cache.put(object, rowIndex);
            Details detailsObj = ((ProposedWorkMainResponseRealmProxyInterface) object).realmGet$details();
            if (detailsObj != null) {
                Long cacheDetails = cache.get(detailsObj);
                if (cacheDetails == null) {
                    cacheDetails = DetailsRealmProxy.insertOrUpdate(realm, detailsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.detailsIndex, rowIndex, cacheDetails, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.detailsIndex, rowIndex);
            }
            String realmGet$workTitle = ((ProposedWorkMainResponseRealmProxyInterface) object).realmGet$workTitle();
            if (realmGet$workTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workTitleIndex, rowIndex, realmGet$workTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.workTitleIndex, rowIndex, false);
            }
            ProposedWorkEstimation proposedWorkEstimationObj = ((ProposedWorkMainResponseRealmProxyInterface) object).realmGet$proposedWorkEstimation();
            if (proposedWorkEstimationObj != null) {
                Long cacheproposedWorkEstimation = cache.get(proposedWorkEstimationObj);
                if (cacheproposedWorkEstimation == null) {
                    cacheproposedWorkEstimation = ProposedWorkEstimationRealmProxy.insertOrUpdate(realm, proposedWorkEstimationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.proposedWorkEstimationIndex, rowIndex, cacheproposedWorkEstimation, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.proposedWorkEstimationIndex, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. It follows links until their depth exceeds
     * maxDepth, and links past that depth come back null. The cache keeps one unmanaged copy per
     * source, together with the smallest depth at which that source was reached. Example: with
     * maxDepth 1, the top object is copied at depth 0, its Details at depth 1, and anything linked
     * from that Details (depth 2) becomes null.
     */
    public static ProposedWorkMainResponse createDetachedCopy(ProposedWorkMainResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProposedWorkMainResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProposedWorkMainResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already reached at the same or a shallower depth is returned as it is. When
            // this path is shallower, the same copy is filled again so its links can reach
            // further, and minDepth records the new depth. Example: with maxDepth 2, an object
            // first met at depth 2 has null links; met again at depth 1, its depth-2 links are
            // then copied.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProposedWorkMainResponse) cachedObject.object;
            }
            unmanagedObject = (ProposedWorkMainResponse) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ProposedWorkMainResponseRealmProxyInterface unmanagedCopy = (ProposedWorkMainResponseRealmProxyInterface) unmanagedObject;
        ProposedWorkMainResponseRealmProxyInterface realmSource = (ProposedWorkMainResponseRealmProxyInterface) realmObject;

        // Deep copy of details
        unmanagedCopy.realmSet$details(DetailsRealmProxy.createDetachedCopy(realmSource.realmGet$details(), currentDepth + 1, maxDepth, cache));

        // Standard field(s)
        unmanagedCopy.realmSet$workTitle(realmSource.realmGet$workTitle());
        // unmanagedObject is a plain ProposedWorkMainResponse, so the throwing proxy setter of
        // this class does not run here.
        unmanagedCopy.realmSet$workId(realmSource.realmGet$workId());

        // Deep copy of proposedWorkEstimation
        unmanagedCopy.realmSet$proposedWorkEstimation(ProposedWorkEstimationRealmProxy.createDetachedCopy(realmSource.realmGet$proposedWorkEstimation(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with newObject's fields. workId is left as it is, since
     * it is the key that matched. Links are resolved through the cache or through copyOrUpdate
     * with update forced to true, so nested objects also take the update path.
     */
    static ProposedWorkMainResponse update(Realm realm, ProposedWorkMainResponse realmObject, ProposedWorkMainResponse newObject, Map<RealmModel, RealmObjectProxy> cache) {
        final ProposedWorkMainResponseRealmProxyInterface realmObjectTarget = (ProposedWorkMainResponseRealmProxyInterface) realmObject;
        final ProposedWorkMainResponseRealmProxyInterface realmObjectSource = (ProposedWorkMainResponseRealmProxyInterface) newObject;
        Details detailsObj = realmObjectSource.realmGet$details();
        if (detailsObj == null) {
            realmObjectTarget.realmSet$details(null);
        } else {
            Details cacheinfo = (Details) cache.get(detailsObj);
            if (cacheinfo != null) {
                realmObjectTarget.realmSet$details(cacheinfo);
            } else {
                realmObjectTarget.realmSet$details(DetailsRealmProxy.copyOrUpdate(realm, detailsObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$workTitle(realmObjectSource.realmGet$workTitle());
        ProposedWorkEstimation proposedWorkEstimationObj = realmObjectSource.realmGet$proposedWorkEstimation();
        if (proposedWorkEstimationObj == null) {
            realmObjectTarget.realmSet$proposedWorkEstimation(null);
        } else {
            ProposedWorkEstimation cacheproposedWorkEstimation = (ProposedWorkEstimation) cache.get(proposedWorkEstimationObj);
            if (cacheproposedWorkEstimation != null) {
                realmObjectTarget.realmSet$proposedWorkEstimation(cacheproposedWorkEstimation);
            } else {
                realmObjectTarget.realmSet$proposedWorkEstimation(ProposedWorkEstimationRealmProxy.copyOrUpdate(realm, proposedWorkEstimationObj, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * Other proxies read this to get this object's row index when they link to it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, so proxies for the same row hash alike.
     * Example: rowIndex 5 contributes (int)(5 ^ 0) = 5, giving 31 * (31 * (31 * 17 + pathHash) +
     * tableHash) + 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high half into its low half.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same class, realm path, table name
     * and row index. Field values are not compared, which keeps equals consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProposedWorkMainResponseRealmProxy aProposedWorkMainResponse = (ProposedWorkMainResponseRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProposedWorkMainResponse.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProposedWorkMainResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aProposedWorkMainResponse.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
