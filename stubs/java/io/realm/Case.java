// Stands in for Realm (io.realm), whose native core does not run on a desktop JVM.
package io.realm;

/** Whether string comparisons in a query heed letter case. */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
