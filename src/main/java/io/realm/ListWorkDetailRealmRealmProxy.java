/*
 * Maps ListWorkDetailRealm objects onto rows of the "ListWorkDetailRealm" table. A nested
 * column-info class resolves the thirteen column indices from the schema, and the accessor
 * overrides read and write one row through the injected ProxyState. Static helpers build objects
 * from JSON, copy or update unmanaged objects into a Realm, write rows straight through native
 * table calls, and make detached copies. A proxy must be constructed while the thread-local
 * BaseRealm.objectContext holds the realm, row and column info, because realm$injectObjectContext
 * reads from it; callers here set it just before calling new and clear it in a finally block.
 * Links to ListWorkDetail and WorkInspection are handed to those classes' own proxies, and one
 * cache map is shared through each recursion so every source object ends up as one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quanobex.model.realm.work.ListWorkDetail;
import com.quanobex.model.realm.work.ListWorkDetailRealm;
import com.quanobex.model.realm.work.WorkInspection;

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
 * Each instance stands for one managed row: every realmGet$/realmSet$ override goes through
 * proxyState and columnInfo, not through the fields inherited from ListWorkDetailRealm.
 */
public class ListWorkDetailRealmRealmProxy extends ListWorkDetailRealm
    implements RealmObjectProxy, ListWorkDetailRealmRealmProxyInterface {

    /**
     * Holds the native column index of each persisted property. The indices are looked up by name
     * from the live schema, so the code never assumes a column's position in the table.
     */
    static final class ListWorkDetailRealmColumnInfo extends ColumnInfo {
        long WorkIdIndex;
        long WorkCodeIndex;
        long WorkTitleSearchIndex;
        long userNameIndex;
        long WorkTitleIndex;
        long PlanIndex;
        long AAAmountIndex;
        long IsFinalBillSubmittedIndex;
        long UnbilledAmountIndex;
        long TotalBillAmountIndex;
        long StatusIndex;
        long detailIndex;
        long workInspectionIndex;

        /**
         * The 13 passed to the superclass equals the number of addColumnDetails calls that follow.
         * Adding or removing a property means changing this count, the index fields, both copy
         * paths, FIELD_NAMES and createExpectedObjectSchemaInfo together.
         */
        ListWorkDetailRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            // Every lookup uses the name "ListWorkDetailRealm", the same name that
            // getSimpleClassName returns and that the schema builder declares.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ListWorkDetailRealm");
            this.WorkIdIndex = addColumnDetails("WorkId", objectSchemaInfo);
            this.WorkCodeIndex = addColumnDetails("WorkCode", objectSchemaInfo);
            this.WorkTitleSearchIndex = addColumnDetails("WorkTitleSearch", objectSchemaInfo);
            this.userNameIndex = addColumnDetails("userName", objectSchemaInfo);
            this.WorkTitleIndex = addColumnDetails("WorkTitle", objectSchemaInfo);
            this.PlanIndex = addColumnDetails("Plan", objectSchemaInfo);
            this.AAAmountIndex = addColumnDetails("AAAmount", objectSchemaInfo);
            this.IsFinalBillSubmittedIndex = addColumnDetails("IsFinalBillSubmitted", objectSchemaInfo);
            this.UnbilledAmountIndex = addColumnDetails("UnbilledAmount", objectSchemaInfo);
            this.TotalBillAmountIndex = addColumnDetails("TotalBillAmount", objectSchemaInfo);
            this.StatusIndex = addColumnDetails("Status", objectSchemaInfo);
            this.detailIndex = addColumnDetails("detail", objectSchemaInfo);
            this.workInspectionIndex = addColumnDetails("workInspection", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column-info object, passing the mutable flag on to ColumnInfo,
         * then fills the index fields through copy(src, this).
         */
        ListWorkDetailRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets ColumnInfo duplicate this object without knowing its concrete type; the result
         * carries the same thirteen indices.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ListWorkDetailRealmColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so they must both be
         * ListWorkDetailRealmColumnInfo. Any index field missing from this list keeps its default
         * of 0 in the destination and would then address the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ListWorkDetailRealmColumnInfo src = (ListWorkDetailRealmColumnInfo) rawSrc;
            final ListWorkDetailRealmColumnInfo dst = (ListWorkDetailRealmColumnInfo) rawDst;
            dst.WorkIdIndex = src.WorkIdIndex;
            dst.WorkCodeIndex = src.WorkCodeIndex;
            dst.WorkTitleSearchIndex = src.WorkTitleSearchIndex;
            dst.userNameIndex = src.userNameIndex;
            dst.WorkTitleIndex = src.WorkTitleIndex;
            dst.PlanIndex = src.PlanIndex;
            dst.AAAmountIndex = src.AAAmountIndex;
            dst.IsFinalBillSubmittedIndex = src.IsFinalBillSubmittedIndex;
            dst.UnbilledAmountIndex = src.UnbilledAmountIndex;
            dst.TotalBillAmountIndex = src.TotalBillAmountIndex;
            dst.StatusIndex = src.StatusIndex;
            dst.detailIndex = src.detailIndex;
            dst.workInspectionIndex = src.workInspectionIndex;
        }
    }

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo always returns this same
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences them
     * without a null check.
     */
    private ListWorkDetailRealmColumnInfo columnInfo;
    private ProxyState<ListWorkDetailRealm> proxyState;
    /**
     * The property names in the same order as the column-info fields and the schema builder. The
     * list is wrapped as unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;

    static {
        // The thirteen names must match the schema property names character for character,
        // including case: "WorkId" and "userName" differ in their leading case.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("WorkId");
        fieldNames.add("WorkCode");
        fieldNames.add("WorkTitleSearch");
        fieldNames.add("userName");
        fieldNames.add("WorkTitle");
        fieldNames.add("Plan");
        fieldNames.add("AAAmount");
        fieldNames.add("IsFinalBillSubmitted");
        fieldNames.add("UnbilledAmount");
        fieldNames.add("TotalBillAmount");
        fieldNames.add("Status");
        fieldNames.add("detail");
        fieldNames.add("workInspection");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be non-null when this body runs, which means
     * realm$injectObjectContext has to have filled it from the thread's object context. Marking
     * construction finished switches every setter from its under-construction branch to its normal
     * write branch.
     */
    ListWorkDetailRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's current object context into this proxy: column info, realm, row, whether
     * default values are accepted, and the excluded field names. The early return means a second
     * call keeps the first binding instead of rebinding the proxy to a different row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ListWorkDetailRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ListWorkDetailRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the owning Realm before reading the row. The column holds a long and is narrowed
     * to int, so a stored 4294967297 would come back as 1.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$WorkId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.WorkIdIndex);
    }

    /**
     * WorkId is the primary key. While the object is under construction the write is ignored,
     * because the key was already passed to createObjectInternal when the row was made. Once
     * construction is done, every call throws after the validity check, so the key of an existing
     * row cannot be changed this way.
     */
    @Override
    public void realmSet$WorkId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'WorkId' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column holds null, since the schema declares WorkCode as nullable.
     */
    @Override
    public String realmGet$WorkCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.WorkCodeIndex);
    }

    /**
     * During construction the value is written only if the context accepts default values;
     * otherwise it is dropped and the column keeps whatever the new row was given. That path
     * writes through the table using the row index and a trailing true flag. After construction
     * the write goes through the Row. In both paths null becomes setNull, because string columns
     * here are nullable.
     */
    @Override
    public void realmSet$WorkCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WorkCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.WorkCodeIndex, row.getIndex(), value, true);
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
     * Reads the nullable WorkTitleSearch string from the bound row after the validity check.
     */
    @Override
    public String realmGet$WorkTitleSearch() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.WorkTitleSearchIndex);
    }

    /**
     * Follows the same construction-time and normal-write rules as realmSet$WorkCode, including
     * null being stored as a null column value.
     */
    @Override
    public void realmSet$WorkTitleSearch(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WorkTitleSearchIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.WorkTitleSearchIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WorkTitleSearchIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.WorkTitleSearchIndex, value);
    }

    /**
     * Reads the nullable userName string from the bound row after the validity check.
     */
    @Override
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userNameIndex);
    }

    /**
     * Same two-phase write as realmSet$WorkCode, aimed at the userName column.
     */
    @Override
    public void realmSet$userName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userNameIndex, value);
    }

    /**
     * Reads the nullable WorkTitle string from the bound row after the validity check.
     */
    @Override
    public String realmGet$WorkTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.WorkTitleIndex);
    }

    /**
     * Same two-phase write as realmSet$WorkCode, aimed at the WorkTitle column.
     */
    @Override
    public void realmSet$WorkTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WorkTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.WorkTitleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WorkTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.WorkTitleIndex, value);
    }

    /**
     * Reads the nullable Plan string from the bound row after the validity check.
     */
    @Override
    public String realmGet$Plan() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PlanIndex);
    }

    /**
     * Same two-phase write as realmSet$WorkCode, aimed at the Plan column.
     */
    @Override
    public void realmSet$Plan(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PlanIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.PlanIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PlanIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PlanIndex, value);
    }

    /**
     * AAAmount is stored as a string column, not a number, so it may be null and needs no numeric
     * conversion here.
     */
    @Override
    public String realmGet$AAAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AAAmountIndex);
    }

    /**
     * Same two-phase write as realmSet$WorkCode. The value is stored as given, with no parsing or
     * formatting.
     */
    @Override
    public void realmSet$AAAmount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AAAmountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.AAAmountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AAAmountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AAAmountIndex, value);
    }

    /**
     * The schema marks this column as required, so the getter has no null case and returns the
     * stored boolean directly.
     */
    @Override
    public boolean realmGet$IsFinalBillSubmitted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.IsFinalBillSubmittedIndex);
    }

    /**
     * No null branch is needed because the parameter is a primitive. Construction-time writes
     * still depend on the accept-default-value flag.
     */
    @Override
    public void realmSet$IsFinalBillSubmitted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.IsFinalBillSubmittedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.IsFinalBillSubmittedIndex, value);
    }

    /**
     * Required double column; returns the stored value with no null handling.
     */
    @Override
    public double realmGet$UnbilledAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.UnbilledAmountIndex);
    }

    /**
     * Same two-phase write as the other primitive setters, targeting UnbilledAmount.
     */
    @Override
    public void realmSet$UnbilledAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.UnbilledAmountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.UnbilledAmountIndex, value);
    }

    /**
     * Required double column; returns the stored value with no null handling.
     */
    @Override
    public double realmGet$TotalBillAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.TotalBillAmountIndex);
    }

    /**
     * Same two-phase write as the other primitive setters, targeting TotalBillAmount.
     */
    @Override
    public void realmSet$TotalBillAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.TotalBillAmountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.TotalBillAmountIndex, value);
    }

    /**
     * Reads the nullable Status string from the bound row after the validity check.
     */
    @Override
    public String realmGet$Status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StatusIndex);
    }

    /**
     * Same two-phase write as realmSet$WorkCode, aimed at the Status column.
     */
    @Override
    public void realmSet$Status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StatusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.StatusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StatusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.StatusIndex, value);
    }

    /**
     * An empty link gives null. Otherwise the linked row index is turned into a ListWorkDetail
     * object through the same realm, with no excluded fields, so each call builds a fresh object
     * for that row.
     */
    @Override
    public ListWorkDetail realmGet$detail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.detailIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ListWorkDetail.class, proxyState.getRow$realm().getLink(columnInfo.detailIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the link is skipped when acceptDefaultValue is false or when "detail" is
     * in the excluded fields. createOrUpdateUsingJsonObject adds "detail" to that list whenever
     * the JSON carries the key, so the JSON value set after construction is the one stored. An
     * unmanaged value is first copied into the Realm, because a link can only point at a row. The
     * cast to Realm means this path expects a Realm instance, not some other BaseRealm.
     */
    @Override
    public void realmSet$detail(ListWorkDetail value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("detail")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.detailIndex);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.detailIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            } else {
                final Row row = proxyState.getRow$realm();
                row.nullifyLink(columnInfo.detailIndex);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.detailIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.detailIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * An empty link gives null. Otherwise a WorkInspection object is built for the linked row
     * index through the same realm.
     */
    @Override
    public WorkInspection realmGet$workInspection() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.workInspectionIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(WorkInspection.class, proxyState.getRow$realm().getLink(columnInfo.workInspectionIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$detail: during construction it skips on excluded or rejected defaults and
     * copies unmanaged values into the Realm first. Afterwards it nullifies on null and otherwise
     * links to the value's row index.
     */
    @Override
    public void realmSet$workInspection(WorkInspection value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("workInspection")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.workInspectionIndex);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.workInspectionIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            } else {
                final Row row = proxyState.getRow$realm();
                row.nullifyLink(columnInfo.workInspectionIndex);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.workInspectionIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.workInspectionIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * The builder is told 13 persisted and 0 computed properties, which must match the
     * addPersisted calls below. WorkId is the primary key, indexed and required. The string
     * columns pass false for all three flags, so they are nullable, which is why their setters
     * have null branches. The boolean and double columns are required, which is why the JSON
     * readers reject null for them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ListWorkDetailRealm", 13, 0);
        builder.addPersistedProperty("WorkId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("WorkCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("WorkTitleSearch", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("WorkTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Plan", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AAAmount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("IsFinalBillSubmitted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("UnbilledAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("TotalBillAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("Status", RealmFieldType.STRING, false, false, false);
        // Both link properties are object links that name their target tables, ListWorkDetail and
        // WorkInspection. A link column has no null flag here; an empty link is how "no object" is
        // stored.
        builder.addPersistedLinkProperty("detail", RealmFieldType.OBJECT, "ListWorkDetail");
        builder.addPersistedLinkProperty("workInspection", RealmFieldType.OBJECT, "WorkInspection");
        return builder.build();
    }

    /**
     * Returns the schema description built at class load, which is used when the expected schema
     * is compared or created.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices against the given schema; the schema must already contain the
     * ListWorkDetailRealm table with the thirteen named properties.
     */
    public static ListWorkDetailRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ListWorkDetailRealmColumnInfo(schemaInfo);
    }

    /**
     * The returned list cannot be modified, so callers can share it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update set, a non-null WorkId is
     * looked up and a matching row is wrapped in a proxy. Otherwise a new row is created with that
     * key, or with a null key if WorkId is JSON null, and the call throws if WorkId is absent.
     * Keys missing from the JSON leave the row's fields as they were. A JSON null on a required
     * field throws part way through, after earlier fields have already been written.
     */
    @SuppressWarnings("cast")
    public static ListWorkDetailRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Room for two entries, one for each link field that can be excluded during construction.
        final List<String> excludeFields = new ArrayList<String>(2);
        ListWorkDetailRealm obj = null;
        if (update) {
            Table table = realm.getTable(ListWorkDetailRealm.class);
            ListWorkDetailRealmColumnInfo columnInfo = (ListWorkDetailRealmColumnInfo) realm.getSchema().getColumnInfo(ListWorkDetailRealm.class);
            long pkColumnIndex = columnInfo.WorkIdIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null WorkId skips the lookup, so rowIndex stays NO_MATCH and the creation
            // branch below runs.
            if (!json.isNull("WorkId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("WorkId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled only long enough for the constructor's injection to
                    // read it. It passes false for accepting default values and no excluded
                    // fields, and the finally block clears it even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ListWorkDetailRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ListWorkDetailRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The link fields present in the JSON are
        // excluded so construction does not link or create default objects that the JSON values
        // replace moments later.
        if (obj == null) {
            if (json.has("detail")) {
                excludeFields.add("detail");
            }
            if (json.has("workInspection")) {
                excludeFields.add("workInspection");
            }
            if (json.has("WorkId")) {
                if (json.isNull("WorkId")) {
                    // True accepts default values during construction, unlike the existing-row
                    // path above.
                    obj = (io.realm.ListWorkDetailRealmRealmProxy) realm.createObjectInternal(ListWorkDetailRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ListWorkDetailRealmRealmProxy) realm.createObjectInternal(ListWorkDetailRealm.class, json.getInt("WorkId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'WorkId'.");
            }
        }
        // From here the object is fully constructed, so every realmSet$ call below takes the
        // normal write path.
        final ListWorkDetailRealmRealmProxyInterface objProxy = (ListWorkDetailRealmRealmProxyInterface) obj;
        if (json.has("WorkCode")) {
            if (json.isNull("WorkCode")) {
                objProxy.realmSet$WorkCode(null);
            } else {
                objProxy.realmSet$WorkCode((String) json.getString("WorkCode"));
            }
        }
        if (json.has("WorkTitleSearch")) {
            if (json.isNull("WorkTitleSearch")) {
                objProxy.realmSet$WorkTitleSearch(null);
            } else {
                objProxy.realmSet$WorkTitleSearch((String) json.getString("WorkTitleSearch"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                objProxy.realmSet$userName(null);
            } else {
                objProxy.realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("WorkTitle")) {
            if (json.isNull("WorkTitle")) {
                objProxy.realmSet$WorkTitle(null);
            } else {
                objProxy.realmSet$WorkTitle((String) json.getString("WorkTitle"));
            }
        }
        if (json.has("Plan")) {
            if (json.isNull("Plan")) {
                objProxy.realmSet$Plan(null);
            } else {
                objProxy.realmSet$Plan((String) json.getString("Plan"));
            }
        }
        if (json.has("AAAmount")) {
            if (json.isNull("AAAmount")) {
                objProxy.realmSet$AAAmount(null);
            } else {
                objProxy.realmSet$AAAmount((String) json.getString("AAAmount"));
            }
        }
        // The required primitive fields throw on an explicit JSON null rather than storing a
        // default such as false or 0.0.
        if (json.has("IsFinalBillSubmitted")) {
            if (json.isNull("IsFinalBillSubmitted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IsFinalBillSubmitted' to null.");
            } else {
                objProxy.realmSet$IsFinalBillSubmitted((boolean) json.getBoolean("IsFinalBillSubmitted"));
            }
        }
        if (json.has("UnbilledAmount")) {
            if (json.isNull("UnbilledAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'UnbilledAmount' to null.");
            } else {
                objProxy.realmSet$UnbilledAmount((double) json.getDouble("UnbilledAmount"));
            }
        }
        if (json.has("TotalBillAmount")) {
            if (json.isNull("TotalBillAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'TotalBillAmount' to null.");
            } else {
                objProxy.realmSet$TotalBillAmount((double) json.getDouble("TotalBillAmount"));
            }
        }
        if (json.has("Status")) {
            if (json.isNull("Status")) {
                objProxy.realmSet$Status(null);
            } else {
                objProxy.realmSet$Status((String) json.getString("Status"));
            }
        }
        // A nested object is built or updated by the ListWorkDetail proxy with the same update
        // flag, then linked. A JSON null clears the link.
        if (json.has("detail")) {
            if (json.isNull("detail")) {
                objProxy.realmSet$detail(null);
            } else {
                ListWorkDetail detailObj = ListWorkDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("detail"), update);
                objProxy.realmSet$detail(detailObj);
            }
        }
        // Same handling as detail, delegated to the WorkInspection proxy.
        if (json.has("workInspection")) {
            if (json.isNull("workInspection")) {
                objProxy.realmSet$workInspection(null);
            } else {
                WorkInspection workInspectionObj = WorkInspectionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("workInspection"), update);
                objProxy.realmSet$workInspection(workInspectionObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged ListWorkDetailRealm, then copies
     * it into the Realm as the last step. Names that are not properties are skipped along with
     * their values. WorkId must appear, and it and the required primitive fields may not be null.
     */
    @SuppressWarnings("cast")
    public static ListWorkDetailRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final ListWorkDetailRealm obj = new ListWorkDetailRealm();
        final ListWorkDetailRealmRealmProxyInterface objProxy = (ListWorkDetailRealmRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object. After endObject it is
        // positioned just past that object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("WorkId")) {
                // The null token is consumed before the exception is thrown, so the reader is not
                // left sitting on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'WorkId' to null.");
                } else {
                    objProxy.realmSet$WorkId((int) reader.nextInt());
                }
                // Recorded only when WorkId carried a value, since the null case throws first. The
                // check after the loop relies on this flag.
                jsonHasPrimaryKey = true;
            } else if (name.equals("WorkCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$WorkCode(null);
                } else {
                    objProxy.realmSet$WorkCode((String) reader.nextString());
                }
            } else if (name.equals("WorkTitleSearch")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$WorkTitleSearch(null);
                } else {
                    objProxy.realmSet$WorkTitleSearch((String) reader.nextString());
                }
            } else if (name.equals("userName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userName(null);
                } else {
                    objProxy.realmSet$userName((String) reader.nextString());
                }
            } else if (name.equals("WorkTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$WorkTitle(null);
                } else {
                    objProxy.realmSet$WorkTitle((String) reader.nextString());
                }
            } else if (name.equals("Plan")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Plan(null);
                } else {
                    objProxy.realmSet$Plan((String) reader.nextString());
                }
            } else if (name.equals("AAAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$AAAmount(null);
                } else {
                    objProxy.realmSet$AAAmount((String) reader.nextString());
                }
            } else if (name.equals("IsFinalBillSubmitted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IsFinalBillSubmitted' to null.");
                } else {
                    objProxy.realmSet$IsFinalBillSubmitted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("UnbilledAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'UnbilledAmount' to null.");
                } else {
                    objProxy.realmSet$UnbilledAmount((double) reader.nextDouble());
                }
            } else if (name.equals("TotalBillAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'TotalBillAmount' to null.");
                } else {
                    objProxy.realmSet$TotalBillAmount((double) reader.nextDouble());
                }
            } else if (name.equals("Status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Status(null);
                } else {
                    objProxy.realmSet$Status((String) reader.nextString());
                }
            } else if (name.equals("detail")) {
                // For the link fields, the nested object is read from the same reader by the
                // ListWorkDetail proxy, which leaves the reader after the nested object when the
                // loop resumes.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$detail(null);
                } else {
                    ListWorkDetail detailObj = ListWorkDetailRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$detail(detailObj);
                }
            } else if (name.equals("workInspection")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$workInspection(null);
                } else {
                    WorkInspection workInspectionObj = WorkInspectionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$workInspection(workInspectionObj);
                }
            } else {
                // Unknown names have their whole value skipped, nested structures included, so
                // unexpected keys do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object has been read, so a missing WorkId is
        // reported after all other fields were consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'WorkId'.");
        }
        // Nothing is written to the Realm until this call; a failure earlier in parsing leaves the
        // Realm untouched.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. A proxy bound to a Realm on another thread
     * throws. A proxy already in a Realm with the same path is returned unchanged. A proxy from a
     * Realm with another path is copied like an unmanaged object. A source already in the cache
     * returns its earlier result, so shared or cyclic links produce one row. With update set, a
     * row whose WorkId matches is wrapped and overwritten through update; otherwise copy creates a
     * new row.
     */
    public static ListWorkDetailRealm copyOrUpdate(Realm realm, ListWorkDetailRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ListWorkDetailRealm) cachedRealmObject;
        }
        ListWorkDetailRealm realmObject = null;
        // canUpdate begins as the caller's flag and falls to false when no row has the key, so
        // copy is used. The original update flag is still passed to copy for the linked objects.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ListWorkDetailRealm.class);
            ListWorkDetailRealmColumnInfo columnInfo = (ListWorkDetailRealmColumnInfo) realm.getSchema().getColumnInfo(ListWorkDetailRealm.class);
            long pkColumnIndex = columnInfo.WorkIdIndex;
            // The lookup uses the source object's WorkId directly; there is no null case because
            // the key is a primitive int.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkId());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The wrapping proxy is cached before update runs, so a link that leads back
                    // to this source during the update resolves to this same row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ListWorkDetailRealm.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.ListWorkDetailRealmRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's WorkId, with construction defaults rejected, then
     * copies every other field. The new object is cached before the links are followed, so a cycle
     * that comes back to newObject reuses this row instead of creating another one with the same
     * key.
     */
    public static ListWorkDetailRealm copy(Realm realm, ListWorkDetailRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ListWorkDetailRealm) cachedRealmObject;
        }

        ListWorkDetailRealm realmObject = realm.createObjectInternal(ListWorkDetailRealm.class, ((ListWorkDetailRealmRealmProxyInterface) newObject).realmGet$WorkId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ListWorkDetailRealmRealmProxyInterface realmObjectSource = (ListWorkDetailRealmRealmProxyInterface) newObject;
        ListWorkDetailRealmRealmProxyInterface realmObjectCopy = (ListWorkDetailRealmRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$WorkCode(realmObjectSource.realmGet$WorkCode());
        realmObjectCopy.realmSet$WorkTitleSearch(realmObjectSource.realmGet$WorkTitleSearch());
        realmObjectCopy.realmSet$userName(realmObjectSource.realmGet$userName());
        realmObjectCopy.realmSet$WorkTitle(realmObjectSource.realmGet$WorkTitle());
        realmObjectCopy.realmSet$Plan(realmObjectSource.realmGet$Plan());
        realmObjectCopy.realmSet$AAAmount(realmObjectSource.realmGet$AAAmount());
        realmObjectCopy.realmSet$IsFinalBillSubmitted(realmObjectSource.realmGet$IsFinalBillSubmitted());
        realmObjectCopy.realmSet$UnbilledAmount(realmObjectSource.realmGet$UnbilledAmount());
        realmObjectCopy.realmSet$TotalBillAmount(realmObjectSource.realmGet$TotalBillAmount());
        realmObjectCopy.realmSet$Status(realmObjectSource.realmGet$Status());

        // A link that is already cached reuses its managed object. Otherwise the ListWorkDetail
        // proxy copies or updates it, honouring the same update flag and sharing the cache.
        ListWorkDetail detailObj = realmObjectSource.realmGet$detail();
        if (detailObj == null) {
            realmObjectCopy.realmSet$detail(null);
        } else {
            ListWorkDetail cachedlistWorkDetailRealm = (ListWorkDetail) cache.get(detailObj);
            if (cachedlistWorkDetailRealm != null) {
                realmObjectCopy.realmSet$detail(cachedlistWorkDetailRealm);
            } else {
                realmObjectCopy.realmSet$detail(ListWorkDetailRealmProxy.copyOrUpdate(realm, detailObj, update, cache));
            }
        }

        // Same rules for the WorkInspection link, delegated to its proxy.
        WorkInspection workInspectionObj = realmObjectSource.realmGet$workInspection();
        if (workInspectionObj == null) {
            realmObjectCopy.realmSet$workInspection(null);
        } else {
            WorkInspection cachedworkInspectionRealm = (WorkInspection) cache.get(workInspectionObj);
            if (cachedworkInspectionRealm != null) {
                realmObjectCopy.realmSet$workInspection(cachedworkInspectionRealm);
            } else {
                realmObjectCopy.realmSet$workInspection(WorkInspectionRealmProxy.copyOrUpdate(realm, workInspectionObj, update, cache));
            }
        }
        return realmObject;
    }

    /**
     * Writes one object as a new row through native table calls and returns its row index. A proxy
     * already in a Realm with the same path is not written again; its own row index is returned.
     * If a row with the same WorkId exists, throwDuplicatePrimaryKeyException is called instead of
     * overwriting it.
     */
    public static long insert(Realm realm, ListWorkDetailRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ListWorkDetailRealm.class);
        long tableNativePtr = table.getNativePtr();
        ListWorkDetailRealmColumnInfo columnInfo = (ListWorkDetailRealmColumnInfo) realm.getSchema().getColumnInfo(ListWorkDetailRealm.class);
        long pkColumnIndex = columnInfo.WorkIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkId();
        // primaryKeyValue holds a boxed int here, so the lookup always runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before its links are written, so a link cycle that returns to this
        // object resolves to this row instead of inserting it again.
        cache.put(object, rowIndex);
        // Null strings are skipped rather than written, leaving the new row's column at its
        // initial value. insertOrUpdate writes null explicitly instead.
        String realmGet$WorkCode = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$WorkCode();
        if (realmGet$WorkCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, realmGet$WorkCode, false);
        }
        String realmGet$WorkTitleSearch = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$WorkTitleSearch();
        if (realmGet$WorkTitleSearch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleSearchIndex, rowIndex, realmGet$WorkTitleSearch, false);
        }
        String realmGet$userName = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        }
        String realmGet$WorkTitle = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$WorkTitle();
        if (realmGet$WorkTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleIndex, rowIndex, realmGet$WorkTitle, false);
        }
        String realmGet$Plan = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$Plan();
        if (realmGet$Plan != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PlanIndex, rowIndex, realmGet$Plan, false);
        }
        String realmGet$AAAmount = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$AAAmount();
        if (realmGet$AAAmount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AAAmountIndex, rowIndex, realmGet$AAAmount, false);
        }
        // Primitive fields are always written, since they cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsFinalBillSubmittedIndex, rowIndex, ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$IsFinalBillSubmitted(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.UnbilledAmountIndex, rowIndex, ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$UnbilledAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.TotalBillAmountIndex, rowIndex, ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$TotalBillAmount(), false);
        String realmGet$Status = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
        }

        // A linked object already in the cache reuses its row index. Otherwise the ListWorkDetail
        // proxy inserts it with the same cache, and that index is linked. A null link is not
        // written.
        ListWorkDetail detailObj = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$detail();
        if (detailObj != null) {
            Long cacheListWorkDetail = cache.get(detailObj);
            if (cacheListWorkDetail == null) {
                cacheListWorkDetail = ListWorkDetailRealmProxy.insert(realm, detailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.detailIndex, rowIndex, cacheListWorkDetail, false);
        }

        // Same handling for the WorkInspection link, using WorkInspectionRealmProxy.insert.
        WorkInspection workInspectionObj = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$workInspection();
        if (workInspectionObj != null) {
            Long cacheWorkInspection = cache.get(workInspectionObj);
            if (cacheWorkInspection == null) {
                cacheWorkInspection = WorkInspectionRealmProxy.insert(realm, workInspectionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workInspectionIndex, rowIndex, cacheWorkInspection, false);
        }
        return rowIndex;
    }

    /**
     * Inserts many objects while resolving the table, pointer and column info once. Objects
     * already in the cache are skipped entirely. A proxy in a Realm with the same path is recorded
     * under its existing row index with nothing written. Every other object follows the single
     * insert rules, including the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ListWorkDetailRealm.class);
        long tableNativePtr = table.getNativePtr();
        ListWorkDetailRealmColumnInfo columnInfo = (ListWorkDetailRealmColumnInfo) realm.getSchema().getColumnInfo(ListWorkDetailRealm.class);
        long pkColumnIndex = columnInfo.WorkIdIndex;
        ListWorkDetailRealm object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only ListWorkDetailRealm objects.
            object = (ListWorkDetailRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the links are written, for the same cycle reason as in the
                // single-object insert.
                cache.put(object, rowIndex);
                String realmGet$WorkCode = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkCode();
                if (realmGet$WorkCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, realmGet$WorkCode, false);
                }
                String realmGet$WorkTitleSearch = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkTitleSearch();
                if (realmGet$WorkTitleSearch != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleSearchIndex, rowIndex, realmGet$WorkTitleSearch, false);
                }
                String realmGet$userName = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                }
                String realmGet$WorkTitle = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkTitle();
                if (realmGet$WorkTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleIndex, rowIndex, realmGet$WorkTitle, false);
                }
                String realmGet$Plan = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$Plan();
                if (realmGet$Plan != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PlanIndex, rowIndex, realmGet$Plan, false);
                }
                String realmGet$AAAmount = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$AAAmount();
                if (realmGet$AAAmount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AAAmountIndex, rowIndex, realmGet$AAAmount, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.IsFinalBillSubmittedIndex, rowIndex, ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$IsFinalBillSubmitted(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.UnbilledAmountIndex, rowIndex, ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$UnbilledAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.TotalBillAmountIndex, rowIndex, ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$TotalBillAmount(), false);
                String realmGet$Status = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
                }

                ListWorkDetail detailObj = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$detail();
                if (detailObj != null) {
                    Long cacheListWorkDetail = cache.get(detailObj);
                    if (cacheListWorkDetail == null) {
                        cacheListWorkDetail = ListWorkDetailRealmProxy.insert(realm, detailObj, cache);
                    }
                    // The links in this loop are set through the Table object rather than the
                    // native pointer call used by the single-object insert.
                    table.setLink(columnInfo.detailIndex, rowIndex, cacheListWorkDetail, false);
                }

                WorkInspection workInspectionObj = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$workInspection();
                if (workInspectionObj != null) {
                    Long cacheWorkInspection = cache.get(workInspectionObj);
                    if (cacheWorkInspection == null) {
                        cacheWorkInspection = WorkInspectionRealmProxy.insert(realm, workInspectionObj, cache);
                    }
                    table.setLink(columnInfo.workInspectionIndex, rowIndex, cacheWorkInspection, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with a matching WorkId is reused and fully overwritten. Null strings
     * become null columns and null links are cleared, so the row ends up matching the object
     * exactly. For example, an object with WorkId 7 and Status null, written over a row whose
     * Status is "open", leaves that row's Status null.
     */
    public static long insertOrUpdate(Realm realm, ListWorkDetailRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ListWorkDetailRealm.class);
        long tableNativePtr = table.getNativePtr();
        ListWorkDetailRealmColumnInfo columnInfo = (ListWorkDetailRealmColumnInfo) realm.getSchema().getColumnInfo(ListWorkDetailRealm.class);
        long pkColumnIndex = columnInfo.WorkIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkId());
        }
        // A new row is created only when no row has the key. There is no duplicate exception in
        // this path.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkId());
        }
        cache.put(object, rowIndex);
        String realmGet$WorkCode = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$WorkCode();
        if (realmGet$WorkCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, realmGet$WorkCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, false);
        }
        String realmGet$WorkTitleSearch = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$WorkTitleSearch();
        if (realmGet$WorkTitleSearch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleSearchIndex, rowIndex, realmGet$WorkTitleSearch, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WorkTitleSearchIndex, rowIndex, false);
        }
        String realmGet$userName = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
        }
        String realmGet$WorkTitle = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$WorkTitle();
        if (realmGet$WorkTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleIndex, rowIndex, realmGet$WorkTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WorkTitleIndex, rowIndex, false);
        }
        String realmGet$Plan = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$Plan();
        if (realmGet$Plan != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PlanIndex, rowIndex, realmGet$Plan, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PlanIndex, rowIndex, false);
        }
        String realmGet$AAAmount = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$AAAmount();
        if (realmGet$AAAmount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AAAmountIndex, rowIndex, realmGet$AAAmount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AAAmountIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsFinalBillSubmittedIndex, rowIndex, ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$IsFinalBillSubmitted(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.UnbilledAmountIndex, rowIndex, ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$UnbilledAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.TotalBillAmountIndex, rowIndex, ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$TotalBillAmount(), false);
        String realmGet$Status = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusIndex, rowIndex, false);
        }

        // Linked objects go through the linked proxies' insertOrUpdate, so they too are upserted
        // by their own keys. A null link is cleared rather than left as it was.
        ListWorkDetail detailObj = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$detail();
        if (detailObj != null) {
            Long cacheListWorkDetail = cache.get(detailObj);
            if (cacheListWorkDetail == null) {
                cacheListWorkDetail = ListWorkDetailRealmProxy.insertOrUpdate(realm, detailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.detailIndex, rowIndex, cacheListWorkDetail, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.detailIndex, rowIndex);
        }

        WorkInspection workInspectionObj = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$workInspection();
        if (workInspectionObj != null) {
            Long cacheWorkInspection = cache.get(workInspectionObj);
            if (cacheWorkInspection == null) {
                cacheWorkInspection = WorkInspectionRealmProxy.insertOrUpdate(realm, workInspectionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.workInspectionIndex, rowIndex, cacheWorkInspection, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.workInspectionIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skipping and same-Realm shortcut as the
     * bulk insert. Each remaining object upserts its row and overwrites every field, writing nulls
     * and clearing links where the object holds none.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ListWorkDetailRealm.class);
        long tableNativePtr = table.getNativePtr();
        ListWorkDetailRealmColumnInfo columnInfo = (ListWorkDetailRealmColumnInfo) realm.getSchema().getColumnInfo(ListWorkDetailRealm.class);
        long pkColumnIndex = columnInfo.WorkIdIndex;
        ListWorkDetailRealm object = null;
        while (objects.hasNext()) {
            object = (ListWorkDetailRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkId());
                }
                // Cached before the links are followed, so cycles among the objects being written
                // reuse this row.
                cache.put(object, rowIndex);
                String realmGet$WorkCode = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkCode();
                if (realmGet$WorkCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, realmGet$WorkCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, false);
                }
                String realmGet$WorkTitleSearch = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkTitleSearch();
                if (realmGet$WorkTitleSearch != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleSearchIndex, rowIndex, realmGet$WorkTitleSearch, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WorkTitleSearchIndex, rowIndex, false);
                }
                String realmGet$userName = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
                }
                String realmGet$WorkTitle = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$WorkTitle();
                if (realmGet$WorkTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleIndex, rowIndex, realmGet$WorkTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WorkTitleIndex, rowIndex, false);
                }
                String realmGet$Plan = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$Plan();
                if (realmGet$Plan != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PlanIndex, rowIndex, realmGet$Plan, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PlanIndex, rowIndex, false);
                }
                String realmGet$AAAmount = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$AAAmount();
                if (realmGet$AAAmount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AAAmountIndex, rowIndex, realmGet$AAAmount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AAAmountIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.IsFinalBillSubmittedIndex, rowIndex, ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$IsFinalBillSubmitted(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.UnbilledAmountIndex, rowIndex, ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$UnbilledAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.TotalBillAmountIndex, rowIndex, ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$TotalBillAmount(), false);
                String realmGet$Status = ((ListWorkDetailRealmRealmProxyInterface) object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StatusIndex, rowIndex, false);
                }

                ListWorkDetail detailObj = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$detail();
                if (detailObj != null) {
                    Long cacheListWorkDetail = cache.get(detailObj);
                    if (cacheListWorkDetail == null) {
                        cacheListWorkDetail = ListWorkDetailRealmProxy.insertOrUpdate(realm, detailObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.detailIndex, rowIndex, cacheListWorkDetail, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.detailIndex, rowIndex);
                }

                WorkInspection workInspectionObj = ((ListWorkDetailRealmRealmProxyInterface)object).realmGet$workInspection();
                if (workInspectionObj != null) {
                    Long cacheWorkInspection = cache.get(workInspectionObj);
                    if (cacheWorkInspection == null) {
                        cacheWorkInspection = WorkInspectionRealmProxy.insertOrUpdate(realm, workInspectionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.workInspectionIndex, rowIndex, cacheWorkInspection, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.workInspectionIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth; past that
     * depth, or for a null input, it returns null. The cache records the shallowest depth at which
     * each object was copied. A later visit at the same or a deeper depth reuses that copy. A
     * shallower visit refills it so more links can be followed. For example, with maxDepth 1, an
     * object first reached at depth 1 gets null links. Reached again at depth 0, since 0 is below
     * minDepth 1, it is refilled and its links are copied at depth 1.
     */
    public static ListWorkDetailRealm createDetachedCopy(ListWorkDetailRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ListWorkDetailRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ListWorkDetailRealm();
            // The copy is cached before its fields and links are filled, so a cycle leading back
            // to realmObject gets this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (ListWorkDetailRealm)cachedObject.object;
            }
            unmanagedObject = (ListWorkDetailRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ListWorkDetailRealmRealmProxyInterface unmanagedCopy = (ListWorkDetailRealmRealmProxyInterface) unmanagedObject;
        ListWorkDetailRealmRealmProxyInterface realmSource = (ListWorkDetailRealmRealmProxyInterface) realmObject;
        // The key is copied too, unlike copy and update, because the target is an unmanaged object
        // whose WorkId setter is not the proxy one that rejects changes.
        unmanagedCopy.realmSet$WorkId(realmSource.realmGet$WorkId());
        unmanagedCopy.realmSet$WorkCode(realmSource.realmGet$WorkCode());
        unmanagedCopy.realmSet$WorkTitleSearch(realmSource.realmGet$WorkTitleSearch());
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
        unmanagedCopy.realmSet$WorkTitle(realmSource.realmGet$WorkTitle());
        unmanagedCopy.realmSet$Plan(realmSource.realmGet$Plan());
        unmanagedCopy.realmSet$AAAmount(realmSource.realmGet$AAAmount());
        unmanagedCopy.realmSet$IsFinalBillSubmitted(realmSource.realmGet$IsFinalBillSubmitted());
        unmanagedCopy.realmSet$UnbilledAmount(realmSource.realmGet$UnbilledAmount());
        unmanagedCopy.realmSet$TotalBillAmount(realmSource.realmGet$TotalBillAmount());
        unmanagedCopy.realmSet$Status(realmSource.realmGet$Status());

        // Deep copy of detail
        unmanagedCopy.realmSet$detail(ListWorkDetailRealmProxy.createDetachedCopy(realmSource.realmGet$detail(), currentDepth + 1, maxDepth, cache));

        // Deep copy of workInspection
        unmanagedCopy.realmSet$workInspection(WorkInspectionRealmProxy.createDetachedCopy(realmSource.realmGet$workInspection(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with the values from newObject,
     * nulls included, and returns realmObject. Links are resolved through the cache first.
     * Otherwise they are copied or updated by the linked proxies with update forced to true, so
     * linked rows with matching keys are overwritten as well.
     */
    static ListWorkDetailRealm update(Realm realm, ListWorkDetailRealm realmObject, ListWorkDetailRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ListWorkDetailRealmRealmProxyInterface realmObjectTarget = (ListWorkDetailRealmRealmProxyInterface) realmObject;
        ListWorkDetailRealmRealmProxyInterface realmObjectSource = (ListWorkDetailRealmRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$WorkCode(realmObjectSource.realmGet$WorkCode());
        realmObjectTarget.realmSet$WorkTitleSearch(realmObjectSource.realmGet$WorkTitleSearch());
        realmObjectTarget.realmSet$userName(realmObjectSource.realmGet$userName());
        realmObjectTarget.realmSet$WorkTitle(realmObjectSource.realmGet$WorkTitle());
        realmObjectTarget.realmSet$Plan(realmObjectSource.realmGet$Plan());
        realmObjectTarget.realmSet$AAAmount(realmObjectSource.realmGet$AAAmount());
        realmObjectTarget.realmSet$IsFinalBillSubmitted(realmObjectSource.realmGet$IsFinalBillSubmitted());
        realmObjectTarget.realmSet$UnbilledAmount(realmObjectSource.realmGet$UnbilledAmount());
        realmObjectTarget.realmSet$TotalBillAmount(realmObjectSource.realmGet$TotalBillAmount());
        realmObjectTarget.realmSet$Status(realmObjectSource.realmGet$Status());

        // A null link in the source clears the target's link, rather than keeping the old one.
        ListWorkDetail detailObj = realmObjectSource.realmGet$detail();
        if (detailObj == null) {
            realmObjectTarget.realmSet$detail(null);
        } else {
            ListWorkDetail cacheListWorkDetail = (ListWorkDetail) cache.get(detailObj);
            if (cacheListWorkDetail != null) {
                realmObjectTarget.realmSet$detail(cacheListWorkDetail);
            } else {
                realmObjectTarget.realmSet$detail(ListWorkDetailRealmProxy.copyOrUpdate(realm, detailObj, true, cache));
            }
        }

        // Same rules for the WorkInspection link.
        WorkInspection workInspectionObj = realmObjectSource.realmGet$workInspection();
        if (workInspectionObj == null) {
            realmObjectTarget.realmSet$workInspection(null);
        } else {
            WorkInspection cacheWorkInspection = (WorkInspection) cache.get(workInspectionObj);
            if (cacheWorkInspection != null) {
                realmObjectTarget.realmSet$workInspection(cacheWorkInspection);
            } else {
                realmObjectTarget.realmSet$workInspection(WorkInspectionRealmProxy.copyOrUpdate(realm, workInspectionObj, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * Gives other proxies and the copy and insert helpers access to this object's realm and row,
     * which they use to check ownership and read row indices.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash comes from the Realm path, the table name and the row index, never from field
     * values. The parts are combined with 17 and 31, and the long row index is folded to an int by
     * XOR-ing its high and low halves; a row index of 5 contributes 5 ^ 0 = 5. Two proxies for the
     * same row in the same file therefore hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of exactly the same class and share a Realm path, table
     * name and row index. Field contents are not compared, so equality means the same row, not
     * equal data.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ListWorkDetailRealmRealmProxy aListWorkDetailRealm = (ListWorkDetailRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aListWorkDetailRealm.proxyState.getRealm$realm().getPath();
        // Paths are compared with null handled on both sides: two null paths count as equal, and a
        // null and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aListWorkDetailRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aListWorkDetailRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the schema name of the class, the same string used for the column-info lookup and
     * the schema builder.
     */
    public static String getSimpleClassName() {
        return "ListWorkDetailRealm";
    }

}
