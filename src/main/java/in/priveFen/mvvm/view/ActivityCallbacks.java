package in.priveFen.mvvm.view;

/**
 * Injects StoryListActivity through its component.
 */
public interface ActivityCallbacks {
    void injectStoryListActivity(StoryListActivity storyListActivity);
}
