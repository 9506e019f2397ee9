package app.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class DatabaseHelper(myContext: Context) : SQLiteOpenHelper(myContext, "hindikahani1.sqlite", null, 1) {
    private val context = myContext
    private var copyJob: Job? = null

    init {
        // dataPath is shared by every instance and set on each construction; getDatabase builds
        // its file path from it.
        dataPath = "${myContext.applicationInfo.dataDir}/databases/"
        try {
            // The open-or-copy runs in the background, and the constructor returns before it
            // finishes; getDatabase waits for it through copyJob. Helpers run it one at a time, so a
            // later helper finds the finished copy.
            copyJob = GlobalScope.launch(Dispatchers.IO) {
                synchronized(DatabaseHelper::class.java) { openOrCreate() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun databaseExists(): Boolean = try {
        File(dataPath + "hindikahani1.sqlite").exists()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    // Copies the bundled database from the assets into the databases folder.
    @Throws(IOException::class)
    private fun copyDatabase() {
        val myInput = context.assets.open("hindikahani1.sqlite")
        val outFileName = dataPath + "hindikahani1.sqlite"
        val myOutput = FileOutputStream(outFileName)
        val buffer = ByteArray(1024)
        // read returns -1 at end of stream, so the loop ends on -1 or 0.
        var length: Int = myInput.read(buffer)
        while (length > 0) {
            myOutput.write(buffer, 0, length)
            length = myInput.read(buffer)
        }
        myOutput.flush()
        myOutput.close()
        myInput.close()
    }

    private fun openOrCreate() {
        if (databaseExists()) {
            readableDatabase
            close()
            Log.v("DataBaseHelper", "db exists")
        } else {
            // Opening first creates the databases folder and an empty file, which is then closed
            // and overwritten by the copy.
            this.readableDatabase
            try {
                close()
                copyDatabase()
                Log.e("DataBaseHelper", "createDatabase database created")
            } catch (e: IOException) {
                // A failed copy is rethrown as Error, not IOException.
                throw Error("Error copying database")
            }
        }
    }

    override fun onCreate(db: SQLiteDatabase) {

    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version increase deletes the database file.
        if (newVersion > oldVersion) deleteDatabase()
    }

    fun deleteDatabase() {
        val db = File(dataPath + "hindikahani1.sqlite")
        if (db.exists()) db.delete()
    }

    companion object {
        private var dataPath = ""

        private var database: SQLiteDatabase? = null

        fun getDataPath(): String {
            return dataPath
        }

        @Synchronized
        fun getDatabase(context: Context): SQLiteDatabase {
            // Constructing a helper sets dataPath before the path below is built, and the copy it
            // starts is awaited so the file is complete before it is opened.
            if (database == null) DatabaseHelper(context).copyJob?.let { runBlocking { it.join() } }
            val path = "${getDataPath()}hindikahani1.sqlite"
            // The database is opened once and shared by all later callers.
            if (database == null) database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE)

            return database!!
        }
    }
}
