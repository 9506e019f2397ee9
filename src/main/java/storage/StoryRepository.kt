package storage

import android.content.Context
import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.DatabaseHelper
import app.data.SettingsStore
import app.story.ContentKeys
import app.story.StoryCatalog
import app.story.StoryItem
import app.story.ThemeSettings

/**
 * Holds story rows and split text lines as LiveData, and keeps the theme settings in step with the
 * settings store.
 */
class StoryRepository(private val database: DatabaseHelper, val preferences: SettingsStore) {
    private var tableList = MutableLiveData<List<StoryItem>>()
    private var hindiLines = MutableLiveData<List<String>>()
    private var englishLines = MutableLiveData<List<String>>()


    val tableSource: LiveData<List<StoryItem>> = tableList
    val hindiSource: LiveData<List<String>> = hindiLines
    val englishSource: LiveData<List<String>> = englishLines

    val prefLiveData = MutableLiveData<ThemeSettings>()
    /**
     * observeForever delivers the current value at once, so the loaded settings are saved back
     * once at startup.
     */
    init {
        // Seed with the stored settings
        prefLiveData.value = preferences.load()

        // Persist every new value
        prefLiveData.observeForever { newSettings ->
            preferences.save(newSettings)
               }
    }



    fun setEnglishLines(text: String) {
        // Runs of CR/LF collapse to one break, so blank lines vanish: "a\r\n\r\nb" gives
        // ["a","b"]. A line of only spaces becomes "" after trim.
        englishLines.postValue(text.replace("[\r\n]+".toRegex(), "\n")
            .split("\n")
            .map { it.trim() })
    }

    fun setHindiLines(text: String) {
        hindiLines.postValue(text.replace("[\r\n]+".toRegex(), "\n")
            .split("\n")
            .map { it.trim() })
    }


    suspend fun loadTableRows(context: Context, tableName: String?, id: Int) {
        val db = DatabaseHelper.getDatabase(context)

        val list = mutableListOf<StoryItem>()
        var tableName = tableName
        // Null or empty both fall back to the default table.
        if (tableName == null || tableName == "") {
            tableName = StoryCatalog.INSTANCE.akbarBirbalKey
        }

        // Quote the table name so it can only be read as an identifier
        val quotedTableName = "\"" + tableName.toString().replace("\"", "\"\"") + "\""

        var c: Cursor? = null
        try {
            // An id of 0 reads every row. Any other id reads only rows whose idKey matches it.
            c = if (id == 0) db.rawQuery("Select * from $quotedTableName", null) else
                db.rawQuery("Select * from $quotedTableName where ${ContentKeys.idKey}=$id", null)
            if (c != null && c.moveToFirst() && c.count > 0) {
                do {
                    val item = StoryItem()
                    item.id = c.getInt(c.getColumnIndex(ContentKeys.idKey))
                    item.title =
                        c.getString(c.getColumnIndex(ContentKeys.titleKey))
                    item.engTitle =
                        c.getString(c.getColumnIndex(ContentKeys.engTitleKey))
                    item.hindiContent = c.getString(c.getColumnIndex(ContentKeys.descKey))
                    item.englishContent =
                        c.getString(c.getColumnIndex(ContentKeys.engDescKey))
                    list.add(item)
                } while (c.moveToNext())
                c.close()
            }
        } catch (e: Exception) {
            // A failure is only logged. Rows read before it are still published below.
            e.printStackTrace()
        } finally {
            c?.close()
        }
        // postValue hands the list to the main thread, so this may run on any thread. The list is
        // empty when nothing matched or the query failed.
        tableList.postValue(list)

    }


}
