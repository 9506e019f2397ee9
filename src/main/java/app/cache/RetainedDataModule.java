package app.cache;

/**
 * Scope marker handed to each view model's component when the view model is created.
 */
public final class RetainedDataModule {
}
