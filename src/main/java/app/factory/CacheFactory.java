/*
 * Builds a PooledFactory from a new SynchronizedPool made from the given int, the caller's
 * supplier and one shared static default instance.
 */
package app.factory;

public abstract class CacheFactory {

    public static final com.facebook.a_2 DEFAULT_POOL = new com.facebook.a_2(6);

    public static app.pooling.PooledFactory create(int type, ValueSupplier supplier) {
        pool.SynchronizedPool syncPool = new pool.SynchronizedPool(type);
        return new app.pooling.PooledFactory(syncPool, supplier, DEFAULT_POOL);
    }
}
