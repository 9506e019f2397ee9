package app.story;

/**
 * Callback fired with the story item whose display settings changed.
 */
public interface SettingsListener {
    void onSettingsChanged(StoryItem storyItem);
}
