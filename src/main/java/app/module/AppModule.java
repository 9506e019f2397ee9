package app.module;

import android.content.Context;

/**
 * Holds the application context that the components build from.
 */
public final class AppModule {

    private final Context applicationContext;

    public AppModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
