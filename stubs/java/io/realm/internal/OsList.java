// Stands in for Realm (io.realm), whose native core does not run on a desktop JVM; plain: only so that the generated proxies compile.
package io.realm.internal;

public class OsList {

    public OsList(Row row, long columnIndex) {
    }

    public long size() {
        return 0;
    }

    public void addRow(long rowIndex) {
    }

    public void setRow(long pos, long rowIndex) {
    }

    public void removeAll() {
    }
}
