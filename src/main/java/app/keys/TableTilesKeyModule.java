package app.keys;

/**
 * Says that TableTilesViewModel is made by the view-model component.
 */
public final class TableTilesKeyModule {

    private TableTilesKeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
