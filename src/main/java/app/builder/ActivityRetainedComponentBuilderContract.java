package app.builder;

import app.di.BaseActivityRetainedComponent;
import app.provider.ActivityRetainedModule;

/**
 * Builds the component that outlives an activity's configuration changes.
 */
public interface ActivityRetainedComponentBuilderContract {
    ActivityRetainedComponentBuilderContract setModule(ActivityRetainedModule module);

    BaseActivityRetainedComponent build();
}
