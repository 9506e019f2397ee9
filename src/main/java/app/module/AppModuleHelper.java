/*
 * Gets the application context out of an AppModule and throws NullPointerException when the module
 * holds null.
 */
package app.module;

import android.content.Context;

import app.util.Preconditions;

public final class AppModuleHelper {

    private AppModuleHelper() {
    }

    public static Context provideApplicationContext(AppModule module) {
        return Preconditions.checkNotNull(module.getApplicationContext());
    }
}
