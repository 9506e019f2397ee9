/*
 * Robolectric tests that walk the app from its tile screen. openList taps the first tile and
 * builds the story list from the intent that tap started. The first test checks banner placement
 * in the story list and both reader lists, that a second story tap starts its screen only after
 * queued work runs, and that the held banners follow pause, resume and destroy. The second test
 * swaps the reader's update manager for a fake by reflection and checks what each resume shows.
 */
package `in`.priveFen

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.data.SettingsStore
import app.story.StoryItem
import app.story.ThemeSettings
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import `in`.priveFen.mvvm.view.StoryListActivity
import `in`.priveFen.mvvm.view.StoryReadActivity
import `in`.priveFen.mvvm.view.TableTilesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Issue 7: banners and interstitial (J11, J3) and the update check (J10), from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2200dp")
class AdsTest {

    private fun rows(a: Activity, id: Int) = a.findViewById<RecyclerView>(id)
    /**
     * Null when no view holder is laid out at pos; callers use !! where the row must exist.
     */
    private fun row(a: Activity, id: Int, pos: Int) = rows(a, id).findViewHolderForAdapterPosition(pos)?.itemView

    /** Every laid-out row holds a shown, sized banner exactly when its position is a multiple of [every]. */
    private fun assertBanners(a: Activity, id: Int, every: Int) {
        val list = rows(a, id)
        // Waits until row 0 holds a banner child with nonzero height, so the loop below does not
        // run before the ads are laid out.
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<FrameLayout>(R.id.adViewContainer)?.getChildAt(0)?.takeIf { it.height > 0 } }
        // At least two rows, so a banner row (position 0) and a row without one (position 1) are
        // both checked.
        assertTrue(list.childCount > 1)
        for (i in 0 until list.childCount) {
            val pos = list.getChildAdapterPosition(list.getChildAt(i))
            val box = list.getChildAt(i).findViewById<FrameLayout>(R.id.adViewContainer)
            // An empty box gives null and so counts as no banner; a child that is not an AdView
            // fails the cast.
            val ad = box.getChildAt(0) as AdView?
            assertEquals("row $pos", pos % every == 0, box.visibility == View.VISIBLE && ad != null && ad.width > 0 && ad.height > 0)
        }
    }

    /** The stand-in keeps its state private; read it to see the screen drove it. */
    private fun flag(ad: AdView, name: String) = AdView::class.java.getDeclaredField(name).run { isAccessible = true; get(ad) as Boolean }

    /**
     * The ads are read once, before pausing, so the same objects are checked at each step: pause
     * must mark every one paused, resume must clear it on every one, and destroy must mark every
     * one destroyed.
     */
    private fun assertFollowsScreen(c: ActivityController<out Activity>, ads: () -> List<AdView>) {
        val held = ads()
        assertTrue(held.isNotEmpty())
        c.pause(); assertTrue(held.all { flag(it, "paused") })
        c.resume(); assertTrue(held.none { flag(it, "paused") })
        c.pause().stop().destroy(); assertTrue(held.all { flag(it, "destroyed") })
    }

    private fun openList(): ActivityController<StoryListActivity> {
        // setup runs create, start and resume; idle then lets the tile list fill before row 0 is
        // tapped.
        val start = Robolectric.buildActivity(TableTilesActivity::class.java).setup().get()
        idle()
        row(start, R.id.recyclerView, 0)!!.performClick()
        // The list screen is built from the intent the tile tap started, so it receives the chosen
        // category in its extras.
        val list = Robolectric.buildActivity(StoryListActivity::class.java, shadowOf(start).nextStartedActivity).setup()
        waitFor { row(list.get(), R.id.recyclerView, 1) }
        // Discards every other intent the start screen queued.
        while (shadowOf(start).nextStartedActivity != null) Unit // the start screen's permission request
        return list
    }

    @Test
    fun bannersInListsAndInterstitialOnSecondTap() {
        // Both language panes, as chosen on an earlier run, so both reader lists are laid out.
        val app = RuntimeEnvironment.getApplication()
        // Writes to the default preferences file (package name plus _preferences, mode 0 being
        // private) before any screen starts, so every screen reads these settings at creation.
        SettingsStore(app.getSharedPreferences(app.packageName + "_preferences", 0).edit(), app.getSharedPreferences(app.packageName + "_preferences", 0)).save(ThemeSettings().apply { lineSpacing = 3 })
        val list = openList()
        val la = list.get()
        // Story list banners at positions 0, 10, 20 and so on; rows 1 to 9 must have none.
        assertBanners(la, R.id.recyclerView, 10)

        row(la, R.id.recyclerView, 0)!!.performClick()
        val first = shadowOf(la).nextStartedActivity
        assertEquals(StoryReadActivity::class.java.name, first.component!!.className)
        // The second tap starts nothing at once; its start waits until idle runs the queued work.
        row(la, R.id.recyclerView, 1)!!.performClick()
        assertNull(shadowOf(la).nextStartedActivity)
        idle()
        val second = shadowOf(la).nextStartedActivity!!
        // The NEW_OBJECT extra carries the tapped StoryItem; its title must be that of the story
        // at row 1.
        assertEquals("सच्चा मित्र", second.getParcelableExtra<StoryItem>("NEW_OBJECT")!!.title)
        // adViews holds nulls for rows without a banner, dropped before the lifecycle check.
        assertFollowsScreen(list) { (rows(la, R.id.recyclerView).adapter as ui.adapters.StoryAdapter).adViews.filterNotNull() }

        // The reader is opened with the first tap's intent, not the second.
        val reader = Robolectric.buildActivity(StoryReadActivity::class.java, first).setup()
        val ra = reader.get()
        assertBanners(ra, R.id.moreApps, 8)
        assertBanners(ra, R.id.favorites, 8)
        assertFollowsScreen(reader) {
            listOf(R.id.moreApps, R.id.favorites).flatMap { (rows(ra, it).adapter as ui.adapters.MoreAppsAdapter).adViews.filterNotNull() }
        }
    }

    @Test
    fun readerResumeChecksForUpdate() {
        val la = openList().get()
        row(la, R.id.recyclerView, 0)!!.performClick()
        val reader = Robolectric.buildActivity(StoryReadActivity::class.java, shadowOf(la).nextStartedActivity).setup()
        val ra = reader.get()
        // With no store present the real manager must leave the reader open; the sleep then idle
        // gives its callbacks time to arrive.
        Thread.sleep(200); idle() // the real manager finds no store
        assertFalse(ra.isFinishing)

        // Sets up a fake, writes it into the private mAppUpdateManager, then pauses and resumes so
        // the resume check runs against it.
        fun resumeWith(setUp: FakeAppUpdateManager.() -> Unit) = FakeAppUpdateManager(ra).also {
            it.setUp()
            StoryReadActivity::class.java.getDeclaredField("mAppUpdateManager").apply { isAccessible = true }.set(ra, it)
            reader.pause().resume(); idle()
        }
        // An available update of version code 2 of type IMMEDIATE must show the immediate flow.
        assertTrue(resumeWith { setUpdateAvailable(2, AppUpdateType.IMMEDIATE) }.isImmediateFlowVisible)
        val none = resumeWith { setUpdateNotAvailable() }
        // With no update, neither flow nor the install splash shows and the reader stays open.
        assertFalse(none.isImmediateFlowVisible || none.isInstallSplashScreenVisible || ra.isFinishing)
    }
}
