/*
 * Memberless abstract type gathering the application-wide component interfaces, including
 * ApplicationInjector; AppComponentImpl extends it and DaggerAppComponent.Builder.build returns it
 * typed this way.
 */
package app.di;

import app.entries.ViewModelFactoryEntries;
import app.holder.Component;
import app.injectors.AndroidInjectorMarker;
import app.injectors.ReceiverInjectorMarker;
import app.provider.ViewModelFactories;
import app.provider.ViewModelFactoryModule;

public abstract class BaseViewModelComponent
    implements ViewModelFactoryEntries.ViewModelFactoryEntryPoint, ViewModelFactories.ViewModelFactoriesEntryPoint,
    ViewModelFactoryModule.ViewModelFactoryModuleEntryPoint, Component, ApplicationInjector, AndroidInjectorMarker, ReceiverInjectorMarker {}
