/*
 * Stores one ThemeSettings as Gson JSON under the "StorySetting" preference, committing on every
 * save; load falls back to defaults when nothing parses.
 */
package app.data

import android.content.SharedPreferences
import app.story.ThemeSettings
import com.google.gson.Gson

class SettingsStore(
    private val editor: SharedPreferences.Editor,
    private val prefs: SharedPreferences
) {

    fun load(): ThemeSettings {
        val gson = Gson()
        val json = prefs.getString("StorySetting", "")
        // A null parse gives fresh defaults, which are written back so later loads read them.
        return gson.fromJson<ThemeSettings>(json, ThemeSettings::class.java) ?:
            ThemeSettings().also {
                save(it)
            }
    }

    fun save(value: ThemeSettings?) {
        val gson = Gson()
        val json = gson.toJson(value)
        editor.putString("StorySetting", json)
        editor.commit()
    }
}
