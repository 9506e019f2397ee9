package app.provider;

/**
 * Handed to each activity-retained component when it is built.
 */
public final class ActivityRetainedModule {
}
