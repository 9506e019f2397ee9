package app.entries;

import app.builder.ActivityRetainedComponentBuilderContract;

/**
 * Entry point of the application component from which each activity's retained component is
 * built.
 */
public final class ViewModelFactoryEntries {

    private ViewModelFactoryEntries() {
    }

    public interface ViewModelFactoryEntryPoint {
        ActivityRetainedComponentBuilderContract activityRetainedBuilder();
    }
}
