package app.story;

/**
 * Callback fired with the story item whose row was tapped.
 */
public interface SettingsListener {
    void onStoryClick(StoryItem storyItem);
}
