package app.util;

/**
 * Wraps a provider so that its instance is made once and then reused.
 */
public final class SingleCheck<T> implements Provider<T> {

    private Provider<T> provider;
    private T instance;

    private SingleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public synchronized T get() {
        if (provider != null) {
            instance = provider.get();
            provider = null;
        }
        return instance;
    }

    public static <T> Provider<T> singleCheck(Provider<T> provider) {
        return new SingleCheck<T>(Preconditions.checkNotNull(provider));
    }
}
