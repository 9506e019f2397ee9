/*
 * Decides for each view-model class whether to build it through a new view-model component or to
 * pass it to a delegate factory. A class name mapped to TRUE in keys goes down the component path:
 * a SavedStateHandle made from the creation extras and a new RetainedDataModule are set on the
 * builder, the component is built, and its provider for that name supplies the instance.
 */
package app.dependencies;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

import app.builder.ViewModelComponentBuilderContract;
import app.cache.RetainedDataModule;
import app.util.Provider;

/**
 * Makes a view model through a new view-model component when its class name is TRUE in the key
 * map; any other class goes to the delegate factory.
 */
public final class ViewModelMapFactory implements ViewModelProvider.Factory {

    private final Map keys;
    private final ViewModelComponentBuilderContract builder;
    private final ViewModelProvider.Factory delegate;

    ViewModelMapFactory(Map keys, ViewModelComponentBuilderContract builder, ViewModelProvider.Factory delegate) {
        this.keys = keys;
        this.builder = builder;
        this.delegate = delegate;
    }

    public static ActivityDependencies.ViewModelMapBuilder createView(Map keys, ViewModelComponentBuilderContract builder) {
        return new ActivityDependencies.ViewModelMapBuilder(keys, builder);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Any value other than Boolean.TRUE, including a missing key or a null value, sends the
        // class to the delegate.
        if (!Boolean.TRUE.equals(keys.get(modelClass.getName()))) {
            return delegate.create(modelClass, extras);
        }
        // Each call builds a separate component, so two view models never share one.
        Map providers = builder.setSavedStateHandle(SavedStateHandleSupport.createSavedStateHandle(extras))
                .setRetainedModule(new RetainedDataModule())
                .build()
                .getViewModelMap();
        // A name marked TRUE but missing from the component's map gives a null provider, and
        // calling get on it throws NullPointerException.
        return modelClass.cast(((Provider) providers.get(modelClass.getName())).get());
    }
}
