// Stands in for Realm (io.realm), whose native core does not run on a desktop JVM.
package io.realm;

/** Marks a class whose objects Realm stores. */
public interface RealmModel {
}
