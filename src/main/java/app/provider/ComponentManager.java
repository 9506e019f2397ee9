/*
 * Builds the components for activities and fragments. For an activity, a RetainedComponentHolder
 * is fetched from its ViewModelStore or added to it. On the first call, the application's entry
 * point builds the retained component, and every later call reuses it to build a new activity
 * component, including calls after a configuration change. For a fragment, the host activity's
 * component supplies the fragment builder, so the fragment must already be attached.
 */
package app.provider;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.builder.FragmentComponentBuilderContract;
import app.di.BaseActivityComponent;
import app.di.BaseActivityRetainedComponent;
import app.di.BaseFragmentComponent;
import app.entries.ViewModelFactoryEntries;
import app.unwrap.ComponentUnwrapper;

/**
 * Builds the components of the app's activities and fragments. An activity's retained component
 * lives in its ViewModelStore, so it is kept across configuration changes.
 */
public final class ComponentManager {

    private ComponentManager() {
    }

    public static BaseActivityComponent activityComponent(final ComponentActivity activity) {
        // ViewModelProvider calls this factory only when the store has no holder yet, so the
        // retained component is built once for each ViewModelStore.
        RetainedComponentHolder holder = new ViewModelProvider(activity.getViewModelStore(),
                new ViewModelProvider.Factory() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return (T) new RetainedComponentHolder(((ViewModelFactoryEntries.ViewModelFactoryEntryPoint)
                                ComponentUnwrapper.unwrap(activity.getApplication(),
                                        ViewModelFactoryEntries.ViewModelFactoryEntryPoint.class))
                                .activityRetainedBuilder()
                                .setModule(new ActivityRetainedModule())
                                .build());
                    }
                }).get(RetainedComponentHolder.class);
        // Each call builds a new activity component, and only the retained component is shared
        // between calls.
        return holder.component.activityBuilder().setActivity(activity).build();
    }

    public static BaseFragmentComponent fragmentComponent(Fragment fragment) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return ((ComponentManagerEntryPoint) ComponentUnwrapper.unwrap(fragment.requireActivity(),
                ComponentManagerEntryPoint.class)).fragmentBuilder().setFragment(fragment).build();
    }

    /**
     * An activity component's builder of fragment components.
     */
    public interface ComponentManagerEntryPoint {
        FragmentComponentBuilderContract fragmentBuilder();
    }

    /**
     * Because it is a ViewModel, the holder keeps the retained component alive for as long as the
     * activity's ViewModelStore lasts.
     */
    static final class RetainedComponentHolder extends ViewModel {
        final BaseActivityRetainedComponent component;

        RetainedComponentHolder(BaseActivityRetainedComponent component) {
            this.component = component;
        }
    }
}
