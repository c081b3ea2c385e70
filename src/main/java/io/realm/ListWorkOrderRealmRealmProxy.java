/*
 * Maps one Realm table of work-order list rows onto Java getters and setters, and converts objects
 * into and out of that table. Column positions are resolved once into
 * ListWorkOrderRealmColumnInfo. Each managed proxy then reads and writes its own row through the
 * shared ProxyState. The static helpers cover the ways data enters the table: JSON objects, JSON
 * streams, copying unmanaged objects, and direct row inserts. Each of these follows the nested
 * detail link into WorkOrderDetailRealmRealmProxy and passes the same identity cache along. A
 * proxy only works after realm$injectObjectContext has picked up the Realm, row and column info
 * that a caller placed in BaseRealm.objectContext just before constructing it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quanobex.model.realm.workorder.ListWorkOrderRealm;
import com.quanobex.model.realm.workorder.WorkOrderDetailRealm;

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

public class ListWorkOrderRealmRealmProxy extends ListWorkOrderRealm
        implements RealmObjectProxy, ListWorkOrderRealmRealmProxyInterface {

    /**
     * Holds the table column index of each of the nine persisted properties, looked up by name
     * from the live schema. The accessors use these indices instead of column names, so a field
     * added to the model needs a new index field here, in both constructors and in
     * copy(ColumnInfo, ColumnInfo).
     */
    static final class ListWorkOrderRealmColumnInfo extends ColumnInfo {
        long WorkIdIndex;
        long detailIndex;
        long WorkTitleIndex;
        long WorkTitleSearchIndex;
        long WorkCodeIndex;
        long AAAmountIndex;
        long EndDateIndex;
        long StatusIndex;
        long IsSuperviseIndex;

        /**
         * super(9) sizes the base storage for exactly the nine addColumnDetails calls below. Each
         * call resolves one property name of the "ListWorkOrderRealm" object schema, so the names
         * here must match those in createExpectedObjectSchemaInfo.
         */
        ListWorkOrderRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ListWorkOrderRealm");
            this.WorkIdIndex = addColumnDetails("WorkId", objectSchemaInfo);
            this.detailIndex = addColumnDetails("detail", objectSchemaInfo);
            this.WorkTitleIndex = addColumnDetails("WorkTitle", objectSchemaInfo);
            this.WorkTitleSearchIndex = addColumnDetails("WorkTitleSearch", objectSchemaInfo);
            this.WorkCodeIndex = addColumnDetails("WorkCode", objectSchemaInfo);
            this.AAAmountIndex = addColumnDetails("AAAmount", objectSchemaInfo);
            this.EndDateIndex = addColumnDetails("EndDate", objectSchemaInfo);
            this.StatusIndex = addColumnDetails("Status", objectSchemaInfo);
            this.IsSuperviseIndex = addColumnDetails("IsSupervise", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). After the base class has taken the mutability
         * flag, copy(src, this) carries over all nine index values.
         */
        ListWorkOrderRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance rather than this, so callers holding the original are
         * unaffected when the copy's indices are later overwritten through copy(src, dst).
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ListWorkOrderRealmColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this concrete type, so passing column info of another model
         * class fails with ClassCastException. Every index field must be listed here, or a
         * refreshed copy would silently keep a stale column index.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ListWorkOrderRealmColumnInfo src = (ListWorkOrderRealmColumnInfo) rawSrc;
            final ListWorkOrderRealmColumnInfo dst = (ListWorkOrderRealmColumnInfo) rawDst;
            dst.WorkIdIndex = src.WorkIdIndex;
            dst.detailIndex = src.detailIndex;
            dst.WorkTitleIndex = src.WorkTitleIndex;
            dst.WorkTitleSearchIndex = src.WorkTitleSearchIndex;
            dst.WorkCodeIndex = src.WorkCodeIndex;
            dst.AAAmountIndex = src.AAAmountIndex;
            dst.EndDateIndex = src.EndDateIndex;
            dst.StatusIndex = src.StatusIndex;
            dst.IsSuperviseIndex = src.IsSuperviseIndex;
        }
    }

    /**
     * Built during class initialisation, before the static block below runs. This is safe because
     * createExpectedObjectSchemaInfo does not read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // Same order as the schema builder and the column info constructor. The list is wrapped as
        // unmodifiable, so getFieldNames can return the shared instance without callers altering
        // it.
        List<String> fieldNames = new ArrayList<String>(9);
        fieldNames.add("WorkId");
        fieldNames.add("detail");
        fieldNames.add("WorkTitle");
        fieldNames.add("WorkTitleSearch");
        fieldNames.add("WorkCode");
        fieldNames.add("AAAmount");
        fieldNames.add("EndDate");
        fieldNames.add("Status");
        fieldNames.add("IsSupervise");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs. Any accessor, toString, equals
     * or hashCode called before then throws NullPointerException.
     */
    private ListWorkOrderRealmColumnInfo columnInfo;
    private ProxyState<ListWorkOrderRealm> proxyState;

    /**
     * proxyState has no field initializer, so a value assigned while the superclass constructor
     * runs survives into this body. realm$injectObjectContext must therefore already have set it,
     * or this line throws. Marking construction finished switches every setter from the
     * default-value branch to the normal write branch.
     */
    ListWorkOrderRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Safe to call more than once: after the first call proxyState is set and later calls return
     * at once. It copies everything from the context that the callers fill with objectContext.set
     * just before constructing the proxy and clear in a finally block. That context has to be
     * populated at this moment; otherwise getColumnInfo and getRow would not describe the intended
     * row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ListWorkOrderRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ListWorkOrderRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The column is stored as a long and narrowed to int. Every write path in this class takes the
     * key from an int, so stored values fit; for example, a stored 42 comes back as 42.
     */
    @SuppressWarnings("cast")
    public int realmGet$WorkId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.WorkIdIndex);
    }

    /**
     * Outside construction this never stores a value; it always ends by throwing RealmException
     * after the validity check. The key can therefore only be given when the row is created,
     * through createObjectInternal or OsObject.createRowWithPrimaryKey.
     */
    public void realmSet$WorkId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields can only be set the first time in Mutable Realms.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'WorkId' cannot be changed after object was created.");
    }

    /**
     * A null link yields null. Otherwise the linked row index is turned into a
     * WorkOrderDetailRealm proxy with acceptDefaultValue false and no excluded fields, so building
     * it does not write any default values into that row.
     */
    public WorkOrderDetailRealm realmGet$detail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.detailIndex)) {
            return null;
        }
        return (WorkOrderDetailRealm) proxyState.getRealm$realm().get(WorkOrderDetailRealm.class, proxyState.getRow$realm().getLink(columnInfo.detailIndex), false, Collections.<String>emptyList());
    }

    /**
     * The branch for construction time applies only when defaults are accepted and "detail" is not
     * excluded. createOrUpdateUsingJsonObject excludes it whenever the JSON carries a detail key,
     * so a model default cannot be written ahead of the JSON value.
     */
    public void realmSet$detail(WorkOrderDetailRealm value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("detail")) {
                return;
            }
            // A link can only point at a row, so an unmanaged value is first copied into the
            // Realm. The cast to Realm assumes the proxy's BaseRealm is a Realm instance.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.detailIndex);
            } else {
                proxyState.checkValidObject(value);
                // The final true is the default-value flag passed to Table.setLink for writes made
                // during construction. The later path for a finished object calls Row.setLink
                // without it.
                row.getTable().setLink(columnInfo.detailIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Once construction is finished, null clears the link. Any other value must be castable to
        // RealmObjectProxy, because its row index is read through realmGet$proxyState(); unlike
        // the construction branch, no copyToRealm happens here.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.detailIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.detailIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Each String getter has the same shape: a validity check on the Realm, then a read from the
     * current row at the index resolved in columnInfo. The column is declared nullable, so a
     * stored null comes back as null.
     */
    public String realmGet$WorkTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.WorkTitleIndex);
    }

    /**
     * While under construction, a write happens only if the context accepts defaults. The write
     * goes through the table with the default flag true. Unlike detail, the excludeFields list is
     * not consulted for String columns.
     */
    public void realmSet$WorkTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WorkTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.WorkTitleIndex, row.getIndex(), value, true);
            return;
        }

        // Regular write path: null maps to setNull, which the schema allows because the column is
        // not required. Any other string is stored as given.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WorkTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.WorkTitleIndex, value);
    }

    /**
     * Reads the second title column. The JSON and copy helpers fill it independently of WorkTitle,
     * so the two can differ.
     */
    public String realmGet$WorkTitleSearch() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.WorkTitleSearchIndex);
    }

    /**
     * Same two-phase rule as the WorkTitle setter: a write during construction only when defaults
     * are accepted, otherwise a checked write on the live row.
     */
    public void realmSet$WorkTitleSearch(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WorkTitleSearchIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.WorkTitleSearchIndex, row.getIndex(), value, true);
            return;
        }

        // A null input clears the column instead of storing an empty string, so later reads return
        // null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WorkTitleSearchIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.WorkTitleSearchIndex, value);
    }

    /**
     * Plain String read; copy, update and the JSON helpers all go through this getter and its
     * setter.
     */
    public String realmGet$WorkCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.WorkCodeIndex);
    }

    /**
     * In the construction phase this returns without writing when defaults are rejected. copy()
     * relies on that by creating its rows with acceptDefaultValue false.
     */
    public void realmSet$WorkCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WorkCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.WorkCodeIndex, row.getIndex(), value, true);
            return;
        }

        // The validity check runs before the write, so a closed or otherwise unusable Realm is
        // reported here rather than inside the row call.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WorkCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.WorkCodeIndex, value);
    }

    /**
     * The value is kept as a String column; nothing in this class parses it as a number.
     */
    public String realmGet$AAAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.AAAmountIndex);
    }

    /**
     * Writes follow the same null-to-setNull mapping as the other String columns.
     */
    public void realmSet$AAAmount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AAAmountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.AAAmountIndex, row.getIndex(), value, true);
            return;
        }

        // Direct write on the bound row; the change becomes part of whatever write the calling
        // code has open on this Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AAAmountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AAAmountIndex, value);
    }

    /**
     * Stored and returned as a String; no date conversion happens in this class.
     */
    public String realmGet$EndDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.EndDateIndex);
    }

    /**
     * During construction, a rejected default leaves the column at whatever value the new row
     * already holds.
     */
    public void realmSet$EndDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EndDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.EndDateIndex, row.getIndex(), value, true);
            return;
        }

        // The regular setter path; a null input clears the column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EndDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.EndDateIndex, value);
    }

    /**
     * Plain String read of the Status column.
     */
    public String realmGet$Status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.StatusIndex);
    }

    /**
     * The construction-time branch writes through the Table with the default flag true, like the
     * other String columns.
     */
    public void realmSet$Status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StatusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.StatusIndex, row.getIndex(), value, true);
            return;
        }

        // The regular write path; null and non-null inputs take separate row calls.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StatusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.StatusIndex, value);
    }

    /**
     * Stored as a String column, not as a boolean; the JSON helpers read it with getString or
     * nextString.
     */
    public String realmGet$IsSupervise() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.IsSuperviseIndex);
    }

    /**
     * The last property setter; like every String setter here, it skips the excludeFields check.
     */
    public void realmSet$IsSupervise(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IsSuperviseIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.IsSuperviseIndex, row.getIndex(), value, true);
            return;
        }

        // The regular write path for the final column, which also ends the list of writes that
        // copy() and update() perform.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IsSuperviseIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.IsSuperviseIndex, value);
    }

    /**
     * Declares the expected table: nine persisted properties and zero computed ones. WorkId is the
     * only property passed true flags, which matches its use as the unique lookup key in the find
     * and create calls below. The seven String properties pass false, which lets them hold the
     * nulls that the setters store.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ListWorkOrderRealm", 9, 0);
        builder.addPersistedProperty("WorkId", RealmFieldType.INTEGER, true, true, true);
        // A link property must name its target class, and the target's own proxy builds that
        // schema.
        builder.addPersistedLinkProperty("detail", RealmFieldType.OBJECT, "WorkOrderDetailRealm");
        builder.addPersistedProperty("WorkTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("WorkTitleSearch", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("WorkCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AAAmount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("EndDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("IsSupervise", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialisation; it is not rebuilt on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column indices against the given schema. Proxies later get this object
     * through the object context.
     */
    public static ListWorkOrderRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ListWorkOrderRealmColumnInfo(schemaInfo);
    }

    /**
     * Must equal the object schema name used by the builder and the column info constructor, or
     * the getObjectSchemaInfo lookups would not find the table.
     */
    public static String getSimpleClassName() {
        return "ListWorkOrderRealm";
    }

    /**
     * Returns the shared unmodifiable list, in schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true it looks up an existing row by WorkId and writes onto it. Otherwise, or
     * when no row matches, it creates a new row keyed by the JSON WorkId. After that, only keys
     * present in the JSON are written.
     */
    @SuppressWarnings("cast")
    public static ListWorkOrderRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because "detail" is the only name this method ever excludes.
        final List<String> excludeFields = new ArrayList<String>(1);
        ListWorkOrderRealm obj = null;
        if (update) {
            Table table = realm.getTable(ListWorkOrderRealm.class);
            ListWorkOrderRealmColumnInfo columnInfo = (ListWorkOrderRealmColumnInfo) realm.getSchema().getColumnInfo(ListWorkOrderRealm.class);
            long pkColumnIndex = columnInfo.WorkIdIndex;
            // Starts at NO_MATCH, so a null or missing WorkId skips the lookup. With org.json,
            // isNull is also true for an absent key. Example: {"WorkTitle":"x"} with update true
            // never searches and then fails below for the missing key.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("WorkId")) {
                // The key is read as a long for the search but as an int when the row is created
                // below. For example, "WorkId": 12 finds the row whose key column holds 12.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("WorkId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Fills the context that realm$injectObjectContext reads, builds a proxy on the
                // matching row, and clears the context in finally, so a failure cannot leave row
                // data behind for the next proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ListWorkOrderRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ListWorkOrderRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Only reached when no existing row was bound. The exclusion stops the
            // construction-phase detail setter from writing a model default that the JSON value is
            // about to replace.
            if (json.has("detail")) {
                excludeFields.add("detail");
            }
            // has() is true even for "WorkId": null, so a null key goes to createObjectInternal
            // with a null primary key, while a missing key throws IllegalArgumentException.
            if (json.has("WorkId")) {
                if (json.isNull("WorkId")) {
                    obj = (io.realm.ListWorkOrderRealmRealmProxy) realm.createObjectInternal(ListWorkOrderRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ListWorkOrderRealmRealmProxy) realm.createObjectInternal(ListWorkOrderRealm.class, json.getInt("WorkId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'WorkId'.");
            }
        }

        final ListWorkOrderRealmRealmProxyInterface objProxy = (ListWorkOrderRealmRealmProxyInterface) obj;
        // Each key below is written only if it is present. In update mode an absent key keeps the
        // row's old value, while an explicit null clears it. Example: {"WorkId":3,"Status":null}
        // on an existing row 3 nulls only Status.
        if (json.has("detail")) {
            if (json.isNull("detail")) {
                objProxy.realmSet$detail(null);
            } else {
                // Passes the same update flag, so the nested detail is matched and updated, or
                // created, by that class's own rules before the link is set.
                WorkOrderDetailRealm detailObj = WorkOrderDetailRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("detail"), update);
                objProxy.realmSet$detail(detailObj);
            }
        }
        if (json.has("WorkTitle")) {
            if (json.isNull("WorkTitle")) {
                objProxy.realmSet$WorkTitle(null);
            } else {
                // Values go through the proxy setters, which at this point are past construction
                // and write straight to the row.
                objProxy.realmSet$WorkTitle((String) json.getString("WorkTitle"));
            }
        }
        if (json.has("WorkTitleSearch")) {
            if (json.isNull("WorkTitleSearch")) {
                objProxy.realmSet$WorkTitleSearch(null);
            } else {
                objProxy.realmSet$WorkTitleSearch((String) json.getString("WorkTitleSearch"));
            }
        }
        if (json.has("WorkCode")) {
            if (json.isNull("WorkCode")) {
                objProxy.realmSet$WorkCode(null);
            } else {
                objProxy.realmSet$WorkCode((String) json.getString("WorkCode"));
            }
        }
        if (json.has("AAAmount")) {
            if (json.isNull("AAAmount")) {
                objProxy.realmSet$AAAmount(null);
            } else {
                objProxy.realmSet$AAAmount((String) json.getString("AAAmount"));
            }
        }
        if (json.has("EndDate")) {
            if (json.isNull("EndDate")) {
                objProxy.realmSet$EndDate(null);
            } else {
                objProxy.realmSet$EndDate((String) json.getString("EndDate"));
            }
        }
        if (json.has("Status")) {
            if (json.isNull("Status")) {
                objProxy.realmSet$Status(null);
            } else {
                objProxy.realmSet$Status((String) json.getString("Status"));
            }
        }
        if (json.has("IsSupervise")) {
            if (json.isNull("IsSupervise")) {
                objProxy.realmSet$IsSupervise(null);
            } else {
                objProxy.realmSet$IsSupervise((String) json.getString("IsSupervise"));
            }
        }
        // Returns either the proxy bound to the existing row or the newly created one.
        return obj;
    }

    /**
     * Unlike the JSONObject path, this parses into an unmanaged object and stores it once, at the
     * end, with copyToRealm. There is no update mode, so an existing row with the same WorkId is
     * not looked up here.
     */
    @SuppressWarnings("cast")
    public static ListWorkOrderRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        ListWorkOrderRealm obj = new ListWorkOrderRealm();
        final ListWorkOrderRealmRealmProxyInterface objProxy = (ListWorkOrderRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null key is consumed with skipValue before throwing, so the reader stays
            // consistent, but parsing stops there.
            if (name.equals("WorkId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'WorkId' to null.");
                } else {
                    objProxy.realmSet$WorkId((int) reader.nextInt());
                }
                // Only a present, non-null WorkId sets this flag; the check after the loop relies
                // on it.
                jsonHasPrimaryKey = true;
            } else if (name.equals("detail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$detail(null);
                } else {
                    // The nested reader call consumes the whole detail object from the same
                    // stream, leaving the reader on the next name of this object.
                    WorkOrderDetailRealm detailObj = WorkOrderDetailRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$detail(detailObj);
                }
            } else if (name.equals("WorkTitle")) {
                // Each String field reads either a string or, for JSON null, skips the token and
                // stores null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$WorkTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$WorkTitle(null);
                }
            } else if (name.equals("WorkTitleSearch")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$WorkTitleSearch((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$WorkTitleSearch(null);
                }
            } else if (name.equals("WorkCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$WorkCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$WorkCode(null);
                }
            } else if (name.equals("AAAmount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AAAmount((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AAAmount(null);
                }
            } else if (name.equals("EndDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$EndDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$EndDate(null);
                }
            } else if (name.equals("Status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Status(null);
                }
            } else if (name.equals("IsSupervise")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$IsSupervise((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$IsSupervise(null);
                }
            } else {
                // Unknown names are skipped, values and all, so extra JSON properties do not fail
                // the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the stream has moved past this object even when the key
        // is missing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'WorkId'.");
        }
        // The detail object parsed above is still unmanaged at this point; copyToRealm persists it
        // together with this object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. Objects already in this Realm are returned as
     * they are; otherwise the cache is consulted, then, with update set, an existing row with the
     * same WorkId is updated; failing that, a new row is copied.
     */
    public static ListWorkOrderRealm copyOrUpdate(Realm realm, ListWorkOrderRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Objects from a Realm on another thread are refused outright. A managed object
                // from a different file on the same thread falls through and gets copied like an
                // unmanaged one.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart, so an object reached twice
        // in one graph is written once and both references end up on the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ListWorkOrderRealm) cachedRealmObject;
        } else {
            ListWorkOrderRealm realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(ListWorkOrderRealm.class);
                ListWorkOrderRealmColumnInfo columnInfo = (ListWorkOrderRealmColumnInfo) realm.getSchema().getColumnInfo(ListWorkOrderRealm.class);
                long pkColumnIndex = columnInfo.WorkIdIndex;
                // In update mode the source's WorkId picks the target row. When no row has that
                // key, canUpdate drops to false and the method copies instead.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((ListWorkOrderRealmRealmProxyInterface) object).realmGet$WorkId());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ListWorkOrderRealm.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.ListWorkOrderRealmRealmProxy();
                        // The proxy is cached before update() runs, so a detail graph that refers
                        // back to this source resolves to this row instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // Example: with update true and WorkId 7 already stored, update() overwrites row 7.
            // With WorkId 8 not stored, copy() creates row 8.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's WorkId and copies every other field across. It
     * returns a cached counterpart if this source has already been handled.
     */
    public static ListWorkOrderRealm copy(Realm realm, ListWorkOrderRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ListWorkOrderRealm) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            ListWorkOrderRealm realmObject = realm.createObjectInternal(ListWorkOrderRealm.class, ((ListWorkOrderRealmRealmProxyInterface) newObject).realmGet$WorkId(), false, Collections.<String>emptyList());
            // Cached before the fields are copied, so recursive copies of detail that reach this
            // source reuse the new row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ListWorkOrderRealmRealmProxyInterface realmObjectSource = (ListWorkOrderRealmRealmProxyInterface) newObject;
            ListWorkOrderRealmRealmProxyInterface realmObjectCopy = (ListWorkOrderRealmRealmProxyInterface) realmObject;

            // Detail resolution order: null clears the link, a cached counterpart is reused, and
            // anything else is copied or updated with the same update flag.
            WorkOrderDetailRealm detailObj = realmObjectSource.realmGet$detail();
            if (detailObj == null) {
                realmObjectCopy.realmSet$detail(null);
            } else {
            WorkOrderDetailRealm cachedetail = (WorkOrderDetailRealm) cache.get(detailObj);
            if (cachedetail != null) {
                realmObjectCopy.realmSet$detail(cachedetail);
            } else {
                realmObjectCopy.realmSet$detail(WorkOrderDetailRealmRealmProxy.copyOrUpdate(realm, detailObj, update, cache));
            }
        }

            // String values, nulls included, are copied as they are; the target row was created
            // with defaults rejected, so these writes are the only values it receives.
            realmObjectCopy.realmSet$WorkTitle(realmObjectSource.realmGet$WorkTitle());
            realmObjectCopy.realmSet$WorkTitleSearch(realmObjectSource.realmGet$WorkTitleSearch());
            realmObjectCopy.realmSet$WorkCode(realmObjectSource.realmGet$WorkCode());
            realmObjectCopy.realmSet$AAAmount(realmObjectSource.realmGet$AAAmount());
            realmObjectCopy.realmSet$EndDate(realmObjectSource.realmGet$EndDate());
            realmObjectCopy.realmSet$Status(realmObjectSource.realmGet$Status());
            realmObjectCopy.realmSet$IsSupervise(realmObjectSource.realmGet$IsSupervise());
            return realmObject;
        }
    }

    /**
     * Writes the object into a new row and returns that row's index, without building a proxy. An
     * object already managed by this same Realm file is not written again; its existing row index
     * is returned.
     */
    public static long insert(Realm realm, ListWorkOrderRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ListWorkOrderRealm.class);
        long tableNativePtr = table.getNativePtr();
        ListWorkOrderRealmColumnInfo columnInfo = (ListWorkOrderRealmColumnInfo) realm.getSchema().getColumnInfo(ListWorkOrderRealm.class);
        long pkColumnIndex = columnInfo.WorkIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ListWorkOrderRealmRealmProxyInterface) object).realmGet$WorkId();
        if (primaryKeyValue != null) {
            // Looks for a row that already has this key; insert treats any match as an error.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ListWorkOrderRealmRealmProxyInterface) object).realmGet$WorkId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ListWorkOrderRealmRealmProxyInterface) object).realmGet$WorkId());
        } else {
            // A duplicate key throws here. Insert never overwrites, unlike insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before detail is handled, so a detail that links back to this
        // object finds the index instead of inserting it again.
        cache.put(object, rowIndex);

        // A detail already in the cache reuses its row index; otherwise it is inserted recursively
        // and its new index is linked. A null detail leaves the new row's link untouched.
        WorkOrderDetailRealm detailObj = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$detail();
        if (detailObj != null) {
            Long cacheFielddetail = cache.get(detailObj);
            if (cacheFielddetail == null) {
                cacheFielddetail = WorkOrderDetailRealmRealmProxy.insert(realm, detailObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.detailIndex, rowIndex, cacheFielddetail, false);
        }
        // Null strings are skipped rather than written, because the freshly created row has
        // nothing in them to clear.
        String realmGet$WorkTitle = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$WorkTitle();
        if (realmGet$WorkTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleIndex, rowIndex, realmGet$WorkTitle, false);
        }
        String realmGet$WorkTitleSearch = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$WorkTitleSearch();
        if (realmGet$WorkTitleSearch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleSearchIndex, rowIndex, realmGet$WorkTitleSearch, false);
        }
        String realmGet$WorkCode = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$WorkCode();
        if (realmGet$WorkCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, realmGet$WorkCode, false);
        }
        String realmGet$AAAmount = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$AAAmount();
        if (realmGet$AAAmount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AAAmountIndex, rowIndex, realmGet$AAAmount, false);
        }
        String realmGet$EndDate = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EndDateIndex, rowIndex, realmGet$EndDate, false);
        }
        String realmGet$Status = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
        }
        String realmGet$IsSupervise = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$IsSupervise();
        if (realmGet$IsSupervise != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IsSuperviseIndex, rowIndex, realmGet$IsSupervise, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are looked up once for the
     * whole iterator, and every element must be a ListWorkOrderRealm or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ListWorkOrderRealm.class);
        long tableNativePtr = table.getNativePtr();
        ListWorkOrderRealmColumnInfo columnInfo = (ListWorkOrderRealmColumnInfo) realm.getSchema().getColumnInfo(ListWorkOrderRealm.class);
        long pkColumnIndex = columnInfo.WorkIdIndex;
        ListWorkOrderRealm object = null;
        while (objects.hasNext()) {
            object = (ListWorkOrderRealm) objects.next();
            // Objects already in the cache, for example reached earlier as a link target in the
            // same batch, are skipped so they are not inserted twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Objects already managed by this Realm file are only recorded with their existing
                // row index, so links from later objects can point at them.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((ListWorkOrderRealmRealmProxyInterface) object).realmGet$WorkId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ListWorkOrderRealmRealmProxyInterface) object).realmGet$WorkId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ListWorkOrderRealmRealmProxyInterface) object).realmGet$WorkId());
            } else {
                // As in single insert, a repeated WorkId in the batch or in the table throws, and
                // the rest of the iterator is not processed.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            WorkOrderDetailRealm detailObj = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$detail();
            if (detailObj != null) {
                Long cacheFielddetail = cache.get(detailObj);
                if (cacheFielddetail == null) {
                    cacheFielddetail = WorkOrderDetailRealmRealmProxy.insert(realm, detailObj, cache);
                }
                // Same link logic as the single-object insert: a cached detail row is reused,
                // otherwise the detail is inserted.
                table.setLink(columnInfo.detailIndex, rowIndex, cacheFielddetail, false);
            }
            // As in single insert, null fields are not written, since every row reaching this
            // point was just created.
            String realmGet$WorkTitle = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$WorkTitle();
            if (realmGet$WorkTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleIndex, rowIndex, realmGet$WorkTitle, false);
            }
            String realmGet$WorkTitleSearch = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$WorkTitleSearch();
            if (realmGet$WorkTitleSearch != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleSearchIndex, rowIndex, realmGet$WorkTitleSearch, false);
            }
            String realmGet$WorkCode = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$WorkCode();
            if (realmGet$WorkCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, realmGet$WorkCode, false);
            }
            String realmGet$AAAmount = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$AAAmount();
            if (realmGet$AAAmount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AAAmountIndex, rowIndex, realmGet$AAAmount, false);
            }
            String realmGet$EndDate = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$EndDate();
            if (realmGet$EndDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.EndDateIndex, rowIndex, realmGet$EndDate, false);
            }
            String realmGet$Status = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$Status();
            if (realmGet$Status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
            }
            String realmGet$IsSupervise = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$IsSupervise();
            if (realmGet$IsSupervise != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IsSuperviseIndex, rowIndex, realmGet$IsSupervise, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same WorkId is reused instead of rejected. Because
     * that row may hold old data, every column is written, including explicit nulls and a cleared
     * link.
     */
    public static long insertOrUpdate(Realm realm, ListWorkOrderRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ListWorkOrderRealm.class);
        long tableNativePtr = table.getNativePtr();
        ListWorkOrderRealmColumnInfo columnInfo = (ListWorkOrderRealmColumnInfo) realm.getSchema().getColumnInfo(ListWorkOrderRealm.class);
        long pkColumnIndex = columnInfo.WorkIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((ListWorkOrderRealmRealmProxyInterface) object).realmGet$WorkId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ListWorkOrderRealmRealmProxyInterface) object).realmGet$WorkId());
        }
        // Only a missing key creates a row. A match leaves rowIndex on the existing row, which is
        // then overwritten field by field.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ListWorkOrderRealmRealmProxyInterface) object).realmGet$WorkId());
        }
        cache.put(object, rowIndex);

        WorkOrderDetailRealm detailObj = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$detail();
        if (detailObj != null) {
            Long cacheFielddetail = cache.get(detailObj);
            if (cacheFielddetail == null) {
                cacheFielddetail = WorkOrderDetailRealmRealmProxy.insertOrUpdate(realm, detailObj, cache);
            }
            // Links to the detail's row. The detail itself goes through insertOrUpdate, so its
            // existing row is reused as well.
            Table.nativeSetLink(tableNativePtr, columnInfo.detailIndex, rowIndex, cacheFielddetail, false);
        } else {
            // A null detail clears any previous link on a reused row; skipping this would leave
            // the old link in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.detailIndex, rowIndex);
        }
        String realmGet$WorkTitle = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$WorkTitle();
        if (realmGet$WorkTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleIndex, rowIndex, realmGet$WorkTitle, false);
        } else {
            // Explicit setNull for the reused-row case. Example: stored WorkTitle "A" and incoming
            // null leaves the column null, not "A".
            Table.nativeSetNull(tableNativePtr, columnInfo.WorkTitleIndex, rowIndex, false);
        }
        String realmGet$WorkTitleSearch = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$WorkTitleSearch();
        if (realmGet$WorkTitleSearch != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleSearchIndex, rowIndex, realmGet$WorkTitleSearch, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WorkTitleSearchIndex, rowIndex, false);
        }
        String realmGet$WorkCode = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$WorkCode();
        if (realmGet$WorkCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, realmGet$WorkCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, false);
        }
        String realmGet$AAAmount = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$AAAmount();
        if (realmGet$AAAmount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AAAmountIndex, rowIndex, realmGet$AAAmount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AAAmountIndex, rowIndex, false);
        }
        String realmGet$EndDate = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EndDateIndex, rowIndex, realmGet$EndDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EndDateIndex, rowIndex, false);
        }
        String realmGet$Status = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusIndex, rowIndex, false);
        }
        String realmGet$IsSupervise = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$IsSupervise();
        if (realmGet$IsSupervise != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.IsSuperviseIndex, rowIndex, realmGet$IsSupervise, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IsSuperviseIndex, rowIndex, false);
        }
        // Returns the row index, whether reused or new.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It shares the cache and same-Realm skips of the batch insert,
     * but never throws for an existing key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ListWorkOrderRealm.class);
        long tableNativePtr = table.getNativePtr();
        ListWorkOrderRealmColumnInfo columnInfo = (ListWorkOrderRealmColumnInfo) realm.getSchema().getColumnInfo(ListWorkOrderRealm.class);
        long pkColumnIndex = columnInfo.WorkIdIndex;
        ListWorkOrderRealm object = null;
        while (objects.hasNext()) {
            object = (ListWorkOrderRealm) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((ListWorkOrderRealmRealmProxyInterface) object).realmGet$WorkId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((ListWorkOrderRealmRealmProxyInterface) object).realmGet$WorkId());
            }
            if (rowIndex == Table.NO_MATCH) {
                // A matching key keeps the existing row, so repeated keys within one batch end up
                // on one row holding the last object's values.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((ListWorkOrderRealmRealmProxyInterface) object).realmGet$WorkId());
            }
            cache.put(object, rowIndex);
            WorkOrderDetailRealm detailObj = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$detail();
            if (detailObj != null) {
                Long cacheFielddetail = cache.get(detailObj);
                if (cacheFielddetail == null) {
                    cacheFielddetail = WorkOrderDetailRealmRealmProxy.insertOrUpdate(realm, detailObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.detailIndex, rowIndex, cacheFielddetail, false);
            } else {
                // Clears the link on reused rows whose object has no detail.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.detailIndex, rowIndex);
            }
            // Each nullable column is written both ways, value or null, so the row ends up
            // matching the object exactly.
            String realmGet$WorkTitle = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$WorkTitle();
            if (realmGet$WorkTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleIndex, rowIndex, realmGet$WorkTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.WorkTitleIndex, rowIndex, false);
            }
            String realmGet$WorkTitleSearch = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$WorkTitleSearch();
            if (realmGet$WorkTitleSearch != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.WorkTitleSearchIndex, rowIndex, realmGet$WorkTitleSearch, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.WorkTitleSearchIndex, rowIndex, false);
            }
            String realmGet$WorkCode = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$WorkCode();
            if (realmGet$WorkCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, realmGet$WorkCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.WorkCodeIndex, rowIndex, false);
            }
            String realmGet$AAAmount = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$AAAmount();
            if (realmGet$AAAmount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AAAmountIndex, rowIndex, realmGet$AAAmount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.AAAmountIndex, rowIndex, false);
            }
            String realmGet$EndDate = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$EndDate();
            if (realmGet$EndDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.EndDateIndex, rowIndex, realmGet$EndDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.EndDateIndex, rowIndex, false);
            }
            String realmGet$Status = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$Status();
            if (realmGet$Status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StatusIndex, rowIndex, realmGet$Status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.StatusIndex, rowIndex, false);
            }
            String realmGet$IsSupervise = ((ListWorkOrderRealmRealmProxyInterface)object).realmGet$IsSupervise();
            if (realmGet$IsSupervise != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.IsSuperviseIndex, rowIndex, realmGet$IsSupervise, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.IsSuperviseIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth links. Beyond that depth, or for a null input, it
     * returns null. Example: with maxDepth 1, this object at depth 0 gets its detail copied at
     * depth 1, and the detail's own links, at depth 2, come back null.
     */
    public static ListWorkOrderRealm createDetachedCopy(ListWorkOrderRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records, for each source, its copy and the shallowest depth at which it has
        // been filled, so shared or cyclic references resolve to one copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ListWorkOrderRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ListWorkOrderRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A repeat visit at the same or a deeper level reuses the copy. A shallower visit, for
            // example depth 1 after a first visit at depth 3, refills the copy so links that were
            // cut off before can now be followed.
            if (currentDepth >= cachedObject.minDepth) {
                return (ListWorkOrderRealm)cachedObject.object;
            }
            unmanagedObject = (ListWorkOrderRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ListWorkOrderRealmRealmProxyInterface unmanagedCopy = (ListWorkOrderRealmRealmProxyInterface) unmanagedObject;
        ListWorkOrderRealmRealmProxyInterface realmSource = (ListWorkOrderRealmRealmProxyInterface) realmObject;
        // Unlike a managed proxy, the unmanaged copy accepts a WorkId write.
        unmanagedCopy.realmSet$WorkId(realmSource.realmGet$WorkId());

        // Deep copy of detail
        unmanagedCopy.realmSet$detail(WorkOrderDetailRealmRealmProxy.createDetachedCopy(realmSource.realmGet$detail(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$WorkTitle(realmSource.realmGet$WorkTitle());
        unmanagedCopy.realmSet$WorkTitleSearch(realmSource.realmGet$WorkTitleSearch());
        unmanagedCopy.realmSet$WorkCode(realmSource.realmGet$WorkCode());
        unmanagedCopy.realmSet$AAAmount(realmSource.realmGet$AAAmount());
        unmanagedCopy.realmSet$EndDate(realmSource.realmGet$EndDate());
        unmanagedCopy.realmSet$Status(realmSource.realmGet$Status());
        unmanagedCopy.realmSet$IsSupervise(realmSource.realmGet$IsSupervise());

        // Returns the copy, which has no connection to the Realm, so later changes to either side
        // do not reach the other.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row with the source's values. WorkId is left alone because
     * it already matches and its setter would throw on a finished object.
     */
    static ListWorkOrderRealm update(Realm realm, ListWorkOrderRealm realmObject, ListWorkOrderRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ListWorkOrderRealmRealmProxyInterface realmObjectTarget = (ListWorkOrderRealmRealmProxyInterface) realmObject;
        ListWorkOrderRealmRealmProxyInterface realmObjectSource = (ListWorkOrderRealmRealmProxyInterface) newObject;
        WorkOrderDetailRealm detailObj = realmObjectSource.realmGet$detail();
        if (detailObj == null) {
            realmObjectTarget.realmSet$detail(null);
        } else {
            WorkOrderDetailRealm cachedetail = (WorkOrderDetailRealm) cache.get(detailObj);
            if (cachedetail != null) {
                realmObjectTarget.realmSet$detail(cachedetail);
            } else {
                // Nested details are always handled with update true here, whatever flag the
                // original copyOrUpdate call received.
                realmObjectTarget.realmSet$detail(WorkOrderDetailRealmRealmProxy.copyOrUpdate(realm, detailObj, true, cache));
            }
        }
        // Every String field is overwritten, so a null in the source clears the stored value.
        realmObjectTarget.realmSet$WorkTitle(realmObjectSource.realmGet$WorkTitle());
        realmObjectTarget.realmSet$WorkTitleSearch(realmObjectSource.realmGet$WorkTitleSearch());
        realmObjectTarget.realmSet$WorkCode(realmObjectSource.realmGet$WorkCode());
        realmObjectTarget.realmSet$AAAmount(realmObjectSource.realmGet$AAAmount());
        realmObjectTarget.realmSet$EndDate(realmObjectSource.realmGet$EndDate());
        realmObjectTarget.realmSet$Status(realmObjectSource.realmGet$Status());
        realmObjectTarget.realmSet$IsSupervise(realmObjectSource.realmGet$IsSupervise());
        // Returns the same managed object it was given, now holding the new values.
        return realmObject;
    }

    /**
     * Checks validity first, so a deleted or closed object prints "Invalid object" instead of
     * throwing from the getters.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ListWorkOrderRealm = proxy[");
        stringBuilder.append("{WorkId:");
        stringBuilder.append(realmGet$WorkId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detail:");
        // The linked object is shown only by its type name or "null" and is not printed itself, so
        // linked graphs cannot make the output grow or loop.
        stringBuilder.append(realmGet$detail() != null ? "WorkOrderDetailRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{WorkTitle:");
        stringBuilder.append(realmGet$WorkTitle() != null ? realmGet$WorkTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{WorkTitleSearch:");
        stringBuilder.append(realmGet$WorkTitleSearch() != null ? realmGet$WorkTitleSearch() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{WorkCode:");
        stringBuilder.append(realmGet$WorkCode() != null ? realmGet$WorkCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AAAmount:");
        stringBuilder.append(realmGet$AAAmount() != null ? realmGet$AAAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EndDate:");
        stringBuilder.append(realmGet$EndDate() != null ? realmGet$EndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Status:");
        stringBuilder.append(realmGet$Status() != null ? realmGet$Status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsSupervise:");
        stringBuilder.append(realmGet$IsSupervise() != null ? realmGet$IsSupervise() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        // Example output: ListWorkOrderRealm =
        // proxy[{WorkId:5},{detail:null},{WorkTitle:null},...] with every field in schema order.
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding that the static helpers use to detect managed objects and read their
     * row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash depends on the Realm file path, the table name and the row index, never on field
     * values, so it stays the same while fields change. The 64-bit row index is folded into an int
     * by XOR-ing its high half with its low half.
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
     * Two proxies are equal only if both are this exact class and point at the same row of the
     * same table in the same Realm file, which matches the inputs of hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An unmanaged ListWorkOrderRealm is never equal to a proxy, because the getClass
        // comparison rejects it even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;

        ListWorkOrderRealmRealmProxy aListWorkOrderRealm = (ListWorkOrderRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aListWorkOrderRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aListWorkOrderRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the cheaper identity and path checks; different
        // indices mean different rows even in the same table.
        if (proxyState.getRow$realm().getIndex() != aListWorkOrderRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
