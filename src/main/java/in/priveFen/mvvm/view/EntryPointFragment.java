package in.priveFen.mvvm.view;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseFragmentComponent;
import app.holder.ComponentHolder;
import app.provider.ComponentManager;
import app.provider.ViewModelFactories;

/**
 * What the entry-point bases of the app's fragments share: the fragment's component, built
 * through its activity's fragmentBuilder(), injects the fragment when it is attached, and makes
 * its view models.
 */
public abstract class EntryPointFragment extends Fragment implements ComponentHolder {

    private BaseFragmentComponent component;

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            component = ComponentManager.fragmentComponent(this);
        }
        return component;
    }

    protected abstract void inject(BaseFragmentComponent component);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject((BaseFragmentComponent) generatedComponent());
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
