/*
 * Drives the story reader the way a user reaches it, through the category tiles and the story list
 * to the first story. It then checks titles, both text panes, settings, copy, share, speech, the
 * overflow tile menu and the FAQ. The helpers rely on the looper functions in the same package:
 * lines waits until four rows of a reader list are bound, tile opens the overflow menu and taps
 * one of its ten tiles, and dialogButton and swatch click inside the latest dialog by label or by
 * content description. The tall screen qualifier lets all four list rows lay out at once.
 * SpeakingTts stands in for the speech shadow in one test, so the reader sees an engine that
 * reports speaking.
 */
package `in`.priveFen

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.story.FaqItem
import `in`.priveFen.mvvm.view.FaqActivity
import `in`.priveFen.mvvm.view.StoryListActivity
import `in`.priveFen.mvvm.view.StoryReadActivity
import `in`.priveFen.mvvm.view.TableTilesActivity
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import tile.TileMenuDialog
import ui.tile.TileGroup
import ui.tile.TileItem

/** The reader (J3-J6), reached as a user reaches it: start screen -> category tile -> story. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2200dp-xhdpi")
class ReaderTest {
    /**
     * The three lines of the first bundled story in each language; each list is expected to be
     * followed by the footer row, four rows in all.
     */
    private val hindi = listOf("एक गाँव में एक चतुर किसान रहता था।", "उसने मेहनत से अपना खेत सींचा।", "अंत में उसकी फसल सबसे अच्छी हुई।")
    private val english = listOf("In a village there lived a clever farmer.", "He watered his field with hard work.", "In the end his crop was the best of all.")
    /**
     * The footer row's text must match exactly, including the trailing space and the two newlines.
     */
    private val footer = "|==> Download more apps from developer ==> \n\n"
    /**
     * A getter, so each use fetches the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun storyShowsTitlesAndBothTextsWithDeveloperRow() {
        val reader = openReader().second
        val bar = reader.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("चतुर किसान" to "The Clever Farmer", bar.title to bar.subtitle)
        // Tile 2 chooses which panes show, and "Hindi and English" shows both. The Hindi rows live
        // in the list with id moreApps and the English rows in the list with id favorites.
        tile(reader, 2); dialogButton("Hindi and English") // by default only the Hindi pane shows
        assertEquals(hindi + footer, lines(reader, R.id.moreApps).map { it.text.toString() })
        val last = lines(reader, R.id.favorites)
        assertEquals(english + footer, last.map { it.text.toString() })
        // Only the footer row is red, and tapping it opens a developer page through ACTION_VIEW.
        assertEquals(Color.RED, last.last().currentTextColor)
        last.last().performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.startsWith("https://play.google.com/store/apps/developer?id="))
    }

    @Test
    fun settingsChangeTheScreenAndComeBackOnANewReader() {
        val (intent, reader) = openReader()
        shadowOf(reader).clickMenuItem(R.id.menu_font_size)
        // Font size is set to 20 in the dialog; reopening it through tile 1 must show 20 again, so
        // the value is kept.
        latestDialog().findViewById<SeekBar>(R.id.fontSizeSeekbar).progress = 20
        tile(reader, 1)
        assertEquals(20, latestDialog().findViewById<SeekBar>(R.id.fontSizeSeekbar).progress)
        // Swatches are found by their hex string in the content description.
        tile(reader, 3); swatch("#D32F2F") // background colour
        tile(reader, 4); swatch("#1976D2") // text colour
        tile(reader, 2); dialogButton("English")
        // The English pane must show alone, with the red background, blue text and text size 20
        // times density, which is 40 px at xhdpi's 2.0.
        fun check(r: StoryReadActivity) {
            assertEquals(View.GONE, r.findViewById<View>(R.id.contentHindi).visibility)
            val pane = r.findViewById<View>(R.id.contentEnglish)
            assertEquals(View.VISIBLE, pane.visibility)
            assertEquals(0xFFD32F2F.toInt(), (pane.background as ColorDrawable).color)
            val row = lines(r, R.id.favorites).first()
            assertEquals(0xFF1976D2.toInt(), row.currentTextColor)
            assertEquals(20 * r.resources.displayMetrics.density, row.textSize, 0.01f)
        }
        check(reader)
        // A new reader built from the same intent must come up with the same settings, so they
        // persist beyond the first activity.
        val again = Robolectric.buildActivity(StoryReadActivity::class.java, intent).setup().get()
        check(again)
    }

    @Test
    @Config(shadows = [SpeakingTts::class])
    fun copyShareSpeechAndTileMenu() {
        val reader = openReader().second
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        // Copied text is the title between asterisks followed by the lines joined with newlines;
        // both languages together are joined by one more newline.
        val hindiText = "*चतुर किसान*\n" + hindi.joinToString("\n")
        val englishText = "*The Clever Farmer*\n" + english.joinToString("\n")
        listOf("Hindi" to hindiText, "English" to englishText, "Hindi and English" to "$hindiText\n$englishText").forEach { (button, text) ->
            tile(reader, 5); dialogButton(button)
            // startsWith is used because a space, a newline and a share footer follow the story
            // text.
            assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("$text \n*Share more story via*"))
            assertEquals("Story Copied to clipboard", ShadowToast.getTextOfLatestToast())
        }
        // Sharing in English opens a chooser wrapping an ACTION_SEND plain-text intent that starts
        // with the English story.
        shadowOf(reader).clickMenuItem(R.id.menu_share); dialogButton("English")
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "text/plain", send.action to send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(englishText))

        // Both locales are marked available, so each speech choice can go ahead.
        ShadowTextToSpeech.addLanguageAvailability(Locale("hi"))
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        listOf("Hindi" to hindi, "English" to english).forEach { (button, text) ->
            val old = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
            tile(reader, 8); dialogButton(button)
            assertTrue(old.isShutdown) // the replaced engine is let go even when it was idle
            val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
            // Speaking starts only after init reports success, and the whole story is spoken once
            // as a single newline-joined string.
            tts.onInitListener.onInit(TextToSpeech.SUCCESS)
            assertEquals(listOf(text.joinToString("\n")), tts.spokenTextList) // read once
            // Choosing Stop from the speech menu stops the current engine.
            shadowOf(reader).clickMenuItem(R.id.menu_tts); dialogButton("Stop")
            assertTrue(tts.isStopped)
        }

        // Tile 9 closes the menu, leaving no fragment under its tag, and opens the app's store
        // page.
        tile(reader, 9)
        assertNull(reader.supportFragmentManager.findFragmentByTag(TileMenuDialog.TAG))
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://play.google.com/store/apps/details?id=in.priveFen", page.dataString)

        // The menu's tiles come back whole from a parcel, as when the system restores the dialog.
        shadowOf(reader).clickMenuItem(R.id.menu_overflow); idle()
        val args = reader.supportFragmentManager.findFragmentByTag(TileMenuDialog.TAG)!!.requireArguments()
        // The arguments are written to a parcel and rewound to position 0 before being read back,
        // as a system restore would do.
        val parcel = Parcel.obtain().apply { args.writeToParcel(this, 0); setDataPosition(0) }
        // The class loader is set before getParcelable, so TileGroup can be found when it is
        // unparcelled.
        val back = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = TileGroup::class.java.classLoader }
        // Each tile is compared by its shown fields before and after the round trip; the arguments
        // hold a single key.
        fun tiles(b: Bundle) = b.getParcelable<TileGroup>(args.keySet().single())!!.items.map {
            (it as TileItem).run { listOf(text, imageResId, backgroundResId, backgroundDrawable, textColor, dividerColor) }
        }
        assertEquals(tiles(args), tiles(back))
    }

    @Test
    fun faqListsTheThreeQuestionsAndAnswers() {
        val reader = openReader().second
        tile(reader, 7)
        val faq = Robolectric.buildActivity(FaqActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // FaqItem is expected to hold three entries, giving six rows, with each question prefixed
        // "Q: " and each answer "A: ".
        val expected = FaqItem().faqItems.flatMap { listOf("Q: " + it.question, "A: " + it.answer) }
        assertEquals(6, expected.size)
        // waitFor keeps draining until exactly six texts show, because the list fills after a
        // background load.
        assertEquals(expected, waitFor { texts(faq).takeIf { it.size == 6 } })
    }

    /** The reader's own intent and the reader opened from it. */
    private fun openReader(): Pair<Intent, StoryReadActivity> {
        val start = Robolectric.buildActivity(TableTilesActivity::class.java).setup().get()
        // The first tile row and then the first story row are each waited for, since both lists
        // fill asynchronously; the intent is returned as well, so a second reader can be built
        // from it.
        waitFor { start.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val list = Robolectric.buildActivity(StoryListActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        waitFor { list.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val intent = shadowOf(list).nextStartedActivity
        return intent to Robolectric.buildActivity(StoryReadActivity::class.java, intent).setup().get()
    }

    /** The item texts of a reader list, once its four rows are shown. */
    private fun lines(reader: StoryReadActivity, list: Int): List<TextView> = waitFor {
        val rv = reader.findViewById<RecyclerView>(list)
        (0 until 4).map { rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.itemText) ?: return@waitFor null }
    }

    /** Opens the overflow tile menu and taps the tile at [pos]. */
    private fun tile(reader: StoryReadActivity, pos: Int) {
        shadowOf(reader).clickMenuItem(R.id.menu_overflow)
        val menu = waitFor { reader.supportFragmentManager.findFragmentByTag(TileMenuDialog.TAG)?.view }
        // The menu's root holds a single column. Checking for ten children keeps positions 1 to 9
        // meaningful, and the click goes to each tile's first child, its icon.
        val column = (menu as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(10, column.childCount)
        (column.getChildAt(pos) as ViewGroup).getChildAt(0).performClick()
        idle()
    }

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun dialogButton(label: String) {
        val found = ArrayList<View>()
        latestDialog().window!!.decorView.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT)
        // The text search can also match labels that are not buttons, so only Buttons with exactly
        // this text are kept, and single() fails on none or several.
        found.filterIsInstance<Button>().single { it.text == label }.performClick()
        idle()
    }

    private fun swatch(hex: String) {
        val found = ArrayList<View>()
        // Swatches carry their hex only as a content description, so the search looks there;
        // exactly one match is required.
        latestDialog().window!!.decorView.findViewsWithText(found, hex, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
        idle()
    }

}

/** Robolectric's engine never reports speaking; this one speaks from speak() until stop(). */
@Implements(TextToSpeech::class)
class SpeakingTts : ShadowTextToSpeech() {
    @Implementation
    fun isSpeaking(): Boolean = lastSpokenText != null && !isStopped && !isShutdown
}
