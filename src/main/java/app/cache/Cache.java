package app.cache;

/**
 * The object the activity-retained component shares with everything built under it; one per
 * retained scope.
 */
public final class Cache {
}
