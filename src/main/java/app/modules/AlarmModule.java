/*
 * A static helper that gets a SettingsStore by passing the context to the given ViewModelModule.
 */
package app.modules;

import android.content.Context;

import app.data.SettingsStore;

public final class AlarmModule {

    private AlarmModule() {
    }

    public static SettingsStore provideSettingsStore(ViewModelModule module, Context context) {
        return module.provideSettingsStore(context);
    }
}
