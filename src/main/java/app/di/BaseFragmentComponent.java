/*
 * Memberless abstract type gathering the interfaces a fragment-level component implements;
 * DaggerAppComponent's FragmentImpl extends it with the fragment inject methods.
 */
package app.di;

import app.component.ActivityComponent;
import app.dependencies.ActivityDependencies;
import app.holder.Component;

import in.priveFen.mvvm.view.FragmentCallbacks;
import in.priveFen.mvvm.view.FragmentListener;
import in.priveFen.mvvm.view.FragmentHooks;

public abstract class BaseFragmentComponent implements ActivityComponent,
    ActivityDependencies.FragmentViewModelDependencies, Component, FragmentCallbacks,
    FragmentListener, FragmentHooks {}
