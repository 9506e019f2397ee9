package in.priveFen.mvvm.view;

/**
 * Injects StoryReadActivity through its component.
 */
public interface ActivityListener {
    void injectStoryReadActivity(StoryReadActivity storyReadActivity);
}
