package app.provider;

/**
 * Supplies the object a SingletonProvider holds.
 */
public interface ProviderSupplier {
    Object get();
}
