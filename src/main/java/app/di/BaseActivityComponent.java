/*
 * Abstract type with no members of its own that joins the interfaces an activity-level component
 * must implement; DaggerAppComponent's ActivityImpl extends it and supplies the implementations.
 */
package app.di;

import app.component.ApplicationComponent;
import app.dependencies.ActivityDependencies;
import app.holder.Component;
import app.provider.ComponentManager;

import in.priveFen.mvvm.view.ActivityCallbacks;
import in.priveFen.mvvm.view.ActivityListener;
import in.priveFen.mvvm.view.LifecycleAware;

public abstract class BaseActivityComponent implements ApplicationComponent,
    ActivityDependencies.ActivityViewModelDependencies, ComponentManager.ComponentManagerEntryPoint, Component,
    ActivityCallbacks, ActivityListener, LifecycleAware {}
