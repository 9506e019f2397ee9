package app.provider;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.builder.ActivityComponentBuilderContract;
import app.dependencies.ActivityDependencies;
import app.unwrap.ComponentUnwrapper;

/**
 * The default view-model factories of the app's activities and fragments: made from their
 * component's ViewModelMapBuilder, over the factory the platform would use.
 */
public final class ViewModelFactories {

    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity,
                                                               ViewModelProvider.Factory delegate) {
        return ((ActivityDependencies.ActivityViewModelDependencies) ComponentUnwrapper.unwrap(activity,
                ActivityDependencies.ActivityViewModelDependencies.class)).getViewModelMapBuilder().build(delegate);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment,
                                                               ViewModelProvider.Factory delegate) {
        return ((ActivityDependencies.FragmentViewModelDependencies) ComponentUnwrapper.unwrap(fragment,
                ActivityDependencies.FragmentViewModelDependencies.class)).getViewModelMapBuilder().build(delegate);
    }

    /**
     * The application component's view-model bindings.
     */
    public interface ViewModelFactoriesEntryPoint {
        java.util.Set getSetBindings();
    }

    /**
     * The retained component's builder of activity components.
     */
    public interface ViewModelFactoriesProvider {
        ActivityComponentBuilderContract activityBuilder();
    }
}
