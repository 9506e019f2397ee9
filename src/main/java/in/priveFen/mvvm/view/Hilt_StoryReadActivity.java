/*
 * Injects StoryReadActivity from its activity component cast to ActivityListener; the cast of this
 * fails for any subclass other than StoryReadActivity.
 */
package in.priveFen.mvvm.view;

import app.di.BaseActivityComponent;

/**
 * Entry-point base of StoryReadActivity (@AndroidEntryPoint).
 */
public abstract class Hilt_StoryReadActivity extends EntryPointActivity {

    @Override
    protected void inject(BaseActivityComponent component) {
        ((ActivityListener) component).injectStoryReadActivity((StoryReadActivity) this);
    }
}
