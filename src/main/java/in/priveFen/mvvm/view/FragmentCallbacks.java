package in.priveFen.mvvm.view;

/**
 * Injects StoryListFragment through its component.
 */
public interface FragmentCallbacks {
    void injectStoryListFragment(StoryListFragment storyListFragment);
}
