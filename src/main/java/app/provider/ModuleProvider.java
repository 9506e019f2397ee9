/*
 * Returns a new Cache on every call and keeps no instance of its own.
 */
package app.provider;

import app.cache.Cache;

public final class ModuleProvider {

    private ModuleProvider() {
    }

    public static Cache provideCache() {
        return new Cache();
    }
}
