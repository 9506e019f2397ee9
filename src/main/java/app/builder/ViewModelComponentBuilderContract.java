package app.builder;

import androidx.lifecycle.SavedStateHandle;

import app.cache.RetainedDataModule;
import app.di.BaseViewModelLifecycleComponent;

/**
 * Builds one view model's component; both the handle and the retained module are required.
 */
public interface ViewModelComponentBuilderContract {
    ViewModelComponentBuilderContract setSavedStateHandle(SavedStateHandle handle);

    ViewModelComponentBuilderContract setRetainedModule(RetainedDataModule retainedModule);

    BaseViewModelLifecycleComponent build();
}
