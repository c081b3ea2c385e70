/*
 * Backs the ProposedWorkEstimation model with a database row: each proxy reads and writes its
 * seven fields directly in a row, using column indexes held in ProposedWorkEstimationColumnInfo.
 * Static helpers move data into the database from JSON objects, JSON streams and unmanaged objects
 * (createOrUpdateUsingJsonObject, createUsingJsonStream, copyOrUpdate, copy, update, insert,
 * insertOrUpdate). All of them key rows by the integer WorkEstimationId and fill the
 * WorkEstimationImages link list by handing each element to WorkEstimationImagesItemRealmProxy
 * with the same cache map, so an item reached twice maps to one row. createDetachedCopy goes the
 * other way and builds plain objects down to a depth limit. A proxy only works once
 * realm$injectObjectContext has taken the realm, row and column info from the thread's object
 * context, so callers set that context just before constructing a proxy and clear it right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quanobex.model.realm.proposed.ProposedWorkEstimation;
import com.quanobex.model.realm.proposed.WorkEstimationImagesItem;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProposedWorkEstimationRealmProxy extends ProposedWorkEstimation implements RealmObjectProxy, ProposedWorkEstimationRealmProxyInterface {

    /**
     * Maps each persisted field to its column index as found in the schema, so getters and setters
     * look columns up by these stored numbers instead of relying on the order in which columns sit
     * in the table.
     */
    static final class ProposedWorkEstimationColumnInfo extends ColumnInfo {
        long SubmittedIndex;
        long RemarksIndex;
        long PreviousWorkEstimationStatusIndex;
        long WorkEstimationIdIndex;
        long IMEIIndex;
        long WorkEstimationImagesIndex;
        long ProposedWorkIdIndex;

        ProposedWorkEstimationColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves seven column slots, one for each of the seven fields registered below; the
            // count has to change together with the field list.
            super(7);
            // Each index is resolved by property name from the object schema named
            // "ProposedWorkEstimation", so a renamed property has to be renamed here, in
            // FIELD_NAMES and in the schema builder together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProposedWorkEstimation");
            this.SubmittedIndex = addColumnDetails("Submitted", objectSchemaInfo);
            this.RemarksIndex = addColumnDetails("Remarks", objectSchemaInfo);
            this.PreviousWorkEstimationStatusIndex = addColumnDetails("PreviousWorkEstimationStatus", objectSchemaInfo);
            this.WorkEstimationIdIndex = addColumnDetails("WorkEstimationId", objectSchemaInfo);
            this.IMEIIndex = addColumnDetails("IMEI", objectSchemaInfo);
            this.WorkEstimationImagesIndex = addColumnDetails("WorkEstimationImages", objectSchemaInfo);
            this.ProposedWorkIdIndex = addColumnDetails("ProposedWorkId", objectSchemaInfo);
        }

        /**
         * Clone path used by copy(boolean): the parent constructor takes the source and the
         * mutable flag, then copy(src, this) carries over all seven indexes.
         */
        ProposedWorkEstimationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProposedWorkEstimationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProposedWorkEstimationColumnInfo src = (ProposedWorkEstimationColumnInfo) rawSrc;
            final ProposedWorkEstimationColumnInfo dst = (ProposedWorkEstimationColumnInfo) rawDst;
            dst.SubmittedIndex = src.SubmittedIndex;
            dst.RemarksIndex = src.RemarksIndex;
            dst.PreviousWorkEstimationStatusIndex = src.PreviousWorkEstimationStatusIndex;
            dst.WorkEstimationIdIndex = src.WorkEstimationIdIndex;
            dst.IMEIIndex = src.IMEIIndex;
            dst.WorkEstimationImagesIndex = src.WorkEstimationImagesIndex;
            dst.ProposedWorkIdIndex = src.ProposedWorkIdIndex;
        }
    }

    /**
     * Lists the field names in the same order as the schema builder, wrapped as unmodifiable so
     * callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(7);
        fieldNames.add("Submitted");
        fieldNames.add("Remarks");
        fieldNames.add("PreviousWorkEstimationStatus");
        fieldNames.add("WorkEstimationId");
        fieldNames.add("IMEI");
        fieldNames.add("WorkEstimationImages");
        fieldNames.add("ProposedWorkId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set once by realm$injectObjectContext from the thread's object context; every getter and
     * setter dereferences it, so it must be filled before any field access.
     */
    private ProposedWorkEstimationColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags that decide whether setters write
     * through the row or are still filling in an object under construction.
     */
    private ProxyState<ProposedWorkEstimation> proxyState;
    /**
     * Lazily built wrapper over the native link list of this row; after the first getter call,
     * later calls return the same instance.
     */
    private RealmList<WorkEstimationImagesItem> WorkEstimationImagesRealmList;

    /**
     * Dereferences proxyState, so the object context must already have been injected; callers such
     * as copyOrUpdate set BaseRealm.objectContext right before calling new and clear it
     * afterwards.
     */
    ProposedWorkEstimationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early so that a second injection cannot rebind a proxy that already points at a
        // row.
        if (this.proxyState != null) {
            return;
        }

        // The thread-local context carries the values a caller passed to objectContext.set;
        // reading it here is what ties this new proxy to that realm, row and column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProposedWorkEstimationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProposedWorkEstimation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields are read only by the setters while construction is
        // unfinished, where they decide whether a value is written at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public boolean realmGet$Submitted() {
        // Checks the realm before touching the row, so a realm that can no longer be used raises
        // an error instead of returning a value from the row.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.SubmittedIndex);
    }

    public void realmSet$Submitted(boolean value) {
        // While construction is unfinished, the value is dropped unless defaults are accepted;
        // when they are, it goes through the table with the row's index and skips the validity
        // check used by the normal path below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true flag is passed on every write made during construction, while
            // insert and insertOrUpdate pass false to the native setters.
            row.getTable().setBoolean(columnInfo.SubmittedIndex, row.getIndex(), value, true);
            return;
        }

        // Normal path for a fully constructed proxy: validity check first, then a write through
        // the row accessor.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.SubmittedIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Remarks() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RemarksIndex);
    }

    public void realmSet$Remarks(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Remarks is an optional string column in the schema, so null is written as an
            // explicit null instead of being rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.RemarksIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.RemarksIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as during construction, but through the row accessor after the
        // validity check.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RemarksIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RemarksIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$PreviousWorkEstimationStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PreviousWorkEstimationStatusIndex);
    }

    /**
     * Same pattern as realmSet$Remarks: explicit null for null input, string write otherwise, with
     * the construction branch writing through the table.
     */
    public void realmSet$PreviousWorkEstimationStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PreviousWorkEstimationStatusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.PreviousWorkEstimationStatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PreviousWorkEstimationStatusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PreviousWorkEstimationStatusIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$WorkEstimationId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer that is narrowed to int; values written by this class
        // always come from int, so narrowing returns them unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.WorkEstimationIdIndex);
    }

    public void realmSet$WorkEstimationId(int value) {
        // During construction the call is ignored, because the key was already given to
        // createObjectInternal when the row was made.
        if (proxyState.isUnderConstruction()) {
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The primary key of a managed object cannot change; after the validity check every call
        // throws, so update and copy skip this field.
        throw new RealmException("Primary key field 'WorkEstimationId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$IMEI() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IMEIIndex);
    }

    /**
     * Same pattern as the other optional strings: null clears the column, anything else is stored
     * as is.
     */
    public void realmSet$IMEI(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IMEIIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.IMEIIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IMEIIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.IMEIIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<WorkEstimationImagesItem> realmGet$WorkEstimationImages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (WorkEstimationImagesRealmList != null) {
            return WorkEstimationImagesRealmList;
        } else {
            // Wraps the native list of links of this row once; the RealmList is backed by this
            // OsList, so later edits made through the setter's OsList show up in the cached
            // wrapper.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.WorkEstimationImagesIndex);
            WorkEstimationImagesRealmList = new RealmList<WorkEstimationImagesItem>(WorkEstimationImagesItem.class, osList, proxyState.getRealm$realm());
            return WorkEstimationImagesRealmList;
        }
    }

    /**
     * Replaces the row's links with the given list; during construction it may first copy
     * unmanaged items into the realm so that every element has a row to link to.
     */
    public void realmSet$WorkEstimationImages(RealmList<WorkEstimationImagesItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // JSON import puts this field into excludeFields when the JSON carries it, so default
            // handling skips the field here and the import fills the list itself.
            if (proxyState.getExcludeFields$realm().contains("WorkEstimationImages")) {
                return;
            }
            // An unmanaged list can hold items that have no row yet; each such item is copied in
            // with copyToRealm, while null and already managed items are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<WorkEstimationImagesItem> original = value;
                value = new RealmList<WorkEstimationImagesItem>();
                for (WorkEstimationImagesItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.WorkEstimationImagesIndex);
        // Example: the stored list has 3 links and value has 3 items, so each slot is overwritten
        // with setRow; if value has 2 or 4 items, the list is emptied with removeAll and refilled
        // in order with addRow.
        if (value != null && value.size() == modelList.size()) {
            // Same length: overwrite each row in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                WorkEstimationImagesItem linkedObject = value.get(i);
                // Checks the item before the cast on the next line, which needs a managed item
                // whose row index can be read.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            modelList.removeAll();
            // A null value leaves the link list empty rather than failing, because removeAll has
            // already run.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                WorkEstimationImagesItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$ProposedWorkId() {
        // Same narrowing from the long column to int as the primary key getter.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ProposedWorkIdIndex);
    }

    /**
     * ProposedWorkId is a plain required integer, so unlike WorkEstimationId it can be changed
     * after creation.
     */
    public void realmSet$ProposedWorkId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ProposedWorkIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ProposedWorkIdIndex, value);
    }

    /**
     * Describes the table layout this class expects: seven persisted properties and no computed
     * ones, matching the seven add calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProposedWorkEstimation", 7, 0);
        // The three flags after the type mark primary key, indexed and required; Submitted is
        // required, which is why the JSON paths reject a null for it.
        builder.addPersistedProperty("Submitted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Remarks", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PreviousWorkEstimationStatus", RealmFieldType.STRING, false, false, false);
        // WorkEstimationId is the primary key, indexed and required, which is why every copy and
        // insert path finds existing rows by this column.
        builder.addPersistedProperty("WorkEstimationId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("IMEI", RealmFieldType.STRING, false, false, false);
        // A list of links to WorkEstimationImagesItem rows rather than a stored value, so its
        // contents live in that other table.
        builder.addPersistedLinkProperty("WorkEstimationImages", RealmFieldType.LIST, "WorkEstimationImagesItem");
        builder.addPersistedProperty("ProposedWorkId", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class is initialized; it is never rebuilt per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh index map from the given schema; the result is only valid for that schema.
     */
    public static ProposedWorkEstimationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProposedWorkEstimationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ProposedWorkEstimation";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Initialized during class initialization after the FIELD_NAMES block, so both are ready
     * before any static method can run.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Builds a managed object from a JSONObject, or with update true reuses the row whose
     * WorkEstimationId matches, then sets only the fields whose keys are present. Absent keys keep
     * the new row's defaults or the reused row's old values. Throws IllegalArgumentException when
     * the key field is missing or a required field is JSON null.
     */
    @SuppressWarnings("cast")
    public static ProposedWorkEstimation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // When the JSON holds the image list, the list is excluded from default handling so that
        // realmSet$WorkEstimationImages returns early during construction and the list comes from
        // the JSON alone.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("WorkEstimationImages")) {
            excludeFields.add("WorkEstimationImages");
        }
        ProposedWorkEstimationRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ProposedWorkEstimation.class);
            long pkColumnIndex = ((ProposedWorkEstimationColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkEstimation.class)).WorkEstimationIdIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key skips the lookup, leaves rowIndex at NO_MATCH and falls through to
            // creation.
            if (!json.isNull("WorkEstimationId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("WorkEstimationId"));
            }
            // Binds a proxy to the matched row: the context is set, the constructor picks it up,
            // and the finally block clears it so it cannot leak into the next object built on this
            // thread.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passes false for accepting default values and no excluded fields, so
                    // construction-time setter calls on this existing row write nothing.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProposedWorkEstimation.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ProposedWorkEstimationRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a new row is created with the key from
        // the JSON.
        if (obj == null) {
            if (json.has("WorkEstimationId")) {
                if (json.isNull("WorkEstimationId")) {
                    // A null key is passed through as null; the true flag lets default values be
                    // written, except for the fields in excludeFields.
                    obj = (io.realm.ProposedWorkEstimationRealmProxy) realm.createObjectInternal(ProposedWorkEstimation.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ProposedWorkEstimationRealmProxy) realm.createObjectInternal(ProposedWorkEstimation.class, json.getInt("WorkEstimationId"), true, excludeFields);
                }
            } else {
                // A JSON object without the key field cannot be stored, so creation fails before
                // any field is set.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'WorkEstimationId'.");
            }
        }
        final ProposedWorkEstimationRealmProxyInterface objProxy = (ProposedWorkEstimationRealmProxyInterface) obj;
        // Each field is touched only when its key exists; for required fields an explicit JSON
        // null throws instead of writing a default.
        if (json.has("Submitted")) {
            if (json.isNull("Submitted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Submitted' to null.");
            } else {
                objProxy.realmSet$Submitted((boolean) json.getBoolean("Submitted"));
            }
        }
        if (json.has("Remarks")) {
            if (json.isNull("Remarks")) {
                objProxy.realmSet$Remarks(null);
            } else {
                objProxy.realmSet$Remarks((String) json.getString("Remarks"));
            }
        }
        if (json.has("PreviousWorkEstimationStatus")) {
            if (json.isNull("PreviousWorkEstimationStatus")) {
                objProxy.realmSet$PreviousWorkEstimationStatus(null);
            } else {
                objProxy.realmSet$PreviousWorkEstimationStatus((String) json.getString("PreviousWorkEstimationStatus"));
            }
        }
        if (json.has("IMEI")) {
            if (json.isNull("IMEI")) {
                objProxy.realmSet$IMEI(null);
            } else {
                objProxy.realmSet$IMEI((String) json.getString("IMEI"));
            }
        }
        if (json.has("WorkEstimationImages")) {
            if (json.isNull("WorkEstimationImages")) {
                objProxy.realmSet$WorkEstimationImages(null);
            } else {
                // Clears the existing links before appending, so the JSON list replaces the stored
                // one instead of merging with it.
                objProxy.realmGet$WorkEstimationImages().clear();
                JSONArray array = json.getJSONArray("WorkEstimationImages");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated by the item proxy with the same update
                    // flag, then linked in JSON order.
                    WorkEstimationImagesItem item = WorkEstimationImagesItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$WorkEstimationImages().add(item);
                }
            }
        }
        if (json.has("ProposedWorkId")) {
            if (json.isNull("ProposedWorkId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ProposedWorkId' to null.");
            } else {
                // getInt fails with JSONException when the value is not numeric, so the field is
                // left untouched and the call aborts.
                objProxy.realmSet$ProposedWorkId((int) json.getInt("ProposedWorkId"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain unmanaged object, then copies it in with
     * copyToRealm, so nothing reaches the database until the whole object has been parsed and the
     * key check has passed. Unknown names are skipped and JSON nulls on required fields throw.
     */
    @SuppressWarnings("cast")
    public static ProposedWorkEstimation createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final ProposedWorkEstimation obj = new ProposedWorkEstimation();
        // Setters are called on a plain model object here, so they only fill Java fields and run
        // none of the row logic above.
        final ProposedWorkEstimationRealmProxyInterface objProxy = (ProposedWorkEstimationRealmProxyInterface) obj;
        boolean hasWorkEstimationId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Submitted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Submitted' to null.");
                } else {
                    objProxy.realmSet$Submitted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Remarks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Remarks(null);
                } else {
                    objProxy.realmSet$Remarks((String) reader.nextString());
                }
            } else if (name.equals("PreviousWorkEstimationStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$PreviousWorkEstimationStatus(null);
                } else {
                    objProxy.realmSet$PreviousWorkEstimationStatus((String) reader.nextString());
                }
            } else if (name.equals("WorkEstimationId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'WorkEstimationId' to null.");
                } else {
                    // Sets the primary key on the unmanaged object; the throwing proxy setter does
                    // not apply because obj is not a proxy.
                    objProxy.realmSet$WorkEstimationId((int) reader.nextInt());
                }
                // Set only after a non-null key was read, since the null case has already thrown.
                hasWorkEstimationId = true;
            } else if (name.equals("IMEI")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$IMEI(null);
                } else {
                    objProxy.realmSet$IMEI((String) reader.nextString());
                }
            } else if (name.equals("WorkEstimationImages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$WorkEstimationImages(null);
                } else {
                    // Starts a fresh unmanaged list, then lets WorkEstimationImagesItemRealmProxy
                    // parse each array element from the same reader and appends it.
                    objProxy.realmSet$WorkEstimationImages(new RealmList<WorkEstimationImagesItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        WorkEstimationImagesItem item = WorkEstimationImagesItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$WorkEstimationImages().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("ProposedWorkId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ProposedWorkId' to null.");
                } else {
                    objProxy.realmSet$ProposedWorkId((int) reader.nextInt());
                }
            } else {
                // Values of unknown names are skipped, so extra JSON keys are ignored rather than
                // rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing key is only noticed after the whole object has been read, because keys can
        // arrive in any order.
        if (!hasWorkEstimationId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'WorkEstimationId'.");
        }
        // The final copy into the database happens once, with the fully parsed object graph
        // including its image items.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one: objects already stored in this realm file come
     * back unchanged; otherwise, with update true and a matching key, the existing row is
     * overwritten by update, and in every other case a new row is made by copy.
     */
    public static ProposedWorkEstimation copyOrUpdate(Realm realm, ProposedWorkEstimation object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only a proxy bound to a realm can already be stored, so plain model objects skip these
        // checks.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm realm$realm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Objects from a realm opened on another thread are rejected rather than read across
            // threads.
            if (realm$realm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the same file, so the object is already stored and is returned
            // as is.
            if (realm$realm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to results already produced in this operation, so an
        // object reached twice gets one managed counterpart.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProposedWorkEstimation) cachedRealmObject;
        }

        ProposedWorkEstimation realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ProposedWorkEstimation.class);
            long pkColumnIndex = ((ProposedWorkEstimationColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkEstimation.class)).WorkEstimationIdIndex;
            // Looks up the row whose primary key equals the source's WorkEstimationId.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$WorkEstimationId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProposedWorkEstimation.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.ProposedWorkEstimationRealmProxy();
                    // The proxy is cached before update fills its fields, so any later reference
                    // to the same source object within this operation resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: with update true and an existing row for key 42, update overwrites that row;
        // with update false, or when no row has key 42, copy creates a new one.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row with the source's key and copies every other field into it; list items go
     * through WorkEstimationImagesItemRealmProxy.copyOrUpdate with the same update flag and shared
     * cache.
     */
    public static ProposedWorkEstimation copy(Realm realm, ProposedWorkEstimation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProposedWorkEstimation) cachedRealmObject;
        }

        // Passes false for accepting defaults and no excluded fields, so all values come from the
        // explicit copies below.
        ProposedWorkEstimation realmObject = realm.createObjectInternal(ProposedWorkEstimation.class, ((ProposedWorkEstimationRealmProxyInterface) newObject).realmGet$WorkEstimationId(), false, Collections.<String>emptyList());
        // Cached immediately, before any field is copied, so later lookups for this source in the
        // same operation reuse this row instead of creating another with the same key.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ProposedWorkEstimationRealmProxyInterface realmObjectSource = (ProposedWorkEstimationRealmProxyInterface) newObject;
        ProposedWorkEstimationRealmProxyInterface realmObjectCopy = (ProposedWorkEstimationRealmProxyInterface) realmObject;

        // realmObject comes back fully constructed, so these setters take the normal path and
        // write straight to the new row.
        realmObjectCopy.realmSet$Submitted(realmObjectSource.realmGet$Submitted());
        realmObjectCopy.realmSet$Remarks(realmObjectSource.realmGet$Remarks());
        realmObjectCopy.realmSet$PreviousWorkEstimationStatus(realmObjectSource.realmGet$PreviousWorkEstimationStatus());
        realmObjectCopy.realmSet$IMEI(realmObjectSource.realmGet$IMEI());

        RealmList<WorkEstimationImagesItem> WorkEstimationImagesList = realmObjectSource.realmGet$WorkEstimationImages();
        // A null source list leaves the new row's list empty.
        if (WorkEstimationImagesList != null) {
            RealmList<WorkEstimationImagesItem> WorkEstimationImagesRealmList = realmObjectCopy.realmGet$WorkEstimationImages();
            WorkEstimationImagesRealmList.clear();
            for (int i = 0; i < WorkEstimationImagesList.size(); i++) {
                WorkEstimationImagesItem WorkEstimationImagesItem = WorkEstimationImagesList.get(i);
                // An item already handled in this operation is linked as is; only new items are
                // copied or updated.
                WorkEstimationImagesItem cacheWorkEstimationImagesItem = (WorkEstimationImagesItem) cache.get(WorkEstimationImagesItem);
                if (cacheWorkEstimationImagesItem != null) {
                    WorkEstimationImagesRealmList.add(cacheWorkEstimationImagesItem);
                } else {
                    WorkEstimationImagesRealmList.add(WorkEstimationImagesItemRealmProxy.copyOrUpdate(realm, WorkEstimationImagesItem, update, cache));
                }
            }
        }

        realmObjectCopy.realmSet$ProposedWorkId(realmObjectSource.realmGet$ProposedWorkId());
        return realmObject;
    }

    /**
     * Writes one object through the native table without creating proxies and returns its row
     * index. Items of the image list are inserted with the same cache map, and an existing row
     * with the same key raises a duplicate key error.
     */
    public static long insert(Realm realm, ProposedWorkEstimation object, Map<RealmModel,Long> cache) {
        // An object already stored in this realm file is not written again; its current row index
        // is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProposedWorkEstimation.class);
        long tableNativePtr = table.getNativePtr();
        ProposedWorkEstimationColumnInfo columnInfo = (ProposedWorkEstimationColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkEstimation.class);
        long primaryKeyColumnIndex = columnInfo.WorkEstimationIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$WorkEstimationId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$WorkEstimationId());
        }
        // Insert only ever makes new rows: if key 7 already has a row,
        // throwDuplicatePrimaryKeyException raises and none of the fields below are written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$WorkEstimationId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the image list is written, so any later reference to this
        // object during the same insert resolves to this row.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.SubmittedIndex, rowIndex, ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$Submitted(), false);
        String realmGet$Remarks = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$Remarks();
        // Null strings are skipped because the row was just created, so the optional columns keep
        // the values they were created with.
        if (realmGet$Remarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RemarksIndex, rowIndex, realmGet$Remarks, false);
        }
        String realmGet$PreviousWorkEstimationStatus = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$PreviousWorkEstimationStatus();
        if (realmGet$PreviousWorkEstimationStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PreviousWorkEstimationStatusIndex, rowIndex, realmGet$PreviousWorkEstimationStatus, false);
        }
        String realmGet$IMEI = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$IMEI();
        if (realmGet$IMEI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IMEIIndex, rowIndex, realmGet$IMEI, false);
        }

        RealmList<WorkEstimationImagesItem> realmGet$WorkEstimationImages = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$WorkEstimationImages();
        if (realmGet$WorkEstimationImages != null) {
            // Opens the native link list of the new row; each item's row index is taken from the
            // cache or obtained by inserting the item with the same cache.
            OsList osListWorkEstimationImages = new OsList(table.getUncheckedRow(rowIndex), columnInfo.WorkEstimationImagesIndex);
            for (WorkEstimationImagesItem workEstimationImagesItemsItem : realmGet$WorkEstimationImages) {
                Long cacheItemIndexworkEstimationImagesItems = cache.get(workEstimationImagesItemsItem);
                if (cacheItemIndexworkEstimationImagesItems == null) {
                    cacheItemIndexworkEstimationImagesItems = WorkEstimationImagesItemRealmProxy.insert(realm, workEstimationImagesItemsItem, cache);
                }
                // Links are appended in source order to the new row's empty list.
                osListWorkEstimationImages.addRow(cacheItemIndexworkEstimationImagesItems);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.ProposedWorkIdIndex, rowIndex, ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$ProposedWorkId(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column info are looked up once
     * for all objects. Objects already present in the cache are skipped, so an object repeated in
     * the iterator is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProposedWorkEstimation.class);
        long tableNativePtr = table.getNativePtr();
        ProposedWorkEstimationColumnInfo columnInfo = (ProposedWorkEstimationColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkEstimation.class);
        long primaryKeyColumnIndex = columnInfo.WorkEstimationIdIndex;
        ProposedWorkEstimation object = null;
        while (objects.hasNext()) {
            object = (ProposedWorkEstimation) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already stored in this file is only recorded in the cache with its
                    // current row, so items linking to it later resolve to that row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$WorkEstimationId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$WorkEstimationId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$WorkEstimationId());
                } else {
                    // As in the single insert, a key that already exists raises a duplicate key
                    // error and stops the batch at this object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.SubmittedIndex, rowIndex, ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$Submitted(), false);
                String realmGet$Remarks = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$Remarks();
                if (realmGet$Remarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RemarksIndex, rowIndex, realmGet$Remarks, false);
                }
                String realmGet$PreviousWorkEstimationStatus = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$PreviousWorkEstimationStatus();
                if (realmGet$PreviousWorkEstimationStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PreviousWorkEstimationStatusIndex, rowIndex, realmGet$PreviousWorkEstimationStatus, false);
                }
                String realmGet$IMEI = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$IMEI();
                if (realmGet$IMEI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IMEIIndex, rowIndex, realmGet$IMEI, false);
                }

                RealmList<WorkEstimationImagesItem> realmGet$WorkEstimationImages = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$WorkEstimationImages();
                if (realmGet$WorkEstimationImages != null) {
                    OsList osListWorkEstimationImages = new OsList(table.getUncheckedRow(rowIndex), columnInfo.WorkEstimationImagesIndex);
                    for (WorkEstimationImagesItem workEstimationImagesItemsItem : realmGet$WorkEstimationImages) {
                        Long cacheItemIndexworkEstimationImagesItems = cache.get(workEstimationImagesItemsItem);
                        if (cacheItemIndexworkEstimationImagesItems == null) {
                            cacheItemIndexworkEstimationImagesItems = WorkEstimationImagesItemRealmProxy.insert(realm, workEstimationImagesItemsItem, cache);
                        }
                        osListWorkEstimationImages.addRow(cacheItemIndexworkEstimationImagesItems);
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.ProposedWorkIdIndex, rowIndex, ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$ProposedWorkId(), false);
            }
        }
    }

    /**
     * Like insert, but a row whose key already exists is reused and overwritten instead of raising
     * an error; item rows are handled with insertOrUpdate as well.
     */
    public static long insertOrUpdate(Realm realm, ProposedWorkEstimation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProposedWorkEstimation.class);
        long tableNativePtr = table.getNativePtr();
        ProposedWorkEstimationColumnInfo columnInfo = (ProposedWorkEstimationColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkEstimation.class);
        long primaryKeyColumnIndex = columnInfo.WorkEstimationIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$WorkEstimationId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$WorkEstimationId());
        }
        // A missing row is created; an existing one is kept and its fields are overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$WorkEstimationId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.SubmittedIndex, rowIndex, ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$Submitted(), false);
        String realmGet$Remarks = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$Remarks();
        if (realmGet$Remarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RemarksIndex, rowIndex, realmGet$Remarks, false);
        } else {
            // Null is written explicitly because a reused row may still hold an older string that
            // must be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.RemarksIndex, rowIndex, false);
        }
        String realmGet$PreviousWorkEstimationStatus = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$PreviousWorkEstimationStatus();
        if (realmGet$PreviousWorkEstimationStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PreviousWorkEstimationStatusIndex, rowIndex, realmGet$PreviousWorkEstimationStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PreviousWorkEstimationStatusIndex, rowIndex, false);
        }
        String realmGet$IMEI = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$IMEI();
        if (realmGet$IMEI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IMEIIndex, rowIndex, realmGet$IMEI, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IMEIIndex, rowIndex, false);
        }

        // The link list of this row may already hold links when the row was reused, so it is
        // reconciled below instead of simply appended to.
        OsList osListWorkEstimationImages = new OsList(table.getUncheckedRow(rowIndex), columnInfo.WorkEstimationImagesIndex);
        RealmList<WorkEstimationImagesItem> realmGet$WorkEstimationImages = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$WorkEstimationImages();
        // Same reconciliation rule as realmSet$WorkEstimationImages: equal lengths overwrite slot
        // by slot; otherwise the list is emptied and rebuilt, and a null source list leaves it
        // empty.
        if (realmGet$WorkEstimationImages != null && realmGet$WorkEstimationImages.size() == osListWorkEstimationImages.size()) {
            // Same length: overwrite each row in place
            int objects = realmGet$WorkEstimationImages.size();
            for (int i = 0; i < objects; i++) {
                WorkEstimationImagesItem workEstimationImagesItemsItem = realmGet$WorkEstimationImages.get(i);
                Long cacheItemIndexworkEstimationImagesItems = cache.get(workEstimationImagesItemsItem);
                if (cacheItemIndexworkEstimationImagesItems == null) {
                    // Items go through insertOrUpdate, so an item whose key already exists updates
                    // its row instead of failing.
                    cacheItemIndexworkEstimationImagesItems = WorkEstimationImagesItemRealmProxy.insertOrUpdate(realm, workEstimationImagesItemsItem, cache);
                }
                osListWorkEstimationImages.setRow(i, cacheItemIndexworkEstimationImagesItems);
            }
        } else {
            osListWorkEstimationImages.removeAll();
            if (realmGet$WorkEstimationImages != null) {
                for (WorkEstimationImagesItem workEstimationImagesItemsItem : realmGet$WorkEstimationImages) {
                    Long cacheItemIndexworkEstimationImagesItems = cache.get(workEstimationImagesItemsItem);
                    if (cacheItemIndexworkEstimationImagesItems == null) {
                        cacheItemIndexworkEstimationImagesItems = WorkEstimationImagesItemRealmProxy.insertOrUpdate(realm, workEstimationImagesItemsItem, cache);
                    }
                    osListWorkEstimationImages.addRow(cacheItemIndexworkEstimationImagesItems);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.ProposedWorkIdIndex, rowIndex, ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$ProposedWorkId(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, sharing one table lookup and column info across all objects and
     * skipping objects already in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProposedWorkEstimation.class);
        long tableNativePtr = table.getNativePtr();
        ProposedWorkEstimationColumnInfo columnInfo = (ProposedWorkEstimationColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkEstimation.class);
        long primaryKeyColumnIndex = columnInfo.WorkEstimationIdIndex;
        ProposedWorkEstimation object = null;
        while (objects.hasNext()) {
            object = (ProposedWorkEstimation) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$WorkEstimationId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$WorkEstimationId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$WorkEstimationId());
                }
                // Cached before the list is written so repeated references within the batch map to
                // this row.
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.SubmittedIndex, rowIndex, ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$Submitted(), false);
                String realmGet$Remarks = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$Remarks();
                if (realmGet$Remarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RemarksIndex, rowIndex, realmGet$Remarks, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.RemarksIndex, rowIndex, false);
                }
                String realmGet$PreviousWorkEstimationStatus = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$PreviousWorkEstimationStatus();
                if (realmGet$PreviousWorkEstimationStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PreviousWorkEstimationStatusIndex, rowIndex, realmGet$PreviousWorkEstimationStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PreviousWorkEstimationStatusIndex, rowIndex, false);
                }
                String realmGet$IMEI = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$IMEI();
                if (realmGet$IMEI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IMEIIndex, rowIndex, realmGet$IMEI, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IMEIIndex, rowIndex, false);
                }

                OsList osListWorkEstimationImages = new OsList(table.getUncheckedRow(rowIndex), columnInfo.WorkEstimationImagesIndex);
                RealmList<WorkEstimationImagesItem> realmGet$WorkEstimationImages = ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$WorkEstimationImages();
                // Example: the stored list has 2 links and the source has 2 items, so both slots
                // are overwritten; a source of 3 items empties the list and appends all 3.
                if (realmGet$WorkEstimationImages != null && realmGet$WorkEstimationImages.size() == osListWorkEstimationImages.size()) {
                    int objectsSize = realmGet$WorkEstimationImages.size();
                    for (int i = 0; i < objectsSize; i++) {
                        WorkEstimationImagesItem workEstimationImagesItemsItem = realmGet$WorkEstimationImages.get(i);
                        Long cacheItemIndexworkEstimationImagesItems = cache.get(workEstimationImagesItemsItem);
                        if (cacheItemIndexworkEstimationImagesItems == null) {
                            cacheItemIndexworkEstimationImagesItems = WorkEstimationImagesItemRealmProxy.insertOrUpdate(realm, workEstimationImagesItemsItem, cache);
                        }
                        osListWorkEstimationImages.setRow(i, cacheItemIndexworkEstimationImagesItems);
                    }
                } else {
                    osListWorkEstimationImages.removeAll();
                    if (realmGet$WorkEstimationImages != null) {
                        for (WorkEstimationImagesItem workEstimationImagesItemsItem : realmGet$WorkEstimationImages) {
                            Long cacheItemIndexworkEstimationImagesItems = cache.get(workEstimationImagesItemsItem);
                            if (cacheItemIndexworkEstimationImagesItems == null) {
                                cacheItemIndexworkEstimationImagesItems = WorkEstimationImagesItemRealmProxy.insertOrUpdate(realm, workEstimationImagesItemsItem, cache);
                            }
                            osListWorkEstimationImages.addRow(cacheItemIndexworkEstimationImagesItems);
                        }
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.ProposedWorkIdIndex, rowIndex, ((ProposedWorkEstimationRealmProxyInterface) object).realmGet$ProposedWorkId(), false);
            }
        }
    }

    /**
     * Builds a plain object that holds the managed object's values, following links down to
     * maxDepth. The cache, keyed by managed object, stores each copy with the shallowest depth at
     * which it has been reached.
     */
    public static ProposedWorkEstimation createDetachedCopy(ProposedWorkEstimation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, the result is null, which callers append as a
        // null list element.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProposedWorkEstimation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProposedWorkEstimation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProposedWorkEstimation)cachedObject.object;
            }
            // Example: an object first copied at depth 2 and reached again at depth 1 has its copy
            // refilled and minDepth set to 1, so its list can go one level deeper; a later visit
            // at depth 3 just returns the cached copy.
            unmanagedObject = (ProposedWorkEstimation)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ProposedWorkEstimationRealmProxyInterface unmanagedCopy = (ProposedWorkEstimationRealmProxyInterface) unmanagedObject;
        ProposedWorkEstimationRealmProxyInterface realmSource = (ProposedWorkEstimationRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$Submitted(realmSource.realmGet$Submitted());
        unmanagedCopy.realmSet$Remarks(realmSource.realmGet$Remarks());
        unmanagedCopy.realmSet$PreviousWorkEstimationStatus(realmSource.realmGet$PreviousWorkEstimationStatus());
        // The target is a plain model object, so setting the key uses the model's own setter
        // rather than the throwing proxy one.
        unmanagedCopy.realmSet$WorkEstimationId(realmSource.realmGet$WorkEstimationId());
        unmanagedCopy.realmSet$IMEI(realmSource.realmGet$IMEI());

        // Deep copy of WorkEstimationImages
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list, so a caller
            // can tell a cut link from an empty one.
            unmanagedCopy.realmSet$WorkEstimationImages(null);
        } else {
            RealmList<WorkEstimationImagesItem> managedListworkEstimationImagesItems = realmSource.realmGet$WorkEstimationImages();
            RealmList<WorkEstimationImagesItem> unmanagedListworkEstimationImagesItems = new RealmList<WorkEstimationImagesItem>();
            // The list is attached before it is filled, so the copy already holds it while items
            // are being copied.
            unmanagedCopy.realmSet$WorkEstimationImages(unmanagedListworkEstimationImagesItems);
            // Items are copied one level deeper: with maxDepth 1 and currentDepth 0, items land at
            // depth 1, equal to maxDepth, so their own links are set to null.
            int nextDepth = currentDepth + 1;
            int size = managedListworkEstimationImagesItems.size();
            for (int i = 0; i < size; i++) {
                WorkEstimationImagesItem item = WorkEstimationImagesItemRealmProxy.createDetachedCopy(managedListworkEstimationImagesItems.get(i), nextDepth, maxDepth, cache);
                unmanagedListworkEstimationImagesItems.add(item);
            }
        }

        unmanagedCopy.realmSet$ProposedWorkId(realmSource.realmGet$ProposedWorkId());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed object with the values of newObject and returns the managed
     * one. The primary key is left alone because the row was found by that key and its setter
     * would throw.
     */
    static ProposedWorkEstimation update(Realm realm, ProposedWorkEstimation realmObject, ProposedWorkEstimation newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ProposedWorkEstimationRealmProxyInterface realmObjectTarget = (ProposedWorkEstimationRealmProxyInterface) realmObject;
        ProposedWorkEstimationRealmProxyInterface realmObjectSource = (ProposedWorkEstimationRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$Submitted(realmObjectSource.realmGet$Submitted());
        realmObjectTarget.realmSet$Remarks(realmObjectSource.realmGet$Remarks());
        realmObjectTarget.realmSet$PreviousWorkEstimationStatus(realmObjectSource.realmGet$PreviousWorkEstimationStatus());
        realmObjectTarget.realmSet$IMEI(realmObjectSource.realmGet$IMEI());
        RealmList<WorkEstimationImagesItem> WorkEstimationImagesList = realmObjectSource.realmGet$WorkEstimationImages();
        RealmList<WorkEstimationImagesItem> WorkEstimationImagesRealmList = realmObjectTarget.realmGet$WorkEstimationImages();
        // The managed target list is never null, so only the source list needs a null check; equal
        // lengths overwrite slot by slot, otherwise the list is cleared and refilled.
        if (WorkEstimationImagesList != null && WorkEstimationImagesList.size() == WorkEstimationImagesRealmList.size()) {
            // Same length: overwrite each element in place
           int objects = WorkEstimationImagesList.size();
            for (int i = 0; i < objects; i++) {
                WorkEstimationImagesItem WorkEstimationImagesItem = WorkEstimationImagesList.get(i);
                WorkEstimationImagesItem cacheWorkEstimationImagesItem = (WorkEstimationImagesItem) cache.get(WorkEstimationImagesItem);
                if (cacheWorkEstimationImagesItem != null) {
                    WorkEstimationImagesRealmList.set(i, cacheWorkEstimationImagesItem);
                } else {
                    // Items are copied with update forced to true, whatever flag the caller
                    // passed, so an item whose key already exists is overwritten instead of
                    // duplicated.
                    WorkEstimationImagesRealmList.set(i, WorkEstimationImagesItemRealmProxy.copyOrUpdate(realm, WorkEstimationImagesItem, true, cache));
                }
            }
        } else {
            // Clearing also covers a null source list, which leaves the target with no links.
            WorkEstimationImagesRealmList.clear();
            if (WorkEstimationImagesList != null) {
                for (int i = 0; i < WorkEstimationImagesList.size(); i++) {
                    WorkEstimationImagesItem WorkEstimationImagesItem = WorkEstimationImagesList.get(i);
                    WorkEstimationImagesItem cacheWorkEstimationImagesItem = (WorkEstimationImagesItem) cache.get(WorkEstimationImagesItem);
                    if (cacheWorkEstimationImagesItem != null) {
                        WorkEstimationImagesRealmList.add(cacheWorkEstimationImagesItem);
                    } else {
                        WorkEstimationImagesRealmList.add(WorkEstimationImagesItemRealmProxy.copyOrUpdate(realm, WorkEstimationImagesItem, true, cache));
                    }
                }
            }
        }

        realmObjectTarget.realmSet$ProposedWorkId(realmObjectSource.realmGet$ProposedWorkId());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProposedWorkEstimation = proxy[");
        stringBuilder.append("{Submitted:");
        stringBuilder.append(realmGet$Submitted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Remarks:");
        // Null strings print as the text null, so the output always has a value for every field.
        stringBuilder.append(realmGet$Remarks() != null ? realmGet$Remarks() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PreviousWorkEstimationStatus:");
        stringBuilder.append(realmGet$PreviousWorkEstimationStatus() != null ? realmGet$PreviousWorkEstimationStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{WorkEstimationId:");
        stringBuilder.append(realmGet$WorkEstimationId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IMEI:");
        stringBuilder.append(realmGet$IMEI() != null ? realmGet$IMEI() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{WorkEstimationImages:");
        // The list is printed by size only; three links give
        // "RealmList<WorkEstimationImagesItem>[3]".
        stringBuilder.append("RealmList<WorkEstimationImagesItem>[").append(realmGet$WorkEstimationImages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ProposedWorkId:");
        stringBuilder.append(realmGet$ProposedWorkId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the upper 32 bits of the row index into the lower ones; for row 5 the upper half
        // is zero, so it adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain ProposedWorkEstimation is never equal to a
        // proxy even when its values match.
        if (o == null || getClass() != o.getClass()) return false;

        ProposedWorkEstimationRealmProxy aProposedWorkEstimation = (ProposedWorkEstimationRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProposedWorkEstimation.proxyState.getRealm$realm().getPath();
        // A null path on both sides counts as equal; a null on only one side makes the objects
        // unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProposedWorkEstimation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, once path and table already agree.
        if (proxyState.getRow$realm().getIndex() != aProposedWorkEstimation.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
