package app.modules;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.DatabaseHelper;
import app.data.SettingsStore;

/**
 * Makes the repository's DatabaseHelper and SettingsStore from the application context.
 */
public final class ViewModelModule {

    public DatabaseHelper provideDatabaseHelper(Context context) {
        return new DatabaseHelper(context);
    }

    /**
     * Over the app's default SharedPreferences and its editor.
     */
    public SettingsStore provideSettingsStore(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return new SettingsStore(prefs.edit(), prefs);
    }
}
