/*
 * Injects StoryListFragment: casts its component to FragmentCallbacks and itself to
 * StoryListFragment, so any other subclass fails the cast.
 */
package in.priveFen.mvvm.view;

import app.di.BaseFragmentComponent;

/**
 * Entry-point base of StoryListFragment.
 */
public abstract class BaseStoryListFragment extends EntryPointFragment {

    @Override
    protected void inject(BaseFragmentComponent component) {
        ((FragmentCallbacks) component).injectStoryListFragment((StoryListFragment) this);
    }
}
