package app.dependencies;

import java.util.Map;

/**
 * What a view model's component exposes: its providers keyed by view-model class name.
 */
public final class ViewModelLifecycleDependencies {

    private ViewModelLifecycleDependencies() {
    }

    public interface ViewModelLifecycleEntryPoint {
        Map getViewModelMap();

        Map getHiltViewModelMap();
    }
}
