/*
 * Maps the ProposedWorkDetail model onto a Realm table row. Each managed instance is a proxy whose
 * getters and setters read and write that row through a ProxyState holding the Realm and the Row.
 * The nested column-info class caches the column index of each of the eleven fields. Static
 * helpers build the expected schema, create or update managed objects from a JSONObject or a
 * streamed JsonReader, copy unmanaged objects in (copyOrUpdate, copy, update), write objects in
 * bulk through native table calls (insert, insertOrUpdate), and produce detached unmanaged copies.
 * WorkId is the integer primary key: every creation path either looks it up or passes it when the
 * row is created, and changing it afterwards throws. A proxy gets its state only from
 * realm$injectObjectContext, which reads a per-thread context that callers set just before
 * construction and clear right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quanobex.model.realm.proposed.ProposedWorkDetail;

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

/**
 * Subclasses the model so that a managed instance can stand wherever a ProposedWorkDetail is
 * expected, while its accessors go to storage instead of plain fields. Equality and hashing depend
 * on which stored row the proxy is bound to, not on the field values.
 */
@SuppressWarnings("all")
public class ProposedWorkDetailRealmProxy extends ProposedWorkDetail
    implements RealmObjectProxy, ProposedWorkDetailRealmProxyInterface {

    /**
     * Holds the column index of each persisted field for one schema, so accessors can address
     * columns by number instead of looking them up by name on every call.
     */
    static final class ProposedWorkDetailColumnInfo extends ColumnInfo {
        /**
         * Column index of Scheme. This field and the ten below are filled by addColumnDetails from
         * the table's schema and are transferred one by one in copy.
         */
        long SchemeIndex;
        long Work_TitleIndex;
        long VillageIndex;
        long WardIndex;
        long IANameIndex;
        long WorkTitleLongIndex;
        long WorkCodeIndex;
        /**
         * Index of the primary-key column. Every key lookup and keyed row creation below reads it
         * as pkColumnIndex.
         */
        long WorkIdIndex;
        long TalukaIndex;
        long PlanIndex;
        long DistrictIndex;

        /**
         * Resolves each field name against the object schema named ProposedWorkDetail. The 11
         * passed to super matches the number of columns registered below. Each name must match the
         * strings used in createExpectedObjectSchemaInfo and FIELD_NAMES, or that column cannot be
         * resolved.
         */
        ProposedWorkDetailColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProposedWorkDetail");
            this.SchemeIndex = addColumnDetails("Scheme", objectSchemaInfo);
            this.Work_TitleIndex = addColumnDetails("Work_Title", objectSchemaInfo);
            this.VillageIndex = addColumnDetails("Village", objectSchemaInfo);
            this.WardIndex = addColumnDetails("Ward", objectSchemaInfo);
            this.IANameIndex = addColumnDetails("IAName", objectSchemaInfo);
            this.WorkTitleLongIndex = addColumnDetails("WorkTitleLong", objectSchemaInfo);
            this.WorkCodeIndex = addColumnDetails("WorkCode", objectSchemaInfo);
            this.WorkIdIndex = addColumnDetails("WorkId", objectSchemaInfo);
            this.TalukaIndex = addColumnDetails("Taluka", objectSchemaInfo);
            this.PlanIndex = addColumnDetails("Plan", objectSchemaInfo);
            this.DistrictIndex = addColumnDetails("District", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column-info instance with the requested mutability. super
         * receives the source and the flag, then the overriding copy transfers all eleven indices.
         */
        ProposedWorkDetailColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance built by the copying constructor, so the caller gets its own
         * snapshot of the indices, detached from this one.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProposedWorkDetailColumnInfo(this, mutable);
        }

        /**
         * Casts both arguments to this class, so src and dst must both be ProposedWorkDetail
         * column infos; any other ColumnInfo subclass fails with ClassCastException before any
         * index is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProposedWorkDetailColumnInfo src = (ProposedWorkDetailColumnInfo) rawSrc;
            final ProposedWorkDetailColumnInfo dst = (ProposedWorkDetailColumnInfo) rawDst;
            dst.SchemeIndex = src.SchemeIndex;
            dst.Work_TitleIndex = src.Work_TitleIndex;
            dst.VillageIndex = src.VillageIndex;
            dst.WardIndex = src.WardIndex;
            dst.IANameIndex = src.IANameIndex;
            dst.WorkTitleLongIndex = src.WorkTitleLongIndex;
            dst.WorkCodeIndex = src.WorkCodeIndex;
            dst.WorkIdIndex = src.WorkIdIndex;
            dst.TalukaIndex = src.TalukaIndex;
            dst.PlanIndex = src.PlanIndex;
            dst.DistrictIndex = src.DistrictIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     * It is initialised before FIELD_NAMES because static initialisers run in textual order,
     * though neither depends on the other.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // Keeps the fields in the same order as the schema builder and the column info. Wrapping
        // the list as unmodifiable stops callers of getFieldNames from changing the shared list.
        List<String> fieldNames = new ArrayList<String>(11);
        fieldNames.add("Scheme");
        fieldNames.add("Work_Title");
        fieldNames.add("Village");
        fieldNames.add("Ward");
        fieldNames.add("IAName");
        fieldNames.add("WorkTitleLong");
        fieldNames.add("WorkCode");
        fieldNames.add("WorkId");
        fieldNames.add("Taluka");
        fieldNames.add("Plan");
        fieldNames.add("District");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Assigned only in realm$injectObjectContext, at the same time as proxyState. Both stay null
     * on a proxy whose context was never injected.
     */
    private ProposedWorkDetailColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the backing Row, the acceptDefaultValue flag and the excluded
     * fields. Every accessor dereferences it.
     */
    private ProxyState<ProposedWorkDetail> proxyState;

    /**
     * Calls setConstructionFinished on proxyState, which only realm$injectObjectContext assigns,
     * so that injection must already have run when this body executes. Once construction is marked
     * finished, the setters stop taking their under-construction branch.
     */
    ProposedWorkDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills the proxy from the per-thread RealmObjectContext. Creation paths set that context just
     * before calling the constructor; see createOrUpdateUsingJsonObject and copyOrUpdate, which
     * clear it in a finally block.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: a proxy that already has state keeps it instead of rebinding
        // to whatever context happens to be current.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context's column info is cast to this class, so the context must have been set with
        // the column info for ProposedWorkDetail.
        this.columnInfo = (ProposedWorkDetailColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProposedWorkDetail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether field writes made during construction reach the row.
        // The excluded fields are carried along with it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the Scheme string cell of the bound row. The result may be null, because the schema
     * declares the column nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$Scheme() {
        // Validates the owning Realm before touching the row, so a read through an invalid Realm
        // fails here rather than inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SchemeIndex);
    }

    /**
     * Writes Scheme in one of two ways. During construction the write goes through the row's
     * Table; afterwards it goes through the Row, once the Realm has been validated. In both paths
     * a null argument stores a null cell instead of a string.
     */
    public void realmSet$Scheme(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation and we don't want to override it.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // During construction the value goes through the Table at the row's index with a
            // trailing true flag, which records the cell as a default write rather than an
            // ordinary set.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SchemeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.SchemeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction the Realm is validated first, so a write through an invalid Realm
        // fails before anything is stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SchemeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SchemeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Work_Title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Work_TitleIndex);
    }

    /**
     * Uses the same construction-time and post-construction write paths as realmSet$Scheme, aimed
     * at the Work_Title column.
     */
    public void realmSet$Work_Title(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation and we don't want to override it.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Work_TitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.Work_TitleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Work_TitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.Work_TitleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Village() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VillageIndex);
    }

    /**
     * Same two-phase write as realmSet$Scheme, for the Village column. A null argument clears the
     * cell.
     */
    public void realmSet$Village(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation and we don't want to override it.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VillageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.VillageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VillageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VillageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Ward() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.WardIndex);
    }

    /**
     * Same two-phase write for Ward. When acceptDefaultValue is false, writes made during
     * construction are dropped.
     */
    public void realmSet$Ward(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation and we don't want to override it.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WardIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.WardIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WardIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.WardIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$IAName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IANameIndex);
    }

    /**
     * Same two-phase write for IAName.
     */
    public void realmSet$IAName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation and we don't want to override it.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IANameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.IANameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IANameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.IANameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$WorkTitleLong() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.WorkTitleLongIndex);
    }

    /**
     * Same two-phase write for WorkTitleLong, which is a separate column from Work_Title and is
     * written independently.
     */
    public void realmSet$WorkTitleLong(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation and we don't want to override it.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WorkTitleLongIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.WorkTitleLongIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WorkTitleLongIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.WorkTitleLongIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$WorkCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.WorkCodeIndex);
    }

    /**
     * Same two-phase write for WorkCode. This is a nullable string column and is distinct from the
     * integer key WorkId.
     */
    public void realmSet$WorkCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation and we don't want to override it.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WorkCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.WorkCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WorkCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.WorkCodeIndex, value);
    }

    /**
     * Reads the primary-key column as a long and narrows it to int, the type of the model field.
     */
    @SuppressWarnings("cast")
    public int realmGet$WorkId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.WorkIdIndex);
    }

    /**
     * During construction this returns without writing in either branch, because the key is
     * already supplied when the row is created (createObjectInternal and createRowWithPrimaryKey
     * both receive it). After construction every call throws, whatever the value.
     */
    public void realmSet$WorkId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation and we don't want to override it.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // This is primary key. No need to set it more than once.
            return;
        }

        // The Realm is validated before the exception is raised, so an invalid Realm reports that
        // failure instead of the primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        // This is primary key. No need to check if value is changed.
        throw new RealmException("Primary key field 'WorkId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$Taluka() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TalukaIndex);
    }

    /**
     * Same two-phase write for Taluka.
     */
    public void realmSet$Taluka(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation and we don't want to override it.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TalukaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.TalukaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TalukaIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TalukaIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Plan() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PlanIndex);
    }

    /**
     * Same two-phase write for Plan.
     */
    public void realmSet$Plan(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation and we don't want to override it.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PlanIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.PlanIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PlanIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PlanIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$District() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DistrictIndex);
    }

    /**
     * Same two-phase write for District, the last of the ten string columns.
     */
    public void realmSet$District(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation and we don't want to override it.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DistrictIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.DistrictIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DistrictIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DistrictIndex, value);
    }

    /**
     * Declares the table layout as 11 persisted properties and 0 computed ones. The three booleans
     * on each line are primary key, indexed and required, so every string column is nullable, not
     * indexed and not a key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProposedWorkDetail", 11, 0);
        builder.addPersistedProperty("Scheme", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Work_Title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Village", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Ward", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("IAName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("WorkTitleLong", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("WorkCode", RealmFieldType.STRING, false, false, false);
        // WorkId is the only column marked primary key, indexed and required. Because it is
        // required, the JSON stream parser rejects a null WorkId.
        builder.addPersistedProperty("WorkId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("Taluka", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Plan", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("District", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loads, so every call yields the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column-info instance on each call, resolved against the supplied schema rather
     * than cached.
     */
    public static ProposedWorkDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProposedWorkDetailColumnInfo(schemaInfo);
    }

    /**
     * Returns the model name used as the schema key, matching the string passed to the schema
     * builder and to the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "ProposedWorkDetail";
    }

    /**
     * Returns the shared unmodifiable list, in schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Resolves the target object first, then applies every field present in the JSON. With update
     * true and a non-null WorkId that matches a row, that row is wrapped in a new proxy; otherwise
     * a new object is created using the JSON key. Keys absent from the JSON leave fields
     * untouched, while explicit JSON nulls store null.
     */
    public static ProposedWorkDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when new objects are created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        ProposedWorkDetail obj = null;
        if (update) {
            Table table = realm.getTable(ProposedWorkDetail.class);
            final ProposedWorkDetailColumnInfo columnInfo = (ProposedWorkDetailColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkDetail.class);
            long pkColumnIndex = columnInfo.WorkIdIndex;
            long rowIndex = Table.NO_MATCH;
            // A WorkId that is missing or JSON null skips the lookup, leaving rowIndex at NO_MATCH
            // so that control falls through to object creation.
            if (!json.isNull("WorkId")) {
                // The key is read as a long for the search; for example, "WorkId": 42 finds the
                // first row whose key column equals 42.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("WorkId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only for as long as the proxy constructor needs to inject it.
                // It is cleared in finally, so an exception does not leave a stale row bound for
                // the next construction on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here, so default values assigned while the proxy
                    // is being constructed do not overwrite the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProposedWorkDetail.class), false, Collections.<String> emptyList());
                    obj =  new io.realm.ProposedWorkDetailRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update was false or when no row matched the key.
        if (obj == null) {
            if (json.has("WorkId")) {
                if (json.isNull("WorkId")) {
                    // The key is present but JSON null, so null is passed to createObjectInternal
                    // as the primary-key value.
                    obj = (io.realm.ProposedWorkDetailRealmProxy) realm.createObjectInternal(ProposedWorkDetail.class, null, true, excludeFields);
                } else {
                    // The key is read with getInt for creation, while the lookup above used
                    // getLong. Creation passes true for acceptDefaultValue, so the model's
                    // defaults are written during construction before the JSON values below are
                    // applied.
                    obj = (io.realm.ProposedWorkDetailRealmProxy) realm.createObjectInternal(ProposedWorkDetail.class, json.getInt("WorkId"), true, excludeFields);
                }
            } else {
                // Reached only when WorkId is absent. With update true and no key, the lookup was
                // skipped, so this throw also covers that case.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'WorkId'.");
            }
        }
        // Each field is applied only when its key is present, so a partial JSON used for an update
        // keeps the other stored values; for example, {"WorkId":7,"Ward":null} changes only Ward,
        // setting it to null.
        if (json.has("Scheme")) {
            if (json.isNull("Scheme")) {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$Scheme(null);
            } else {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$Scheme((String) json.getString("Scheme"));
            }
        }
        if (json.has("Work_Title")) {
            if (json.isNull("Work_Title")) {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$Work_Title(null);
            } else {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$Work_Title((String) json.getString("Work_Title"));
            }
        }
        if (json.has("Village")) {
            if (json.isNull("Village")) {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$Village(null);
            } else {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$Village((String) json.getString("Village"));
            }
        }
        if (json.has("Ward")) {
            if (json.isNull("Ward")) {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$Ward(null);
            } else {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$Ward((String) json.getString("Ward"));
            }
        }
        if (json.has("IAName")) {
            if (json.isNull("IAName")) {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$IAName(null);
            } else {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$IAName((String) json.getString("IAName"));
            }
        }
        if (json.has("WorkTitleLong")) {
            if (json.isNull("WorkTitleLong")) {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$WorkTitleLong(null);
            } else {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$WorkTitleLong((String) json.getString("WorkTitleLong"));
            }
        }
        if (json.has("WorkCode")) {
            if (json.isNull("WorkCode")) {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$WorkCode(null);
            } else {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$WorkCode((String) json.getString("WorkCode"));
            }
        }
        if (json.has("Taluka")) {
            if (json.isNull("Taluka")) {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$Taluka(null);
            } else {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$Taluka((String) json.getString("Taluka"));
            }
        }
        if (json.has("Plan")) {
            if (json.isNull("Plan")) {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$Plan(null);
            } else {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$Plan((String) json.getString("Plan"));
            }
        }
        if (json.has("District")) {
            if (json.isNull("District")) {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$District(null);
            } else {
                ((ProposedWorkDetailRealmProxyInterface) obj).realmSet$District((String) json.getString("District"));
            }
        }
        // Returns either a proxy wrapping the matched row or the newly created managed object.
        return obj;
    }

    /**
     * Parses a single JSON object into an unmanaged model, requires WorkId, then copies the result
     * into the Realm. Unlike the JSONObject variant, it never looks up or updates an existing row.
     */
    @SuppressWarnings("cast")
    public static ProposedWorkDetail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // This is a plain ProposedWorkDetail, not a proxy, so the setters below store values in
        // the object itself and the Realm is not touched until copyToRealm.
        ProposedWorkDetail obj = new ProposedWorkDetail();
        final ProposedWorkDetailRealmProxyInterface objProxy = (ProposedWorkDetailRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject consumes the
        // opening brace and fails otherwise.
        reader.beginObject();
        boolean hasWorkId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Scheme")) {
                // A non-null token is consumed as a string. A JSON null must be skipped explicitly
                // before storing null; otherwise the reader would stay on the null token and the
                // next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$Scheme((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$Scheme(null);
                }
            } else if (name.equals("Work_Title")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$Work_Title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$Work_Title(null);
                }
            } else if (name.equals("Village")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$Village((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$Village(null);
                }
            } else if (name.equals("Ward")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$Ward((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$Ward(null);
                }
            } else if (name.equals("IAName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$IAName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$IAName(null);
                }
            } else if (name.equals("WorkTitleLong")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$WorkTitleLong((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$WorkTitleLong(null);
                }
            } else if (name.equals("WorkCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$WorkCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$WorkCode(null);
                }
            } else if (name.equals("WorkId")) {
                // A null WorkId is consumed and then rejected, because the column is required. The
                // flag below is set only after a number has actually been read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'WorkId' to null.");
                } else {
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$WorkId((int) reader.nextInt());
                }
                // Records that the key was seen. The check happens only after endObject, because
                // JSON names can arrive in any order.
                hasWorkId = true;
            } else if (name.equals("Taluka")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$Taluka((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$Taluka(null);
                }
            } else if (name.equals("Plan")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$Plan((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$Plan(null);
                }
            } else if (name.equals("District")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$District((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((ProposedWorkDetailRealmProxyInterface) objProxy).realmSet$District(null);
                }
            } else {
                // Unknown keys are skipped together with their values, including nested objects or
                // arrays, so extra content in the JSON is tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // For example, {"Scheme":"A"} parses without error but fails here, because WorkId never
        // appeared.
        if (!hasWorkId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'WorkId'.");
        }
        // copyToRealm stores the unmanaged object and returns its managed counterpart, which is
        // what callers receive.
        return realm.copyToRealm(obj);
    }

    /**
     * Routes an object into this Realm. A proxy already managed by a Realm on the same thread and
     * with the same path is returned as is, and an object already in the cache is reused. With
     * update true, a row with a matching WorkId is overwritten through update; every other case
     * goes through copy.
     */
    public static ProposedWorkDetail copyOrUpdate(Realm realm, ProposedWorkDetail object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies bound to some Realm take this check; unmanaged objects and proxies without
        // a Realm fall through.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Threads are compared before paths, so an object from another thread is rejected even
            // when it refers to the same Realm file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the same Realm file, so the object is already stored and needs no
            // copy. A different path on the same thread falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed object created for it during one copy
        // operation, so an object reached twice maps to a single row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (ProposedWorkDetail) cachedRealmObject;
        } else {
            ProposedWorkDetail realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(ProposedWorkDetail.class);
                final ProposedWorkDetailColumnInfo columnInfo = (ProposedWorkDetailColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkDetail.class);
                long pkColumnIndex = columnInfo.WorkIdIndex;
                // Looks up the source object's WorkId. For example, WorkId 7 stored at row 3 wraps
                // row 3; no match turns canUpdate off, and the object is copied as a new row
                // instead.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((ProposedWorkDetailRealmProxyInterface) object).realmGet$WorkId());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Follows the same pattern as createOrUpdateUsingJsonObject: set the
                        // context, construct the proxy so it injects the row, then clear the
                        // context in finally.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProposedWorkDetail.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ProposedWorkDetailRealmProxy();
                        // The mapping is cached before update runs, so it already exists while the
                        // fields are being written.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update overwrites the found row's fields in place; copy creates a new row keyed by
            // the object's WorkId.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's WorkId, then copies the ten string fields one at a
     * time through the proxy setters. The update parameter is not read here.
     */
    public static ProposedWorkDetail copy(Realm realm, ProposedWorkDetail newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProposedWorkDetail) cachedRealmObject;
        } else {
            // acceptDefaultValue is false, so the model constructor's defaults are not written and
            // the fields end up holding only the values copied below. WorkId is not set again
            // because it was passed in at creation.
            ProposedWorkDetail realmObject = (ProposedWorkDetail) realm.createObjectInternal(ProposedWorkDetail.class, ((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$WorkId(), false, Collections.<String>emptyList());
            // The new object is registered before its fields are copied, so a later hit on the
            // same source during this operation returns it.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$Scheme(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$Scheme());
            ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$Work_Title(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$Work_Title());
            ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$Village(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$Village());
            ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$Ward(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$Ward());
            ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$IAName(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$IAName());
            ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$WorkTitleLong(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$WorkTitleLong());
            ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$WorkCode(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$WorkCode());
            ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$Taluka(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$Taluka());
            ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$Plan(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$Plan());
            ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$District(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$District());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls, without creating a proxy,
     * and returns its row index. A WorkId already in the table is treated as a duplicate, not as
     * an update.
     */
    public static long insert(Realm realm, ProposedWorkDetail object, Map<RealmModel,Long> cache) {
        // An object already stored in this same Realm file is not written again; its current row
        // index is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProposedWorkDetail.class);
        long tableNativePtr = table.getNativePtr();
        ProposedWorkDetailColumnInfo columnInfo = (ProposedWorkDetailColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkDetail.class);
        long pkColumnIndex = columnInfo.WorkIdIndex;
        long rowIndex = Table.NO_MATCH;
        // realmGet$WorkId returns an int, so the boxed value is never null and the lookup below
        // always runs.
        Integer primaryKeyValue = ((ProposedWorkDetailRealmProxyInterface) object).realmGet$WorkId();
        if (primaryKeyValue != null) {
            // Searches the key column through the table's native pointer; NO_MATCH means the key
            // is not yet used.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ProposedWorkDetailRealmProxyInterface) object).realmGet$WorkId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey adds a row that already carries the key; for example, an
            // unused WorkId 7 yields the new row's index.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ProposedWorkDetailRealmProxyInterface) object).realmGet$WorkId());
        } else {
            // An existing key is handed, in boxed form, to throwDuplicatePrimaryKeyException.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object's row is recorded before the fields are written, so the caller's cache maps
        // the object to its row.
        cache.put(object, rowIndex);
        String realmGet$Scheme = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Scheme();
        // Only non-null strings are written, so a null field leaves the new row's cell as it was
        // created. The trailing false marks these as ordinary writes, not defaults.
        if (realmGet$Scheme != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SchemeIndex, rowIndex, realmGet$Scheme, false);
        }
        String realmGet$Work_Title = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Work_Title();
        if (realmGet$Work_Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Work_TitleIndex, rowIndex, realmGet$Work_Title, false);
        }
        String realmGet$Village = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Village();
        if (realmGet$Village != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VillageIndex, rowIndex, realmGet$Village, false);
        }
        String realmGet$Ward = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Ward();
        if (realmGet$Ward != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WardIndex, rowIndex, realmGet$Ward, false);
        }
        String realmGet$IAName = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$IAName();
        if (realmGet$IAName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IANameIndex, rowIndex, realmGet$IAName, false);
        }
        String realmGet$WorkTitleLong = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$WorkTitleLong();
        if (realmGet$WorkTitleLong != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleLongIndex, rowIndex, realmGet$WorkTitleLong, false);
        }
        String realmGet$WorkCode = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$WorkCode();
        if (realmGet$WorkCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, realmGet$WorkCode, false);
        }
        String realmGet$Taluka = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Taluka();
        if (realmGet$Taluka != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TalukaIndex, rowIndex, realmGet$Taluka, false);
        }
        String realmGet$Plan = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Plan();
        if (realmGet$Plan != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PlanIndex, rowIndex, realmGet$Plan, false);
        }
        String realmGet$District = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$District();
        if (realmGet$District != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DistrictIndex, rowIndex, realmGet$District, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are fetched once. Each object
     * not yet in the cache is either mapped to its existing row, when it already belongs to this
     * Realm file, or written to a new row under the same duplicate-key rule.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProposedWorkDetail.class);
        long tableNativePtr = table.getNativePtr();
        ProposedWorkDetailColumnInfo columnInfo = (ProposedWorkDetailColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkDetail.class);
        long pkColumnIndex = columnInfo.WorkIdIndex;
        ProposedWorkDetail object = null;
        while (objects.hasNext()) {
            object = (ProposedWorkDetail) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator is
            // written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this same Realm file is recorded with its current row
                    // index instead of being copied.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                // Boxed from an int, so it is never null, as in the single-object insert.
                Integer primaryKeyValue = ((ProposedWorkDetailRealmProxyInterface) object).realmGet$WorkId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ProposedWorkDetailRealmProxyInterface) object).realmGet$WorkId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ProposedWorkDetailRealmProxyInterface) object).realmGet$WorkId());
                } else {
                    // A duplicate key goes to throwDuplicatePrimaryKeyException at that object;
                    // nothing here removes the rows already written for earlier objects.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The row is cached before the fields are written, as in the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$Scheme = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Scheme();
                // Null strings are skipped, because the row was just created.
                if (realmGet$Scheme != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SchemeIndex, rowIndex, realmGet$Scheme, false);
                }
                String realmGet$Work_Title = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Work_Title();
                if (realmGet$Work_Title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Work_TitleIndex, rowIndex, realmGet$Work_Title, false);
                }
                String realmGet$Village = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Village();
                if (realmGet$Village != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VillageIndex, rowIndex, realmGet$Village, false);
                }
                String realmGet$Ward = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Ward();
                if (realmGet$Ward != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WardIndex, rowIndex, realmGet$Ward, false);
                }
                String realmGet$IAName = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$IAName();
                if (realmGet$IAName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IANameIndex, rowIndex, realmGet$IAName, false);
                }
                String realmGet$WorkTitleLong = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$WorkTitleLong();
                if (realmGet$WorkTitleLong != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleLongIndex, rowIndex, realmGet$WorkTitleLong, false);
                }
                String realmGet$WorkCode = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$WorkCode();
                if (realmGet$WorkCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, realmGet$WorkCode, false);
                }
                String realmGet$Taluka = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Taluka();
                if (realmGet$Taluka != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TalukaIndex, rowIndex, realmGet$Taluka, false);
                }
                String realmGet$Plan = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Plan();
                if (realmGet$Plan != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PlanIndex, rowIndex, realmGet$Plan, false);
                }
                String realmGet$District = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$District();
                if (realmGet$District != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DistrictIndex, rowIndex, realmGet$District, false);
                }
            }
        }
    }

    /**
     * Upserts one object. It finds the row by WorkId or creates one, then writes all ten strings,
     * storing null explicitly for null fields because an existing row may still hold old values
     * that must be cleared.
     */
    public static long insertOrUpdate(Realm realm, ProposedWorkDetail object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProposedWorkDetail.class);
        long tableNativePtr = table.getNativePtr();
        ProposedWorkDetailColumnInfo columnInfo = (ProposedWorkDetailColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkDetail.class);
        long pkColumnIndex = columnInfo.WorkIdIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((ProposedWorkDetailRealmProxyInterface) object).realmGet$WorkId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ProposedWorkDetailRealmProxyInterface) object).realmGet$WorkId());
        }
        // Unlike insert, there is no duplicate branch: a found row is reused and overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ProposedWorkDetailRealmProxyInterface) object).realmGet$WorkId());
        }
        cache.put(object, rowIndex);
        String realmGet$Scheme = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Scheme();
        if (realmGet$Scheme != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SchemeIndex, rowIndex, realmGet$Scheme, false);
        } else {
            // Null is written explicitly so that an old value does not survive; for example, a row
            // with Scheme "A" updated from an object whose Scheme is null ends up with Scheme
            // null.
            Table.nativeSetNull(tableNativePtr, columnInfo.SchemeIndex, rowIndex, false);
        }
        String realmGet$Work_Title = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Work_Title();
        if (realmGet$Work_Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Work_TitleIndex, rowIndex, realmGet$Work_Title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Work_TitleIndex, rowIndex, false);
        }
        String realmGet$Village = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Village();
        if (realmGet$Village != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VillageIndex, rowIndex, realmGet$Village, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VillageIndex, rowIndex, false);
        }
        String realmGet$Ward = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Ward();
        if (realmGet$Ward != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WardIndex, rowIndex, realmGet$Ward, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WardIndex, rowIndex, false);
        }
        String realmGet$IAName = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$IAName();
        if (realmGet$IAName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IANameIndex, rowIndex, realmGet$IAName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IANameIndex, rowIndex, false);
        }
        String realmGet$WorkTitleLong = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$WorkTitleLong();
        if (realmGet$WorkTitleLong != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleLongIndex, rowIndex, realmGet$WorkTitleLong, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WorkTitleLongIndex, rowIndex, false);
        }
        String realmGet$WorkCode = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$WorkCode();
        if (realmGet$WorkCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, realmGet$WorkCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, false);
        }
        String realmGet$Taluka = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Taluka();
        if (realmGet$Taluka != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TalukaIndex, rowIndex, realmGet$Taluka, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TalukaIndex, rowIndex, false);
        }
        String realmGet$Plan = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Plan();
        if (realmGet$Plan != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PlanIndex, rowIndex, realmGet$Plan, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PlanIndex, rowIndex, false);
        }
        String realmGet$District = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$District();
        if (realmGet$District != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DistrictIndex, rowIndex, realmGet$District, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DistrictIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk upsert. It has the same loop shape as the bulk insert, but a matched key reuses its row
     * and every string column is overwritten, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProposedWorkDetail.class);
        long tableNativePtr = table.getNativePtr();
        ProposedWorkDetailColumnInfo columnInfo = (ProposedWorkDetailColumnInfo) realm.getSchema().getColumnInfo(ProposedWorkDetail.class);
        long pkColumnIndex = columnInfo.WorkIdIndex;
        ProposedWorkDetail object = null;
        while (objects.hasNext()) {
            object = (ProposedWorkDetail) objects.next();
            // Objects already handled in this call, or by an earlier call sharing the cache, are
            // skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this same Realm file keeps its current row, and that
                    // row is not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((ProposedWorkDetailRealmProxyInterface) object).realmGet$WorkId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ProposedWorkDetailRealmProxyInterface) object).realmGet$WorkId());
                }
                // A new keyed row is created only when the key is not found; otherwise the found
                // row is reused.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ProposedWorkDetailRealmProxyInterface) object).realmGet$WorkId());
                }
                cache.put(object, rowIndex);
                String realmGet$Scheme = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Scheme();
                if (realmGet$Scheme != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SchemeIndex, rowIndex, realmGet$Scheme, false);
                } else {
                    // Clears whatever value the reused row held for Scheme. The other null
                    // branches below do the same for their columns.
                    Table.nativeSetNull(tableNativePtr, columnInfo.SchemeIndex, rowIndex, false);
                }
                String realmGet$Work_Title = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Work_Title();
                if (realmGet$Work_Title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Work_TitleIndex, rowIndex, realmGet$Work_Title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Work_TitleIndex, rowIndex, false);
                }
                String realmGet$Village = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Village();
                if (realmGet$Village != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VillageIndex, rowIndex, realmGet$Village, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VillageIndex, rowIndex, false);
                }
                String realmGet$Ward = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Ward();
                if (realmGet$Ward != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WardIndex, rowIndex, realmGet$Ward, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WardIndex, rowIndex, false);
                }
                String realmGet$IAName = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$IAName();
                if (realmGet$IAName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IANameIndex, rowIndex, realmGet$IAName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IANameIndex, rowIndex, false);
                }
                String realmGet$WorkTitleLong = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$WorkTitleLong();
                if (realmGet$WorkTitleLong != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleLongIndex, rowIndex, realmGet$WorkTitleLong, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WorkTitleLongIndex, rowIndex, false);
                }
                String realmGet$WorkCode = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$WorkCode();
                if (realmGet$WorkCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, realmGet$WorkCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, false);
                }
                String realmGet$Taluka = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Taluka();
                if (realmGet$Taluka != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TalukaIndex, rowIndex, realmGet$Taluka, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TalukaIndex, rowIndex, false);
                }
                String realmGet$Plan = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$Plan();
                if (realmGet$Plan != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PlanIndex, rowIndex, realmGet$Plan, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PlanIndex, rowIndex, false);
                }
                String realmGet$District = ((ProposedWorkDetailRealmProxyInterface)object).realmGet$District();
                if (realmGet$District != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DistrictIndex, rowIndex, realmGet$District, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DistrictIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain unmanaged ProposedWorkDetail. The cache lets repeated
     * visits share one copy and tracks the shallowest depth at which each source was seen.
     */
    public static ProposedWorkDetail createDetachedCopy(ProposedWorkDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for null input, the result is null; for example, maxDepth 0 with
        // currentDepth 1 returns null, while currentDepth 0 proceeds.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProposedWorkDetail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProposedWorkDetail();
            // The copy is cached before its fields are filled, so meeting the same source again
            // reuses this copy.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a source cached at minDepth 2 and met again at depth 3 returns the
                // cached copy unchanged, while meeting it at depth 1 refills the copy.
                return (ProposedWorkDetail)cachedObject.object;
            }
            unmanagedObject = (ProposedWorkDetail)cachedObject.object;
            // Lowering minDepth records the shallower visit, so later visits at that depth or
            // deeper keep reusing this copy.
            cachedObject.minDepth = currentDepth;
        }
        ((ProposedWorkDetailRealmProxyInterface) unmanagedObject).realmSet$Scheme(((ProposedWorkDetailRealmProxyInterface) realmObject).realmGet$Scheme());
        ((ProposedWorkDetailRealmProxyInterface) unmanagedObject).realmSet$Work_Title(((ProposedWorkDetailRealmProxyInterface) realmObject).realmGet$Work_Title());
        ((ProposedWorkDetailRealmProxyInterface) unmanagedObject).realmSet$Village(((ProposedWorkDetailRealmProxyInterface) realmObject).realmGet$Village());
        ((ProposedWorkDetailRealmProxyInterface) unmanagedObject).realmSet$Ward(((ProposedWorkDetailRealmProxyInterface) realmObject).realmGet$Ward());
        ((ProposedWorkDetailRealmProxyInterface) unmanagedObject).realmSet$IAName(((ProposedWorkDetailRealmProxyInterface) realmObject).realmGet$IAName());
        ((ProposedWorkDetailRealmProxyInterface) unmanagedObject).realmSet$WorkTitleLong(((ProposedWorkDetailRealmProxyInterface) realmObject).realmGet$WorkTitleLong());
        ((ProposedWorkDetailRealmProxyInterface) unmanagedObject).realmSet$WorkCode(((ProposedWorkDetailRealmProxyInterface) realmObject).realmGet$WorkCode());
        ((ProposedWorkDetailRealmProxyInterface) unmanagedObject).realmSet$WorkId(((ProposedWorkDetailRealmProxyInterface) realmObject).realmGet$WorkId());
        ((ProposedWorkDetailRealmProxyInterface) unmanagedObject).realmSet$Taluka(((ProposedWorkDetailRealmProxyInterface) realmObject).realmGet$Taluka());
        ((ProposedWorkDetailRealmProxyInterface) unmanagedObject).realmSet$Plan(((ProposedWorkDetailRealmProxyInterface) realmObject).realmGet$Plan());
        ((ProposedWorkDetailRealmProxyInterface) unmanagedObject).realmSet$District(((ProposedWorkDetailRealmProxyInterface) realmObject).realmGet$District());
        // All eleven fields, WorkId included, have been copied. The WorkId setter call lands on a
        // plain model object, so this proxy's primary-key guard does not fire.
        return unmanagedObject;
    }

    /**
     * Overwrites the ten string fields of an existing managed object with newObject's values,
     * nulls included. WorkId is left alone, since the row was found by that key and the proxy
     * setter would throw. The realm and cache parameters are not read here.
     */
    static ProposedWorkDetail update(Realm realm, ProposedWorkDetail realmObject, ProposedWorkDetail newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$Scheme(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$Scheme());
        ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$Work_Title(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$Work_Title());
        ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$Village(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$Village());
        ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$Ward(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$Ward());
        ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$IAName(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$IAName());
        ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$WorkTitleLong(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$WorkTitleLong());
        ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$WorkCode(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$WorkCode());
        ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$Taluka(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$Taluka());
        ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$Plan(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$Plan());
        ((ProposedWorkDetailRealmProxyInterface) realmObject).realmSet$District(((ProposedWorkDetailRealmProxyInterface) newObject).realmGet$District());
        // Returns the same managed object that was passed in, now updated.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object yields the text "Invalid object" instead of a failure inside the
        // getters, which validate the Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, an object with only WorkId 7 set renders as ProposedWorkDetail =
        // proxy[{Scheme:null},...,{WorkId:7},...,{District:null}], with the fields in schema
        // order.
        StringBuilder stringBuilder = new StringBuilder("ProposedWorkDetail = proxy[");
        stringBuilder.append("{Scheme:");
        // Each nullable string is read twice, once for the test and once to append, and a null
        // value is rendered as the text "null".
        stringBuilder.append(realmGet$Scheme() != null ? realmGet$Scheme() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Work_Title:");
        stringBuilder.append(realmGet$Work_Title() != null ? realmGet$Work_Title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Village:");
        stringBuilder.append(realmGet$Village() != null ? realmGet$Village() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Ward:");
        stringBuilder.append(realmGet$Ward() != null ? realmGet$Ward() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IAName:");
        stringBuilder.append(realmGet$IAName() != null ? realmGet$IAName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{WorkTitleLong:");
        stringBuilder.append(realmGet$WorkTitleLong() != null ? realmGet$WorkTitleLong() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{WorkCode:");
        stringBuilder.append(realmGet$WorkCode() != null ? realmGet$WorkCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{WorkId:");
        // WorkId is a primitive int, so it is appended directly with no null check.
        stringBuilder.append(realmGet$WorkId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Taluka:");
        stringBuilder.append(realmGet$Taluka() != null ? realmGet$Taluka() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Plan:");
        stringBuilder.append(realmGet$Plan() != null ? realmGet$Plan() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{District:");
        stringBuilder.append(realmGet$District() != null ? realmGet$District() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row (Realm path, table name and row index) rather than
     * field values, in line with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses the usual 17 and 31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: rowIndex 5 gives 5, while 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass comparison, a plain ProposedWorkDetail with identical values is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.ProposedWorkDetailRealmProxy aProposedWorkDetail = (io.realm.ProposedWorkDetailRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProposedWorkDetail.proxyState.getRealm$realm().getPath();
        // The comparison tolerates null: two null paths count as equal, while one null and one
        // non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProposedWorkDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once the path and table match, the row index alone decides equality.
        if (proxyState.getRow$realm().getIndex() != aProposedWorkDetail.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
