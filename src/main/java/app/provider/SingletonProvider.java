package app.provider;

/**
 * Asks its supplier once, on first use, and keeps what it gave.
 */
public final class SingletonProvider {

    private final ProviderSupplier supplier;
    private volatile Object component;

    public SingletonProvider(ProviderSupplier supplier) {
        this.supplier = supplier;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
