package app.keys;

/**
 * Says that StoryListViewModel is made by the view-model component.
 */
public final class StoryListKeyModule {

    private StoryListKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
