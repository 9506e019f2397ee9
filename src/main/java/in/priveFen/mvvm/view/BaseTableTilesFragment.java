/*
 * Injects TableTilesFragment: casts its component to FragmentHooks and itself to
 * TableTilesFragment, so any other subclass fails the cast.
 */
package in.priveFen.mvvm.view;

import app.di.BaseFragmentComponent;

/**
 * Entry-point base of TableTilesFragment.
 */
public abstract class BaseTableTilesFragment extends EntryPointFragment {

    @Override
    protected void inject(BaseFragmentComponent component) {
        ((FragmentHooks) component).injectTableTilesFragment((TableTilesFragment) this);
    }
}
