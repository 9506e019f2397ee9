package in.priveFen.mvvm.view;

/**
 * Injects TableTilesFragment through its component.
 */
public interface FragmentHooks {
    void injectTableTilesFragment(TableTilesFragment tableTilesFragment);
}
