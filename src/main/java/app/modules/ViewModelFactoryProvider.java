/*
 * A static helper that gets a DatabaseHelper by passing the context to the factory method of the
 * given ViewModelModule.
 */
package app.modules;

import android.content.Context;

import app.data.DatabaseHelper;

public final class ViewModelFactoryProvider {

    private ViewModelFactoryProvider() {
    }

    public static DatabaseHelper provideDatabaseHelper(ViewModelModule module, Context context) {
        return module.provideDatabaseHelper(context);
    }
}
