/*
 * Memberless abstract type for view-model-level components; ViewModelComponentImpl extends it and
 * supplies the view model maps.
 */
package app.di;

import app.component.ViewModelComponent;
import app.dependencies.ViewModelLifecycleDependencies;
import app.holder.Component;

public abstract class BaseViewModelLifecycleComponent implements ViewModelComponent,
    ViewModelLifecycleDependencies.ViewModelLifecycleEntryPoint, Component {}
