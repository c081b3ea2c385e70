// Stands in for Realm (io.realm), whose native core does not run on a desktop JVM; plain: only so that the generated proxies compile.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    DOUBLE,
    OBJECT,
    LIST
}
