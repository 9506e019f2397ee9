package app.provider;

public final class ViewModelFactoryModule {

    private ViewModelFactoryModule() {
    }

    /**
     * Scope type of the application component's view-model factory bindings.
     */
    public interface ViewModelFactoryModuleEntryPoint {
    }
}
