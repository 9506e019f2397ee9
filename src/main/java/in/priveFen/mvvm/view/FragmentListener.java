package in.priveFen.mvvm.view;

/**
 * Injects StoryReadFragment through its component.
 */
public interface FragmentListener {
    void injectStoryReadFragment(StoryReadFragment storyReadFragment);
}
