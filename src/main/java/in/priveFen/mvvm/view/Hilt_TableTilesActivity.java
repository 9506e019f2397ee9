/*
 * Injects TableTilesActivity from its activity component cast to LifecycleAware; the cast of this
 * fails for any subclass other than TableTilesActivity.
 */
package in.priveFen.mvvm.view;

import app.di.BaseActivityComponent;

/**
 * Entry-point base of TableTilesActivity (@AndroidEntryPoint).
 */
public abstract class Hilt_TableTilesActivity extends EntryPointActivity {

    @Override
    protected void inject(BaseActivityComponent component) {
        ((LifecycleAware) component).injectTableTilesActivity((TableTilesActivity) this);
    }
}
