package in.priveFen.mvvm.view;

/**
 * Injects TableTilesActivity through its component.
 */
public interface LifecycleAware {
    void injectTableTilesActivity(TableTilesActivity tableTilesActivity);
}
