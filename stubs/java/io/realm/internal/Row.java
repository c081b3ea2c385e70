// Stands in for Realm (io.realm), whose native core does not run on a desktop JVM; plain: only so that the generated proxies compile.
package io.realm.internal;

public interface Row {
    long getIndex();
    Table getTable();
    long getLong(long columnIndex);
    boolean getBoolean(long columnIndex);
    double getDouble(long columnIndex);
    String getString(long columnIndex);
    long getLink(long columnIndex);
    boolean isNullLink(long columnIndex);
    boolean isNull(long columnIndex);
    OsList getModelList(long columnIndex);
    void setLong(long columnIndex, long value);
    void setBoolean(long columnIndex, boolean value);
    void setDouble(long columnIndex, double value);
    void setString(long columnIndex, String value);
    void setLink(long columnIndex, long value);
    void setNull(long columnIndex);
    void nullifyLink(long columnIndex);
}
