/*
 * Injects StoryListActivity from its activity component cast to ActivityCallbacks; the cast of
 * this fails for any subclass other than StoryListActivity.
 */
package in.priveFen.mvvm.view;

import app.di.BaseActivityComponent;

/**
 * Entry-point base of StoryListActivity (@AndroidEntryPoint).
 */
public abstract class Hilt_StoryListActivity extends EntryPointActivity {

    @Override
    protected void inject(BaseActivityComponent component) {
        ((ActivityCallbacks) component).injectStoryListActivity((StoryListActivity) this);
    }
}
