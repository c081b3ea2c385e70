// Stands in for Realm (io.realm), whose native core does not run on a desktop JVM; plain: only so that the generated proxies compile.
package io.realm.internal;

/**
 * Imitates Realm's native table: lookups return NO_MATCH, null or 0, setters discard their
 * arguments, and only the duplicate-key check throws.
 */
public class Table {

    public static final long NO_MATCH = -1;

    public String getName() {
        return null;
    }

    public long getNativePtr() {
        return 0;
    }

    /**
     * Realm searches the column for the value, but this stub returns NO_MATCH for every value, and
     * nativeFindFirstInt does the same.
     */
    public long findFirstLong(long columnIndex, long value) {
        return NO_MATCH;
    }

    public Row getUncheckedRow(long index) {
        return null;
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
    }

    public void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault) {
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        return NO_MATCH;
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value, boolean isDefault) {
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new IllegalArgumentException("Primary key value already exists: " + value + " .");
    }
}
