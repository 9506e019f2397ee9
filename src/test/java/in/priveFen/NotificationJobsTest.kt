/*
 * Drives push messages, the daily alarm and the back-press dialog end to end, checking what the
 * user would see and where each tap leads. push delivers a data map to a freshly created messaging
 * service and returns the notifications posted; tap reads the intent behind a notification's
 * content PendingIntent. mainStarts and readerTitles follow that intent through the main screen
 * and into the reader. The notification permission is granted before each test, and each push
 * first cancels earlier notifications, so the returned list holds only new ones. Images for
 * notifications are served by a local HTTP server on a free port.
 */
package `in`.priveFen

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import `in`.priveFen.mvvm.view.StoryReadActivity
import `in`.priveFen.mvvm.view.StoryReadFragment
import `in`.priveFen.mvvm.view.TableTilesActivity
import `in`.priveFen.notification.AlarmReceiver
import `in`.priveFen.notification.MyFirebaseMessagingService
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J7 leaving dialog, J8 push messages, J9 daily random story. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * These are getters, so each use fetches the system service from the application again.
     */
    private val nm get() = app.getSystemService(NotificationManager::class.java)
    private val am get() = app.getSystemService(AlarmManager::class.java)

    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /** Delivers [data] to the created service; returns what got posted (waiting for async posts). */
    private fun push(vararg data: Pair<String, String>, async: Boolean = false): List<Notification> {
        // Clearing first means a caller's single() sees only the notification from this message.
        nm.cancelAll()
        // The service is built and created through Robolectric, so its setup runs before
        // onMessageReceived is called directly.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage("test", mapOf(*data)))
        // Some messages post from background work, so those wait, for at most waitFor's 5 s, until
        // a notification appears; the rest only drain the main looper.
        if (async) waitUntil { shadowOf(nm).allNotifications.isNotEmpty() } else idle()
        return shadowOf(nm).allNotifications
    }

    /**
     * The shadow keeps the intent the PendingIntent was made from, which is what a tap would
     * start.
     */
    private fun tap(n: Notification): Intent = shadowOf(n.contentIntent).savedIntent

    /** Starts the main screen with [intent]; returns the activity it starts next. */
    private fun mainStarts(intent: Intent): Intent =
        shadowOf(Robolectric.buildActivity(TableTilesActivity::class.java, intent).setup().get()).nextStartedActivity

    /** Follows the tap through the main screen into the reader; returns its toolbar title/subtitle once loaded. */
    private fun readerTitles(tap: Intent, title: String): List<String> {
        // A tap opens the main screen, which must then start the reader; the assert fails if it
        // starts anything else.
        val next = mainStarts(tap)
        assertEquals(StoryReadActivity::class.java.name, next.component!!.className)
        val bar = Robolectric.buildActivity(StoryReadActivity::class.java, next).setup().get().supportActionBar!!
        // The title arrives only after the story loads in the background, so the code waits for it
        // before reading the title and subtitle.
        waitUntil { bar.title == title }
        return listOf("${bar.title}", "${bar.subtitle}")
    }

    @Test
    fun pushMessageOpensTheStoryOrTheLink() {
        // A storyId plus a tableName gives one notification whose tap opens story 2 of that table,
        // titled in Hindi with the English title as subtitle.
        val n = push("storyId" to "2", "tableName" to "akabar_birabal", "title" to "New story", "smallText" to "Read it").single()
        assertEquals("New story", "${n.extras.getCharSequence(Notification.EXTRA_TITLE)}")
        assertEquals("Read it", "${n.extras.getCharSequence(Notification.EXTRA_TEXT)}")
        assertEquals(listOf("सच्चा मित्र", "The True Friend"), readerTitles(tap(n), "सच्चा मित्र"))

        // A webUrl message instead makes the main screen fire ACTION_VIEW on that address.
        val web = push("webUrl" to "https://example.com/page", "title" to "Visit").single()
        val view = mainStarts(tap(web))
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.com/page", "${view.data}")
    }

    @Test
    fun pushMessageRules() {
        // randomStory ignores the given title and posts asynchronously; its tap carries a
        // non-empty table name and a row id above 0.
        val random = tap(push("randomStory" to "yes", "title" to "ignored", async = true).single())
        assertTrue(random.getStringExtra(TableTilesActivity.keyTableName)!!.isNotEmpty())
        assertTrue(random.getIntExtra(TableTilesActivity.keyTableRowId, 0) > 0)
        // A non-numeric storyId and an empty message each post nothing.
        assertEquals(0, push("storyId" to "two", "tableName" to "akabar_birabal", "title" to "t").size)
        assertEquals(0, push().size)

        // A 7 by 3 PNG is encoded in memory, so the picture's size proves that it was downloaded
        // and decoded.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(7, 3, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/s.png") { ex -> ex.sendResponseHeaders(200, png.size.toLong()); ex.responseBody.use { it.write(png) } }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val picture = push("title" to "Pic", "largeImageUrl" to "$base/s.png").single()
                .extras.getParcelable(Notification.EXTRA_PICTURE, Bitmap::class.java)!!
            assertEquals(listOf(7, 3), listOf(picture.width, picture.height))
            // A path the server has no handler for fails to load; the notification is still posted
            // with its title, only without a picture.
            val bad = push("title" to "Bad", "largeImageUrl" to "$base/missing.png").single()
            assertEquals("Bad", "${bad.extras.getCharSequence(Notification.EXTRA_TITLE)}")
            assertNull(bad.extras.get(Notification.EXTRA_PICTURE))
        } finally {
            // stop(0) sits in finally, so the server is released even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun dailyAlarmIsSetAtStartAndBootAndPostsARandomStory() {
        val twelveHours = 12 * 60 * 60 * 1000L
        val earliest = System.currentTimeMillis() + twelveHours
        Robolectric.buildActivity(TableTilesActivity::class.java).setup()
        val alarm = shadowOf(am).scheduledAlarms.single()
        // The first trigger must come 12 hours after setup: no earlier than the time taken before
        // setup plus 12 hours, and no later than now plus 12 hours. The repeat interval is twice
        // that, 24 hours.
        assertTrue(alarm.triggerAtTime in earliest..System.currentTimeMillis() + twelveHours)
        assertEquals(2 * twelveHours, alarm.interval)
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        // Cancelling leaves no alarm, so the alarm found after the boot broadcast can only come
        // from boot handling.
        am.cancel(alarm.operation)
        assertEquals(0, shadowOf(am).scheduledAlarms.size)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        val again = shadowOf(am).scheduledAlarms.single()
        assertEquals(AlarmReceiver::class.java.name, shadowOf(again.operation).savedIntent.component!!.className)

        nm.cancelAll()
        // Sending the alarm's PendingIntent by hand stands in for the alarm going off; the random
        // story is posted asynchronously.
        again.operation!!.send()
        waitUntil { shadowOf(nm).allNotifications.isNotEmpty() }
        val n = shadowOf(nm).allNotifications.single()
        val title = "${n.extras.getCharSequence(Notification.EXTRA_TITLE)}"
        // Whichever story was picked, its notification title must match the reader's toolbar title
        // after the tap.
        assertEquals(title, readerTitles(tap(n), title)[0])
    }

    @Test
    fun backOnMainScreenOffersExitMoreAppsAndLinks() {
        val activity = Robolectric.buildActivity(TableTilesActivity::class.java).setup().get()
        // Each press opens the back dialog anew, checks its three button labels, clicks one,
        // drains the looper and returns the next started activity, or null if there is none.
        fun press(which: Int): Intent? {
            activity.onBackPressed()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(listOf("Exit", "More apps", "Links"),
                listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)
                    .map { "${dialog.getButton(it).text}" })
            dialog.getButton(which).performClick()
            idle()
            return shadowOf(activity).nextStartedActivity
        }
        // "More apps" opens the developer's store page through ACTION_VIEW, and "Links" opens the
        // reader's share URL; neither finishes the screen.
        val more = press(DialogInterface.BUTTON_NEGATIVE)!!
        assertEquals(Intent.ACTION_VIEW, more.action)
        assertEquals("https://play.google.com/store/apps/developer?id=ExamplePublisher", "${more.data}")
        val links = press(DialogInterface.BUTTON_NEUTRAL)!!
        assertEquals(Intent.ACTION_VIEW, links.action)
        assertEquals(StoryReadFragment.shareUrl, "${links.data}")
        assertTrue(!activity.isFinishing)
        // Only "Exit" finishes the main screen.
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }
}
