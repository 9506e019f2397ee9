package in.priveFen.mvvm.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseActivityComponent;
import app.holder.ComponentHolder;
import app.provider.ComponentManager;
import app.provider.ViewModelFactories;

/**
 * What the entry-point bases of the app's activities share (no Hilt processor runs here): the
 * activity's component, built over its retained component, injects the activity before its
 * onCreate body runs, and makes its view models.
 */
public abstract class EntryPointActivity extends AppCompatActivity implements ComponentHolder {

    private BaseActivityComponent component;

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            component = ComponentManager.activityComponent(this);
        }
        return component;
    }

    protected abstract void inject(BaseActivityComponent component);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        inject((BaseActivityComponent) generatedComponent());
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
