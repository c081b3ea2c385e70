// Stands in for Realm (io.realm), whose native core does not run on a desktop JVM; plain: only so that the generated proxies compile.
package io.realm;

import io.realm.internal.ColumnInfo;

public class RealmSchema {

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return null;
    }
}
