package app.keys;

/**
 * Says that StoryReadViewModel is made by the view-model component.
 */
public final class StoryReadKeyModule {

    private StoryReadKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
