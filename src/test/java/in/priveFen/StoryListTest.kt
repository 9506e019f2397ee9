/*
 * Checks the path from a category tile to its story list and on to the reader, and the repository
 * query behind the list. The first test finds the tile by its shown text, waits for both story
 * rows from the bundled database, and checks the extra the reader receives. The second calls
 * loadTableRows directly and reads the repository's LiveData once the looper has run.
 */
package `in`.priveFen

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.data.DatabaseHelper
import app.modules.ViewModelModule
import app.story.StoryItem
import `in`.priveFen.mvvm.view.StoryListActivity
import `in`.priveFen.mvvm.view.StoryReadActivity
import `in`.priveFen.mvvm.view.TableTilesActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.StoryRepository

/** J2: a category tile opens its story list, read from the bundled database; a story opens the reader. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2200dp")
class StoryListTest {

    /**
     * Reads laid-out children rather than adapter positions, so only rows actually shown are
     * counted.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    @Test
    fun tileOpensItsStoriesAndAStoryOpensTheReader() {
        val start = Robolectric.buildActivity(TableTilesActivity::class.java).setup().get()
        idle()
        // The tile is picked by its shown text rather than by position, so tile order does not
        // matter.
        rows(start.findViewById(R.id.recyclerView)).first { "Akbar And Birbal" in texts(it) }.performClick()
        val opened = shadowOf(start).nextStartedActivity
        assertEquals(StoryListActivity::class.java.name, opened.component!!.className)

        // On a fresh app this is the first query: it must run on the finished copy of the database.
        val list = Robolectric.buildActivity(StoryListActivity::class.java, opened).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        // The bundled table holds two stories; the rows appear only after the background load
        // posts back.
        waitUntil { rv.childCount == 2 }
        val toolbar = list.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(listOf("Akbar And Birbal", "अकबर और बीरबल"), listOf(toolbar.title, toolbar.subtitle).map { "$it" })
        assertNotNull(toolbar.navigationIcon)
        assertEquals(listOf(listOf("चतुर किसान", "The Clever Farmer"), listOf("सच्चा मित्र", "The True Friend")),
            rows(rv).map { texts(it) })

        rows(rv)[1].performClick()
        val read = shadowOf(list).nextStartedActivity
        assertEquals(StoryReadActivity::class.java.name, read.component!!.className)
        // The reader receives the chosen story as a parcelable extra under "NEW_OBJECT": the
        // second row is story id 2.
        val story = read.getParcelableExtra<StoryItem>("NEW_OBJECT")!!
        assertEquals(listOf(2, "सच्चा मित्र", "The True Friend"), listOf(story.id, story.title, story.engTitle))
    }

    /** Whichever of these tests opens the database first also checks that it waits for the first-run copy. */
    @Test
    fun loadTableRowsDefaultsMissingTablesAndSingleRows() {
        val app = RuntimeEnvironment.getApplication()
        val module = ViewModelModule()
        val repo = StoryRepository(DatabaseHelper(app), module.provideSettingsStore(app))
        fun load(table: String?, id: Int): List<String> {
            // loadTableRows suspends, so runBlocking waits for it, and idle then delivers the
            // value it posted to tableSource.
            runBlocking { repo.loadTableRows(app, table, id) }
            idle()
            return repo.tableSource.value!!.map { it.engTitle }
        }
        val both = listOf("The Clever Farmer", "The True Friend")
        // A null or empty table name falls back to the default table with both stories. An unknown
        // table gives an empty list rather than failing, and a non-zero id narrows the result to
        // that single row.
        assertEquals(both, load(null, 0))
        assertEquals(both, load("", 0))
        assertEquals(emptyList<String>(), load("no_such_table", 0))
        assertEquals(listOf("The True Friend"), load("akabar_birabal", 2))
    }
}
