/*
 * Memberless abstract type joining the retained-component interfaces; DaggerAppComponent's
 * ActivityRetainedComponentImpl extends it and provides getRepository and activityBuilder.
 */
package app.di;

import app.component.ActivityRetainedComponent;
import app.holder.Component;
import app.provider.ActivityRetainedLifecycle;
import app.provider.ViewModelFactories;

public abstract class BaseActivityRetainedComponent implements ActivityRetainedComponent,
    ActivityRetainedLifecycle.ActivityRetainedLifecycleEntryPoint, ViewModelFactories.ViewModelFactoriesProvider, Component {}
