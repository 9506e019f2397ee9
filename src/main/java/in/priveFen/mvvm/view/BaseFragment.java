/*
 * Injects StoryReadFragment: casts its component to FragmentListener and itself to
 * StoryReadFragment, so any other subclass fails.
 */
package in.priveFen.mvvm.view;

import app.di.BaseFragmentComponent;

/**
 * Entry-point base of StoryReadFragment.
 */
public abstract class BaseFragment extends EntryPointFragment {

    @Override
    protected void inject(BaseFragmentComponent component) {
        ((FragmentListener) component).injectStoryReadFragment((StoryReadFragment) this);
    }
}
