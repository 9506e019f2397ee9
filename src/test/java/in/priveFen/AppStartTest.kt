/*
 * Besides the first screen's texts and picture, checks that the grid has two columns and 30 items
 * whose texts follow TableItem's list, that a daily repeating alarm is set, that notification
 * permission is asked once and not again after a resume, that detaching and reattaching the
 * fragment shows the grid again, and that exactly one messaging topic is subscribed.
 */
package `in`.priveFen

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.story.TableItem
import com.google.firebase.messaging.FirebaseMessaging
import `in`.priveFen.mvvm.utill.MyApplication
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a phone would: the launcher activity found from the manifest's MAIN/LAUNCHER
 * intent, under the manifest's application. Prints the first screen's texts and writes
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2200dp")
class AppStartTest {

    @Test
    fun launcherShowsEveryCategoryAndSetsUpDailyStory() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails if the manifest declares no launcher activity, or more than one.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launcher.name) as Class<Activity>
        // setClassName makes the intent explicit, naming the one activity the manifest declares
        // for it.
        val controller = Robolectric.buildActivity(activityClass, launch.setClassName(app, launcher.name)).setup()
        val activity = controller.get()
        idle()

        val shown = texts(activity)
        println("First screen of ${launcher.name}:")
        shown.forEach { println("  $it") }
        val root = activity.window.decorView
        // createBitmap throws on a zero width or height, so this also requires the decor view to
        // be laid out.
        val png = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(png))
        // The path is relative to the working directory, whose target folder must exist or opening
        // the stream fails.
        File("target/start-screen.png").outputStream().use { png.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        val tiles = TableItem("", "", "", 0).toList()
        assertEquals(30, grid.adapter!!.itemCount)
        // The shown texts must be each tile's title followed by its subtitle, in list order.
        assertEquals(tiles.flatMap { listOf(it.title, it.subtitle) }, shown)

        // The !! fails if no alarm was scheduled; its interval must be a whole day.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // The last request must name only the notification permission.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // Closing the permission dialog resumes the screen; it must not ask again.
        val asked = shadowOf(activity).lastRequestedPermission
        controller.pause().resume()
        // assertSame proves no new request object was made on resume.
        assertSame(asked, shadowOf(activity).lastRequestedPermission)
        // A new view for the same fragment, as on return from the back stack, shows the grid again.
        val fragments = (activity as FragmentActivity).supportFragmentManager
        val fragment = fragments.fragments.single()
        // commitNow runs each step at once: detach destroys the fragment's view and attach creates
        // a new one.
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()
        idle()
        assertEquals(30, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // Subscribing completes later, so this polls before the set is compared.
        waitUntil { FirebaseMessaging.getInstance().subscribedTopics.isNotEmpty() }
        assertEquals(setOf("test_jetpack"), FirebaseMessaging.getInstance().subscribedTopics)
    }
}
