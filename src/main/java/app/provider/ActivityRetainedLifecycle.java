/*
 * Holds only the entry point through which a retained component hands out its shared Cache.
 */
package app.provider;

import app.cache.Cache;

public final class ActivityRetainedLifecycle {

    private ActivityRetainedLifecycle() {
    }

    /**
     * The retained component's shared Cache.
     */
    public interface ActivityRetainedLifecycleEntryPoint {
        Cache getRepository();
    }
}
