/*
 * Binds the WorkInspection model to a Realm table, one proxy per row. Each realmGet$/realmSet$
 * accessor reads or writes one column through the proxyState row, using the column indexes held in
 * WorkInspectionColumnInfo. The static methods move data into the realm from JSON objects, JSON
 * streams, unmanaged objects (copyOrUpdate, copy, update) and batched native writes (insert,
 * insertOrUpdate), all keyed on the integer primary key WorkInspectionId; createDetachedCopy moves
 * data back out into unmanaged objects. The WorkImages column is a list of links to WorkImagesItem
 * rows, and each path hands every element to WorkImagesItemRealmProxy with the same cache map, so
 * an item reached twice is stored once. A proxy gets its realm, row and column info from the
 * thread's BaseRealm.objectContext, so the creating methods set that context just before calling
 * new and clear it in a finally block.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quanobex.model.realm.work.WorkImagesItem;
import com.quanobex.model.realm.work.WorkInspection;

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

/**
 * Subclass of the model, so code typed against WorkInspection also works on managed rows; the
 * overridden accessors go to the underlying row.
 */
public class WorkInspectionRealmProxy extends com.quanobex.model.realm.work.WorkInspection
    implements RealmObjectProxy, WorkInspectionRealmProxyInterface {

    /**
     * Holds the native column index of each of the 12 persisted properties, looked up once by name
     * so the accessors never search by name. Indexes come from one opened schema, so a proxy must
     * use the instance that belongs to its own realm.
     */
    static final class WorkInspectionColumnInfo extends ColumnInfo {
        /**
         * Each field holds the column index of the property whose name it carries without the
         * Index suffix; all are set in the schema constructor and mirrored one by one in
         * copy(ColumnInfo, ColumnInfo).
         */
        long PreviousProgressIndex;
        long SubmittedIndex;
        long ProgressIndex;
        long WorkInspectionIdIndex;
        long RemarksIndex;
        long WorkImagesIndex;
        long IMEIIndex;
        long WorkIdIndex;
        long UnbilledAmountIndex;
        long AllowToSubmitExpenditureIndex;
        long Start_DateIndex;
        long IsFinalBillSubmittedIndex;

        WorkInspectionColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 given to the base class is the number of columns registered below and must
            // change together with the addColumnDetails calls.
            super(12);
            // Indexes are read from the WorkInspection entry of the given schema, so their numbers
            // depend on that schema and not on the order of the fields here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WorkInspection");
            this.PreviousProgressIndex = addColumnDetails("PreviousProgress", objectSchemaInfo);
            this.SubmittedIndex = addColumnDetails("Submitted", objectSchemaInfo);
            this.ProgressIndex = addColumnDetails("Progress", objectSchemaInfo);
            this.WorkInspectionIdIndex = addColumnDetails("WorkInspectionId", objectSchemaInfo);
            this.RemarksIndex = addColumnDetails("Remarks", objectSchemaInfo);
            this.WorkImagesIndex = addColumnDetails("WorkImages", objectSchemaInfo);
            this.IMEIIndex = addColumnDetails("IMEI", objectSchemaInfo);
            this.WorkIdIndex = addColumnDetails("WorkId", objectSchemaInfo);
            this.UnbilledAmountIndex = addColumnDetails("UnbilledAmount", objectSchemaInfo);
            this.AllowToSubmitExpenditureIndex = addColumnDetails("AllowToSubmitExpenditure", objectSchemaInfo);
            this.Start_DateIndex = addColumnDetails("Start_Date", objectSchemaInfo);
            this.IsFinalBillSubmittedIndex = addColumnDetails("IsFinalBillSubmitted", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base class records whether the result may
         * change, then every index is copied from src.
         */
        WorkInspectionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new WorkInspectionColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WorkInspectionColumnInfo src = (WorkInspectionColumnInfo) rawSrc;
            final WorkInspectionColumnInfo dst = (WorkInspectionColumnInfo) rawDst;
            dst.PreviousProgressIndex = src.PreviousProgressIndex;
            dst.SubmittedIndex = src.SubmittedIndex;
            dst.ProgressIndex = src.ProgressIndex;
            dst.WorkInspectionIdIndex = src.WorkInspectionIdIndex;
            dst.RemarksIndex = src.RemarksIndex;
            dst.WorkImagesIndex = src.WorkImagesIndex;
            dst.IMEIIndex = src.IMEIIndex;
            dst.WorkIdIndex = src.WorkIdIndex;
            dst.UnbilledAmountIndex = src.UnbilledAmountIndex;
            dst.AllowToSubmitExpenditureIndex = src.AllowToSubmitExpenditureIndex;
            dst.Start_DateIndex = src.Start_DateIndex;
            dst.IsFinalBillSubmittedIndex = src.IsFinalBillSubmittedIndex;
        }
    }

    /**
     * Built once when the class loads: the table layout this proxy expects, handed out by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Persisted field names in the same order as the columns and the schema builder, wrapped
     * read-only before getFieldNames returns it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("PreviousProgress");
        fieldNames.add("Submitted");
        fieldNames.add("Progress");
        fieldNames.add("WorkInspectionId");
        fieldNames.add("Remarks");
        fieldNames.add("WorkImages");
        fieldNames.add("IMEI");
        fieldNames.add("WorkId");
        fieldNames.add("UnbilledAmount");
        fieldNames.add("AllowToSubmitExpenditure");
        fieldNames.add("Start_Date");
        fieldNames.add("IsFinalBillSubmitted");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for this proxy's realm, set together with proxyState in
     * realm$injectObjectContext and null until then.
     */
    private WorkInspectionColumnInfo columnInfo;
    /**
     * Ties the proxy to its realm and row; every accessor goes through it, so it must be set
     * before any getter or setter runs.
     */
    private ProxyState<WorkInspection> proxyState;
    /**
     * Wrapper over the WorkImages link list, built on the first realmGet$WorkImages and reused so
     * that each call returns the same RealmList for this row.
     */
    private RealmList<WorkImagesItem> WorkImagesRealmList;

    /**
     * By the time this body runs, proxyState must already be filled from the thread's object
     * context; copyOrUpdate and createOrUpdateUsingJsonObject set that context just before calling
     * new.
     */
    WorkInspectionRealmProxy() {
        // From here on isUnderConstruction is false, so the setters write through the managed row
        // instead of applying the construction-time default rules.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (WorkInspectionColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<WorkInspection>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields only matter while the object is under construction:
        // without acceptance the setters drop their writes, and names in excludeFields are skipped
        // by the WorkImages setter.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Double realmGet$PreviousProgress() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PreviousProgressIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.PreviousProgressIndex);
    }

    @Override
    public void realmSet$PreviousProgress(java.lang.Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PreviousProgressIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.PreviousProgressIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PreviousProgressIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.PreviousProgressIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$Submitted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.SubmittedIndex);
    }

    @Override
    public void realmSet$Submitted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.SubmittedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.SubmittedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$Progress() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.ProgressIndex);
    }

    @Override
    public void realmSet$Progress(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.ProgressIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.ProgressIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$WorkInspectionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.WorkInspectionIdIndex);
    }

    @Override
    public void realmSet$WorkInspectionId(int value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is assigned when the row is created.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The validity check runs first, so an unusable realm fails on that check before the key
        // error is raised.
        throw new io.realm.exceptions.RealmException("Primary key field 'WorkInspectionId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$Remarks() {
        // Nullable string column; a null cell comes back as null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RemarksIndex);
    }

    @Override
    public void realmSet$Remarks(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RemarksIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.RemarksIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RemarksIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.RemarksIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<WorkImagesItem> realmGet$WorkImages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (WorkImagesRealmList != null) {
            return WorkImagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.WorkImagesIndex);
            WorkImagesRealmList = new RealmList<WorkImagesItem>(WorkImagesItem.class, osList, proxyState.getRealm$realm());
            return WorkImagesRealmList;
        }
    }

    @Override
    public void realmSet$WorkImages(RealmList<WorkImagesItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("WorkImages")) {
                return;
            }
            // A managed list already points at rows, so only an unmanaged list is rebuilt. Null
            // elements and already managed items are kept as they are, and every other item is
            // copied into the realm with copyToRealm, keeping the original order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<WorkImagesItem> original = value;
                value = new RealmList<WorkImagesItem>();
                for (WorkImagesItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both modes end here, writing into the row's native link list for the WorkImages column.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.WorkImagesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: the row links to rows 4, 7 and 9 and value has three items; slot i is
            // overwritten with item i's row index, so passing back the list from
            // realmGet$WorkImages rewrites each slot with itself instead of wiping it first.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                WorkImagesItem linkedObject = value.get(i);
                // Each item is checked before its row index is read; if the check throws, the
                // slots before it have already been rewritten.
                proxyState.checkValidObject(linkedObject);
                // The item must be a managed proxy for this cast; the list stores only its row
                // index.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Lengths differ or value is null: every link is removed first. A null value leaves
            // the list empty; otherwise all items are appended in order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
              WorkImagesItem linkedObject = value.get(i);
                // Same per-item check as in the equal-length branch; if it throws, the list keeps
                // the items appended so far.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$IMEI() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.IMEIIndex);
    }

    @Override
    public void realmSet$IMEI(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IMEIIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.IMEIIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IMEIIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.IMEIIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$WorkId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.WorkIdIndex);
    }

    @Override
    public void realmSet$WorkId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.WorkIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.WorkIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$UnbilledAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.UnbilledAmountIndex);
    }

    @Override
    public void realmSet$UnbilledAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.UnbilledAmountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.UnbilledAmountIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$AllowToSubmitExpenditure() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.AllowToSubmitExpenditureIndex);
    }

    @Override
    public void realmSet$AllowToSubmitExpenditure(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.AllowToSubmitExpenditureIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.AllowToSubmitExpenditureIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$Start_Date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Start_DateIndex);
    }

    @Override
    public void realmSet$Start_Date(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Start_DateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.Start_DateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Start_DateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Start_DateIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$IsFinalBillSubmitted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.IsFinalBillSubmittedIndex);
    }

    @Override
    public void realmSet$IsFinalBillSubmitted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.IsFinalBillSubmittedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.IsFinalBillSubmittedIndex, value);
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WorkInspection", 12, 0);
        builder.addPersistedProperty("PreviousProgress", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("Submitted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Progress", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("WorkInspectionId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("Remarks", RealmFieldType.STRING, false, false, false);
        // WorkImages is a list of links into the WorkImagesItem table rather than a value column,
        // so it carries none of the three flags.
        builder.addPersistedLinkProperty("WorkImages", RealmFieldType.LIST, "WorkImagesItem");
        builder.addPersistedProperty("IMEI", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("WorkId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("UnbilledAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("AllowToSubmitExpenditure", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Start_Date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("IsFinalBillSubmitted", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the layout built at class load; every call returns the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info for the given schema; the indexes are read from that schema, so each
     * opened schema needs its own instance.
     */
    public static WorkInspectionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new WorkInspectionColumnInfo(schemaInfo);
    }

    /**
     * Returns the read-only name list, so callers cannot add to or reorder it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static WorkInspection createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Names that createObjectInternal must skip during construction; at most WorkImages is
        // added.
        final List<String> excludeFields = new ArrayList<String>(1);
        WorkInspectionRealmProxy obj = null;
        // With update, an existing row is searched by key; a JSON null key skips the search and
        // leads to creation below.
        if (update) {
            Table table = realm.getTable(WorkInspection.class);
            long pkColumnIndex = ((WorkInspectionColumnInfo) realm.getSchema().getColumnInfo(WorkInspection.class)).WorkInspectionIdIndex;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("WorkInspectionId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("WorkInspectionId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context is set only around the constructor call, with
                // acceptDefaultValue false and no excluded names, and is cleared in finally so
                // that a failing constructor cannot leave a stale row for the next proxy on this
                // thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(WorkInspection.class), false, Collections.<String> emptyList());
                    obj = new io.realm.WorkInspectionRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // No existing row, so one is created. When the JSON carries WorkImages, that field is
        // excluded from construction so that the list is filled only from the JSON array below.
        if (obj == null) {
            if (json.has("WorkImages")) {
                excludeFields.add("WorkImages");
            }
            // The key must appear as a name: an explicit null is passed on as a null key, and a
            // missing name throws before anything is created.
            if (json.has("WorkInspectionId")) {
                if (json.isNull("WorkInspectionId")) {
                    obj = (io.realm.WorkInspectionRealmProxy) realm.createObjectInternal(WorkInspection.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.WorkInspectionRealmProxy) realm.createObjectInternal(WorkInspection.class, json.getInt("WorkInspectionId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'WorkInspectionId'.");
            }
        }

        // From here the object is managed, so each setter writes straight to the row.
        WorkInspectionRealmProxyInterface objProxy = (WorkInspectionRealmProxyInterface) obj;
        // Optional double: JSON null writes a null cell; absence leaves the cell alone.
        if (json.has("PreviousProgress")) {
            if (json.isNull("PreviousProgress")) {
                objProxy.realmSet$PreviousProgress(null);
            } else {
                objProxy.realmSet$PreviousProgress((double) json.getDouble("PreviousProgress"));
            }
        }
        // Required field: an explicit JSON null throws, while a missing key is simply not written.
        if (json.has("Submitted")) {
            if (json.isNull("Submitted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Submitted' to null.");
            } else {
                objProxy.realmSet$Submitted((boolean) json.getBoolean("Submitted"));
            }
        }
        if (json.has("Progress")) {
            if (json.isNull("Progress")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Progress' to null.");
            } else {
                objProxy.realmSet$Progress((double) json.getDouble("Progress"));
            }
        }
        if (json.has("Remarks")) {
            if (json.isNull("Remarks")) {
                objProxy.realmSet$Remarks(null);
            } else {
                objProxy.realmSet$Remarks((java.lang.String) json.getString("Remarks"));
            }
        }
        // A JSON null goes through the setter, which removes all links. An array first empties the
        // list, then each element is created or updated by WorkImagesItemRealmProxy with the same
        // update flag and appended, so an array of two objects leaves exactly two links, in array
        // order.
        if (json.has("WorkImages")) {
            if (json.isNull("WorkImages")) {
                objProxy.realmSet$WorkImages(null);
            } else {
                objProxy.realmGet$WorkImages().clear();
                JSONArray array = json.getJSONArray("WorkImages");
                for (int i = 0; i < array.length(); i++) {
                    WorkImagesItem item = WorkImagesItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$WorkImages().add(item);
                }
            }
        }
        if (json.has("IMEI")) {
            if (json.isNull("IMEI")) {
                objProxy.realmSet$IMEI(null);
            } else {
                objProxy.realmSet$IMEI((java.lang.String) json.getString("IMEI"));
            }
        }
        // Required int read with getInt; null throws as for the other required fields.
        if (json.has("WorkId")) {
            if (json.isNull("WorkId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'WorkId' to null.");
            } else {
                objProxy.realmSet$WorkId((int) json.getInt("WorkId"));
            }
        }
        if (json.has("UnbilledAmount")) {
            if (json.isNull("UnbilledAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'UnbilledAmount' to null.");
            } else {
                objProxy.realmSet$UnbilledAmount((double) json.getDouble("UnbilledAmount"));
            }
        }
        if (json.has("AllowToSubmitExpenditure")) {
            if (json.isNull("AllowToSubmitExpenditure")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'AllowToSubmitExpenditure' to null.");
            } else {
                objProxy.realmSet$AllowToSubmitExpenditure((boolean) json.getBoolean("AllowToSubmitExpenditure"));
            }
        }
        // Optional string, handled like Remarks and IMEI.
        if (json.has("Start_Date")) {
            if (json.isNull("Start_Date")) {
                objProxy.realmSet$Start_Date(null);
            } else {
                objProxy.realmSet$Start_Date((java.lang.String) json.getString("Start_Date"));
            }
        }
        if (json.has("IsFinalBillSubmitted")) {
            if (json.isNull("IsFinalBillSubmitted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IsFinalBillSubmitted' to null.");
            } else {
                objProxy.realmSet$IsFinalBillSubmitted((boolean) json.getBoolean("IsFinalBillSubmitted"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static WorkInspection createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Nothing touches the realm until copyToRealm at the end; if reading fails, this object is
        // simply dropped.
        WorkInspection obj = new WorkInspection();
        WorkInspectionRealmProxyInterface objProxy = (WorkInspectionRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether the key name appeared, since the stream order is not fixed.
        boolean hasWorkInspectionId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("PreviousProgress")) {
                // A JSON null is consumed with skipValue so the reader moves past it before the
                // field is set.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$PreviousProgress(null);
                } else {
                    objProxy.realmSet$PreviousProgress((double) reader.nextDouble());
                }
            } else if (name.equals("Submitted")) {
                // For a required field the null token is consumed and IllegalArgumentException is
                // thrown; nothing has been written to the realm at that point.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Submitted' to null.");
                } else {
                    objProxy.realmSet$Submitted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Progress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Progress' to null.");
                } else {
                    objProxy.realmSet$Progress((double) reader.nextDouble());
                }
            } else if (name.equals("WorkInspectionId")) {
                // A null key throws here; any other value sets hasWorkInspectionId below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'WorkInspectionId' to null.");
                } else {
                    objProxy.realmSet$WorkInspectionId((int) reader.nextInt());
                }
                hasWorkInspectionId = true;
            } else if (name.equals("Remarks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Remarks(null);
                } else {
                    objProxy.realmSet$Remarks((java.lang.String) reader.nextString());
                }
            } else if (name.equals("WorkImages")) {
                // A null list clears the field; otherwise an empty RealmList is set first and each
                // array element is read as a nested object by WorkImagesItemRealmProxy and
                // appended through the getter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$WorkImages(null);
                } else {
                    objProxy.realmSet$WorkImages(new RealmList<WorkImagesItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        WorkImagesItem item = WorkImagesItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$WorkImages().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("IMEI")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$IMEI(null);
                } else {
                    objProxy.realmSet$IMEI((java.lang.String) reader.nextString());
                }
            } else if (name.equals("WorkId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'WorkId' to null.");
                } else {
                    objProxy.realmSet$WorkId((int) reader.nextInt());
                }
            } else if (name.equals("UnbilledAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'UnbilledAmount' to null.");
                } else {
                    objProxy.realmSet$UnbilledAmount((double) reader.nextDouble());
                }
            } else if (name.equals("AllowToSubmitExpenditure")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'AllowToSubmitExpenditure' to null.");
                } else {
                    objProxy.realmSet$AllowToSubmitExpenditure((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Start_Date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Start_Date(null);
                } else {
                    objProxy.realmSet$Start_Date((java.lang.String) reader.nextString());
                }
            } else if (name.equals("IsFinalBillSubmitted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IsFinalBillSubmitted' to null.");
                } else {
                    objProxy.realmSet$IsFinalBillSubmitted((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped, so extra JSON properties do not fail the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing key is only found after the whole object has been read; it throws and nothing
        // reaches the realm.
        if (!hasWorkInspectionId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'WorkInspectionId'.");
        }
        // Returns the managed copy made by copyToRealm, not obj, which stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Copies a WorkInspection into realm. An object already managed by a realm at the same path is
     * returned unchanged; otherwise the cache is consulted, and with update true an existing row
     * with the same key is updated in place, else a new row is created through copy.
     */
    public static WorkInspection copyOrUpdate(Realm realm, WorkInspection object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object whose realm belongs to another thread is refused with
            // IllegalArgumentException.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file path means the object is already in this realm, so no copy is made; a
            // managed object from another file on the same thread falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole operation, so
        // an object reached twice, for example through two lists, is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WorkInspection) cachedRealmObject;
        }

        WorkInspection realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // The target row is looked up by the source's key; no match turns the update into a
            // plain copy.
            Table table = realm.getTable(WorkInspection.class);
            long pkColumnIndex = ((WorkInspectionColumnInfo) realm.getSchema().getColumnInfo(WorkInspection.class)).WorkInspectionIdIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$WorkInspectionId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(WorkInspection.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.WorkInspectionRealmProxy();
                    // The new proxy is cached before update runs, so links that lead back to this
                    // object reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row with the key already exists.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's WorkInspectionId and copies every field into it; the
     * update flag is only passed on to the linked items.
     */
    public static WorkInspection copy(Realm realm, WorkInspection newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WorkInspection) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        WorkInspection realmObject = realm.createObjectInternal(WorkInspection.class, ((WorkInspectionRealmProxyInterface) newObject).realmGet$WorkInspectionId(), false, Collections.<String>emptyList());
        // The cache entry is added as soon as the row exists and before links are followed, so a
        // cycle back to newObject returns this copy instead of recursing again.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        WorkInspectionRealmProxyInterface realmObjectSource = (WorkInspectionRealmProxyInterface) newObject;
        WorkInspectionRealmProxyInterface realmObjectCopy = (WorkInspectionRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$PreviousProgress(realmObjectSource.realmGet$PreviousProgress());
        realmObjectCopy.realmSet$Submitted(realmObjectSource.realmGet$Submitted());
        realmObjectCopy.realmSet$Progress(realmObjectSource.realmGet$Progress());
        realmObjectCopy.realmSet$Remarks(realmObjectSource.realmGet$Remarks());

        // A null source list leaves the new list as created. Otherwise the list is cleared and
        // each item is taken from the cache or passed to WorkImagesItemRealmProxy.copyOrUpdate
        // with the caller's update flag, keeping source order.
        RealmList<WorkImagesItem> WorkImagesList = realmObjectSource.realmGet$WorkImages();
        if (WorkImagesList != null) {
            RealmList<WorkImagesItem> WorkImagesRealmList = realmObjectCopy.realmGet$WorkImages();
            WorkImagesRealmList.clear();
            for (int i = 0; i < WorkImagesList.size(); i++) {
                WorkImagesItem item = WorkImagesList.get(i);
                WorkImagesItem cacheitem = (WorkImagesItem) cache.get(item);
                if (cacheitem != null) {
                    WorkImagesRealmList.add(cacheitem);
                } else {
                    WorkImagesRealmList.add(WorkImagesItemRealmProxy.copyOrUpdate(realm, WorkImagesList.get(i), update, cache));
                }
            }
        }

        realmObjectCopy.realmSet$IMEI(realmObjectSource.realmGet$IMEI());
        realmObjectCopy.realmSet$WorkId(realmObjectSource.realmGet$WorkId());
        realmObjectCopy.realmSet$UnbilledAmount(realmObjectSource.realmGet$UnbilledAmount());
        realmObjectCopy.realmSet$AllowToSubmitExpenditure(realmObjectSource.realmGet$AllowToSubmitExpenditure());
        realmObjectCopy.realmSet$Start_Date(realmObjectSource.realmGet$Start_Date());
        realmObjectCopy.realmSet$IsFinalBillSubmitted(realmObjectSource.realmGet$IsFinalBillSubmitted());
        return realmObject;
    }

    /**
     * Writes one object straight into the native table without creating proxies and returns its
     * row index. An object managed by a realm at this path returns its own row index; otherwise a
     * row is created with the key, and a key that already exists throws through
     * throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, WorkInspection object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(WorkInspection.class);
        long tableNativePtr = table.getNativePtr();
        WorkInspectionColumnInfo columnInfo = (WorkInspectionColumnInfo) realm.getSchema().getColumnInfo(WorkInspection.class);
        long pkColumnIndex = columnInfo.WorkInspectionIdIndex;
        // The int key is boxed so it can be passed to throwDuplicatePrimaryKeyException.
        Object primaryKeyValue = ((WorkInspectionRealmProxyInterface) object).realmGet$WorkInspectionId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$WorkInspectionId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$WorkInspectionId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the links are written, so any later reference to this
        // object within the same call reuses the row.
        cache.put(object, rowIndex);
        // The row is new, so optional values are written only when non-null; a null is simply not
        // written.
        Double realmGet$PreviousProgress = ((WorkInspectionRealmProxyInterface) object).realmGet$PreviousProgress();
        if (realmGet$PreviousProgress != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.PreviousProgressIndex, rowIndex, realmGet$PreviousProgress, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.SubmittedIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$Submitted(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ProgressIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$Progress(), false);
        String realmGet$Remarks = ((WorkInspectionRealmProxyInterface) object).realmGet$Remarks();
        if (realmGet$Remarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RemarksIndex, rowIndex, realmGet$Remarks, false);
        }

        // Each item's row index comes from the cache when it was already inserted in this call,
        // otherwise from WorkImagesItemRealmProxy.insert. Example: a list [a, b, a] inserts a and
        // b once and appends the rows of a, b, a.
        RealmList<WorkImagesItem> realmGet$WorkImages = ((WorkInspectionRealmProxyInterface) object).realmGet$WorkImages();
        if (realmGet$WorkImages != null) {
            // The link list is opened on the row just created and filled only by appending.
            OsList WorkImagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.WorkImagesIndex);
            for (WorkImagesItem WorkImagesItem : realmGet$WorkImages) {
                Long cacheItemIndexWorkImages = cache.get(WorkImagesItem);
                if (cacheItemIndexWorkImages == null) {
                    cacheItemIndexWorkImages = WorkImagesItemRealmProxy.insert(realm, WorkImagesItem, cache);
                }
                WorkImagesOsList.addRow(cacheItemIndexWorkImages);
            }
        }

        String realmGet$IMEI = ((WorkInspectionRealmProxyInterface) object).realmGet$IMEI();
        if (realmGet$IMEI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IMEIIndex, rowIndex, realmGet$IMEI, false);
        }
        // Required primitives are written even when they are zero or false.
        Table.nativeSetLong(tableNativePtr, columnInfo.WorkIdIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$WorkId(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.UnbilledAmountIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$UnbilledAmount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.AllowToSubmitExpenditureIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$AllowToSubmitExpenditure(), false);
        String realmGet$Start_Date = ((WorkInspectionRealmProxyInterface) object).realmGet$Start_Date();
        if (realmGet$Start_Date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Start_DateIndex, rowIndex, realmGet$Start_Date, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsFinalBillSubmittedIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$IsFinalBillSubmitted(), false);
        return rowIndex;
    }

    /**
     * Does the same writes as the single insert, but the table, its pointer and the column info
     * are fetched once for the whole batch. Objects already in the cache are skipped, and managed
     * objects of this realm only record their row index. A duplicate key throws in the middle of
     * the batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WorkInspection.class);
        long tableNativePtr = table.getNativePtr();
        WorkInspectionColumnInfo columnInfo = (WorkInspectionColumnInfo) realm.getSchema().getColumnInfo(WorkInspection.class);
        long pkColumnIndex = columnInfo.WorkInspectionIdIndex;
        WorkInspection object = null;
        while (objects.hasNext()) {
            object = (WorkInspection) objects.next();
            // The cache check skips objects already written in this call, including ones reached
            // earlier as linked items.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((WorkInspectionRealmProxyInterface) object).realmGet$WorkInspectionId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$WorkInspectionId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$WorkInspectionId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Double realmGet$PreviousProgress = ((WorkInspectionRealmProxyInterface) object).realmGet$PreviousProgress();
                if (realmGet$PreviousProgress != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.PreviousProgressIndex, rowIndex, realmGet$PreviousProgress, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.SubmittedIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$Submitted(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.ProgressIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$Progress(), false);
                String realmGet$Remarks = ((WorkInspectionRealmProxyInterface) object).realmGet$Remarks();
                if (realmGet$Remarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RemarksIndex, rowIndex, realmGet$Remarks, false);
                }

                RealmList<WorkImagesItem> realmGet$WorkImages = ((WorkInspectionRealmProxyInterface) object).realmGet$WorkImages();
                if (realmGet$WorkImages != null) {
                    OsList WorkImagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.WorkImagesIndex);
                    for (WorkImagesItem WorkImagesItem : realmGet$WorkImages) {
                        Long cacheItemIndexWorkImages = cache.get(WorkImagesItem);
                        if (cacheItemIndexWorkImages == null) {
                            cacheItemIndexWorkImages = WorkImagesItemRealmProxy.insert(realm, WorkImagesItem, cache);
                        }
                        WorkImagesOsList.addRow(cacheItemIndexWorkImages);
                    }
                }

                String realmGet$IMEI = ((WorkInspectionRealmProxyInterface) object).realmGet$IMEI();
                if (realmGet$IMEI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IMEIIndex, rowIndex, realmGet$IMEI, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.WorkIdIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$WorkId(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.UnbilledAmountIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$UnbilledAmount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.AllowToSubmitExpenditureIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$AllowToSubmitExpenditure(), false);
                String realmGet$Start_Date = ((WorkInspectionRealmProxyInterface) object).realmGet$Start_Date();
                if (realmGet$Start_Date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Start_DateIndex, rowIndex, realmGet$Start_Date, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.IsFinalBillSubmittedIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$IsFinalBillSubmitted(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused instead of rejected, so every
     * column is written, and nulls are set explicitly to overwrite older values. Returns the row
     * index.
     */
    public static long insertOrUpdate(Realm realm, WorkInspection object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(WorkInspection.class);
        long tableNativePtr = table.getNativePtr();
        WorkInspectionColumnInfo columnInfo = (WorkInspectionColumnInfo) realm.getSchema().getColumnInfo(WorkInspection.class);
        long pkColumnIndex = columnInfo.WorkInspectionIdIndex;
        long rowIndex = Table.NO_MATCH;
        if (Integer.valueOf(((WorkInspectionRealmProxyInterface) object).realmGet$WorkInspectionId()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$WorkInspectionId());
        }
        // No row with this key: create one. Otherwise the existing row is overwritten field by
        // field below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$WorkInspectionId());
        }
        cache.put(object, rowIndex);
        // A null boxed value writes a null cell here, because an existing row may still hold an
        // older value.
        Double realmGet$PreviousProgress = ((WorkInspectionRealmProxyInterface) object).realmGet$PreviousProgress();
        if (realmGet$PreviousProgress != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.PreviousProgressIndex, rowIndex, realmGet$PreviousProgress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PreviousProgressIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.SubmittedIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$Submitted(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.ProgressIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$Progress(), false);
        String realmGet$Remarks = ((WorkInspectionRealmProxyInterface) object).realmGet$Remarks();
        if (realmGet$Remarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RemarksIndex, rowIndex, realmGet$Remarks, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RemarksIndex, rowIndex, false);
        }

        // The target row's link list, which may already hold links when the row existed.
        OsList WorkImagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.WorkImagesIndex);
        RealmList<WorkImagesItem> realmGet$WorkImages = ((WorkInspectionRealmProxyInterface) object).realmGet$WorkImages();
        // Example: the stored list has 2 links and the object's list has 2 items, so slots 0 and 1
        // are overwritten; with 3 items instead, the list is emptied and all 3 are appended. Each
        // item is resolved through the cache or WorkImagesItemRealmProxy.insertOrUpdate.
        if (realmGet$WorkImages != null && realmGet$WorkImages.size() == WorkImagesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = realmGet$WorkImages.size();
            for (int i = 0; i < objects; i++) {
                WorkImagesItem WorkImagesItem = realmGet$WorkImages.get(i);
                Long cacheItemIndexWorkImages = cache.get(WorkImagesItem);
                if (cacheItemIndexWorkImages == null) {
                    cacheItemIndexWorkImages = WorkImagesItemRealmProxy.insertOrUpdate(realm, WorkImagesItem, cache);
                }
                WorkImagesOsList.setRow(i, cacheItemIndexWorkImages);
            }
        } else {
            // Lengths differ or the list is null: every link is removed, and a null list leaves it
            // empty.
            WorkImagesOsList.removeAll();
            if (realmGet$WorkImages != null) {
                for (WorkImagesItem WorkImagesItem : realmGet$WorkImages) {
                    Long cacheItemIndexWorkImages = cache.get(WorkImagesItem);
                    if (cacheItemIndexWorkImages == null) {
                        cacheItemIndexWorkImages = WorkImagesItemRealmProxy.insertOrUpdate(realm, WorkImagesItem, cache);
                    }
                    WorkImagesOsList.addRow(cacheItemIndexWorkImages);
                }
            }
        }

        // Optional strings are written as a value or as an explicit null, as above.
        String realmGet$IMEI = ((WorkInspectionRealmProxyInterface) object).realmGet$IMEI();
        if (realmGet$IMEI != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IMEIIndex, rowIndex, realmGet$IMEI, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IMEIIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.WorkIdIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$WorkId(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.UnbilledAmountIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$UnbilledAmount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.AllowToSubmitExpenditureIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$AllowToSubmitExpenditure(), false);
        String realmGet$Start_Date = ((WorkInspectionRealmProxyInterface) object).realmGet$Start_Date();
        if (realmGet$Start_Date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Start_DateIndex, rowIndex, realmGet$Start_Date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Start_DateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsFinalBillSubmittedIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$IsFinalBillSubmitted(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: table lookups are done once, cached objects are skipped,
     * managed objects of this realm only record their row index, and every other object creates or
     * overwrites the row with its key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WorkInspection.class);
        long tableNativePtr = table.getNativePtr();
        WorkInspectionColumnInfo columnInfo = (WorkInspectionColumnInfo) realm.getSchema().getColumnInfo(WorkInspection.class);
        long pkColumnIndex = columnInfo.WorkInspectionIdIndex;
        WorkInspection object = null;
        while (objects.hasNext()) {
            object = (WorkInspection) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                if (Integer.valueOf(((WorkInspectionRealmProxyInterface) object).realmGet$WorkInspectionId()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$WorkInspectionId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$WorkInspectionId());
                }
                cache.put(object, rowIndex);
                Double realmGet$PreviousProgress = ((WorkInspectionRealmProxyInterface) object).realmGet$PreviousProgress();
                if (realmGet$PreviousProgress != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.PreviousProgressIndex, rowIndex, realmGet$PreviousProgress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PreviousProgressIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.SubmittedIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$Submitted(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.ProgressIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$Progress(), false);
                String realmGet$Remarks = ((WorkInspectionRealmProxyInterface) object).realmGet$Remarks();
                if (realmGet$Remarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RemarksIndex, rowIndex, realmGet$Remarks, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.RemarksIndex, rowIndex, false);
                }

                // Same list rules as the single insertOrUpdate, with the count kept in
                // objectsCount so that it does not shadow the iterator parameter.
                OsList WorkImagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.WorkImagesIndex);
                RealmList<WorkImagesItem> realmGet$WorkImages = ((WorkInspectionRealmProxyInterface) object).realmGet$WorkImages();
                if (realmGet$WorkImages != null && realmGet$WorkImages.size() == WorkImagesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = realmGet$WorkImages.size();
                    for (int i = 0; i < objectsCount; i++) {
                        WorkImagesItem WorkImagesItem = realmGet$WorkImages.get(i);
                        Long cacheItemIndexWorkImages = cache.get(WorkImagesItem);
                        if (cacheItemIndexWorkImages == null) {
                            cacheItemIndexWorkImages = WorkImagesItemRealmProxy.insertOrUpdate(realm, WorkImagesItem, cache);
                        }
                        WorkImagesOsList.setRow(i, cacheItemIndexWorkImages);
                    }
                } else {
                    WorkImagesOsList.removeAll();
                    if (realmGet$WorkImages != null) {
                        for (WorkImagesItem WorkImagesItem : realmGet$WorkImages) {
                            Long cacheItemIndexWorkImages = cache.get(WorkImagesItem);
                            if (cacheItemIndexWorkImages == null) {
                                cacheItemIndexWorkImages = WorkImagesItemRealmProxy.insertOrUpdate(realm, WorkImagesItem, cache);
                            }
                            WorkImagesOsList.addRow(cacheItemIndexWorkImages);
                        }
                    }
                }

                String realmGet$IMEI = ((WorkInspectionRealmProxyInterface) object).realmGet$IMEI();
                if (realmGet$IMEI != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.IMEIIndex, rowIndex, realmGet$IMEI, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.IMEIIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.WorkIdIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$WorkId(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.UnbilledAmountIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$UnbilledAmount(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.AllowToSubmitExpenditureIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$AllowToSubmitExpenditure(), false);
                String realmGet$Start_Date = ((WorkInspectionRealmProxyInterface) object).realmGet$Start_Date();
                if (realmGet$Start_Date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Start_DateIndex, rowIndex, realmGet$Start_Date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Start_DateIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.IsFinalBillSubmittedIndex, rowIndex, ((WorkInspectionRealmProxyInterface) object).realmGet$IsFinalBillSubmitted(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following WorkImages down to maxDepth. Returns
     * null when the object is null or currentDepth is already past maxDepth. The cache maps each
     * source to its copy and the smallest depth at which it was reached, so shared items are
     * copied once.
     */
    public static WorkInspection createDetachedCopy(WorkInspection realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WorkInspection unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new WorkInspection();
            // The new copy is cached with its depth before its fields are filled, so a cycle back
            // to this object returns the copy instead of recursing.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (WorkInspection)cachedObject.object;
            }
            unmanagedObject = (WorkInspection)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        WorkInspectionRealmProxyInterface unmanagedCopy = (WorkInspectionRealmProxyInterface) unmanagedObject;
        WorkInspectionRealmProxyInterface realmSource = (WorkInspectionRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$PreviousProgress(realmSource.realmGet$PreviousProgress());
        unmanagedCopy.realmSet$Submitted(realmSource.realmGet$Submitted());
        unmanagedCopy.realmSet$Progress(realmSource.realmGet$Progress());
        // The key is copied too, since an unmanaged copy has no row to supply it.
        unmanagedCopy.realmSet$WorkInspectionId(realmSource.realmGet$WorkInspectionId());
        unmanagedCopy.realmSet$Remarks(realmSource.realmGet$Remarks());

        // Deep copy of WorkImages
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$WorkImages(null);
        } else {
            RealmList<WorkImagesItem> managedlistWorkImages = realmSource.realmGet$WorkImages();
            RealmList<WorkImagesItem> unmanagedlistWorkImages = new RealmList<WorkImagesItem>();
            unmanagedCopy.realmSet$WorkImages(unmanagedlistWorkImages);
            // Each item is copied one level deeper, so the recursion stops once nextDepth reaches
            // maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedlistWorkImages.size();
            for (int i = 0; i < size; i++) {
                WorkImagesItem item = WorkImagesItemRealmProxy.createDetachedCopy(managedlistWorkImages.get(i), nextDepth, maxDepth, cache);
                unmanagedlistWorkImages.add(item);
            }
        }

        unmanagedCopy.realmSet$IMEI(realmSource.realmGet$IMEI());
        unmanagedCopy.realmSet$WorkId(realmSource.realmGet$WorkId());
        unmanagedCopy.realmSet$UnbilledAmount(realmSource.realmGet$UnbilledAmount());
        unmanagedCopy.realmSet$AllowToSubmitExpenditure(realmSource.realmGet$AllowToSubmitExpenditure());
        unmanagedCopy.realmSet$Start_Date(realmSource.realmGet$Start_Date());
        unmanagedCopy.realmSet$IsFinalBillSubmitted(realmSource.realmGet$IsFinalBillSubmitted());
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject with the values of newObject, except the
     * primary key, which already matches. Linked items go through copyOrUpdate with update true,
     * so they are updated as well, whatever flag the caller used.
     */
    static WorkInspection update(Realm realm, WorkInspection realmObject, WorkInspection newObject, Map<RealmModel, RealmObjectProxy> cache) {
        WorkInspectionRealmProxyInterface realmObjectTarget = (WorkInspectionRealmProxyInterface) realmObject;
        WorkInspectionRealmProxyInterface realmObjectSource = (WorkInspectionRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$PreviousProgress(realmObjectSource.realmGet$PreviousProgress());
        realmObjectTarget.realmSet$Submitted(realmObjectSource.realmGet$Submitted());
        realmObjectTarget.realmSet$Progress(realmObjectSource.realmGet$Progress());
        realmObjectTarget.realmSet$Remarks(realmObjectSource.realmGet$Remarks());

        RealmList<WorkImagesItem> WorkImagesList = realmObjectSource.realmGet$WorkImages();
        RealmList<WorkImagesItem> WorkImagesRealmList = realmObjectTarget.realmGet$WorkImages();
        // Same-length lists are rewritten slot by slot, each item taken from the cache or from
        // copyOrUpdate; otherwise the target is cleared and refilled, and a null source list
        // leaves it empty.
        if (WorkImagesList != null && WorkImagesList.size() == WorkImagesRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = WorkImagesList.size();
            for (int i = 0; i < objects; i++) {
                WorkImagesItem WorkImagesItem = WorkImagesList.get(i);
                WorkImagesItem cacheitem = (WorkImagesItem) cache.get(WorkImagesItem);
                if (cacheitem != null) {
                    WorkImagesRealmList.set(i, cacheitem);
                } else {
                    WorkImagesRealmList.set(i, WorkImagesItemRealmProxy.copyOrUpdate(realm, WorkImagesItem, true, cache));
                }
            }
        } else {
            WorkImagesRealmList.clear();
            if (WorkImagesList != null) {
                for (int i = 0; i < WorkImagesList.size(); i++) {
                    WorkImagesItem WorkImagesItem = WorkImagesList.get(i);
                    WorkImagesItem cacheitem = (WorkImagesItem) cache.get(WorkImagesItem);
                    if (cacheitem != null) {
                        WorkImagesRealmList.add(cacheitem);
                    } else {
                        WorkImagesRealmList.add(WorkImagesItemRealmProxy.copyOrUpdate(realm, WorkImagesList.get(i), true, cache));
                    }
                }
            }
        }

        realmObjectTarget.realmSet$IMEI(realmObjectSource.realmGet$IMEI());
        realmObjectTarget.realmSet$WorkId(realmObjectSource.realmGet$WorkId());
        realmObjectTarget.realmSet$UnbilledAmount(realmObjectSource.realmGet$UnbilledAmount());
        realmObjectTarget.realmSet$AllowToSubmitExpenditure(realmObjectSource.realmGet$AllowToSubmitExpenditure());
        realmObjectTarget.realmSet$Start_Date(realmObjectSource.realmGet$Start_Date());
        realmObjectTarget.realmSet$IsFinalBillSubmitted(realmObjectSource.realmGet$IsFinalBillSubmitted());
        return realmObject;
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
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WorkInspectionRealmProxy aWorkInspection = (WorkInspectionRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aWorkInspection.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and a single null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return  false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aWorkInspection.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same row in the same table of the same file means the same stored object.
        if (proxyState.getRow$realm().getIndex() != aWorkInspection.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the model name also used to look up the schema entry in WorkInspectionColumnInfo and
     * to build the expected layout.
     */
    public static String getSimpleClassName() {
        return "WorkInspection";
    }
}
