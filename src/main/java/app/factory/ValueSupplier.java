/*
 * Supplies objects on demand and is handed to PooledFactory by CacheFactory.create.
 */
package app.factory;

public interface ValueSupplier {

    Object get();
}
