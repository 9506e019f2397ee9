/*
 * Runs the home screen of tiles and handles whatever the app is launched with. onCreate shows a
 * TableTilesFragment, schedules the alarm through SampleBootReceiver and subscribes to a messaging
 * topic on a background thread. It then opens a web link or a story when the launching intent
 * carries one. A back press shows a three-button dialog instead of leaving at once, and onResume
 * asks for the notification permission. The companion keys are shared with StoryReadActivity,
 * which writes the tile and row id under them.
 */
package `in`.priveFen.mvvm.view

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.databinding.ActivityBinding
import app.res.R
import app.story.TableItem
import util.AppLog
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import `in`.priveFen.notification.SampleBootReceiver

@AndroidEntryPoint
class TableTilesActivity : Hilt_TableTilesActivity() {
    /**
     * Only the Exit button lets the activity close, by calling the default back handling from
     * onExitConfirmed. The other two buttons dismiss the dialog and open a link.
     */
    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(getString(R.string.exit)) { dialog: DialogInterface, i: Int ->
            this.onExitConfirmed(
                dialog,
                i
            )
        }
            .setNegativeButton(getString(R.string.more_apps)) { dialog: DialogInterface, i: Int ->
                this.openDeveloperStore(dialog, i)
            }
            .setNeutralButton(getString(R.string.links)) { dialog: DialogInterface, i: Int ->
                this.openLinkFromConfig(
                    dialog,
                    i
                )
            }
            .show()
    }

    // Test builds use the test topic, live builds the real one
    private fun subscribeToNotificationTopic() {
        // Compares the banner ad id string resource with a fixed id, ignoring case, and picks the
        // topic from the result.
        if (getString(R.string.banner_ad_id).equals(
                "ca-app-pub-3940256099942544/6300978111",
                ignoreCase = true
            )
        ) {
            FirebaseMessaging.getInstance().subscribeToTopic("test_jetpack")
            AppLog.log("Test topic", TableTilesActivity::class.java)
        } else {
            AppLog.log("Live topic", TableTilesActivity::class.java)
            FirebaseMessaging.getInstance().subscribeToTopic("priveFen")
        }
    }

    private fun onExitConfirmed(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
        // Calls the superclass handler directly, because this class's own onBackPressed would show
        // the dialog again.
        super.onBackPressed()
    }

    // Developer Button click handler
    private fun openDeveloperStore(dialog: DialogInterface, i: Int) {
        val playStoreIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/developer?id=ExamplePublisher")
        )
        startActivity(playStoreIntent)
        dialog.dismiss()
    }

    // Links Button click handler
    private fun openLinkFromConfig(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
        // shareUrl is read when the button is tapped, so it holds whatever StoryReadFragment has
        // set by then.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(StoryReadFragment.shareUrl)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, TableTilesFragment.newInstance())
            .commit()


        SampleBootReceiver.scheduleAlarm(this@TableTilesActivity)
        // The topic subscription is started off the main thread, so onCreate goes on without
        // waiting for it.
        Thread { this.subscribeToNotificationTopic() }.start()


        if (intent != null) {
            if (intent.hasExtra("webUrl")) {
                // Open a web link passed in the intent
                val webUrl: String = "" + intent.getStringExtra("webUrl")

                // getStringExtra may return null, and joining null to an empty string gives the
                // text "null", which fails this check. Only strings starting with http are opened.
                if (webUrl.startsWith("http")) {
                    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
                    this.startActivity(webIntent)
                }
            }

            // Open a story passed in the intent
            if (intent.hasExtra(keyTableName)) {
                // The incoming intent holds the table name as a String under this key, while
                // startReadWithTile sends the built TableItem under the same key.
                val tableName: String? = intent.getStringExtra(keyTableName)
                val customTitleHindi: String? = intent.getStringExtra(keyCustomTitleHindi)
                val customStoryHindi: String? = intent.getStringExtra(keyCustomStoryHindi)
                val customTitleEng: String? = intent.getStringExtra(keyCustomTitleEng)
                val customStoryEnglish: String? = intent.getStringExtra(keyCustomStoryEnglish)
                var rowId: Int = 0
                // The tile is rebuilt from the separate extras: the table name, two empty strings
                // and 0, plus the four custom fields, each of which may be null.
                val tile: TableItem = TableItem(tableName, "", "", 0)
                tile.customTitleHindi = customTitleHindi
                tile.customStoryHindi = customStoryHindi
                tile.customTitleEng = customTitleEng
                tile.customStoryEnglish = customStoryEnglish
                if (intent.hasExtra(keyTableRowId)) {
                    // The row id stays 0 when this extra is absent.
                    rowId = intent.getIntExtra(keyTableRowId, 0)
                }
                StoryReadActivity.startReadWithTile(this, tile, rowId)
            }
        }



      }

    // Set once the permission has been asked for, so closing its dialog does not ask again.
    private var notificationPermissionAsked = false

    override fun onResume() {
        super.onResume()
        // Ask for the notification permission on Android 13 and later, once per screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !notificationPermissionAsked) {
            // A granted permission skips the request and leaves the flag false, so the check
            // simply repeats on each resume.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                notificationPermissionAsked = true
                ActivityCompat.requestPermissions(
                    this, arrayOf<String?>(Manifest.permission.POST_NOTIFICATIONS),
                    9897
                )
            }
        }
    }

    companion object {
        /**
         * These keys are read here and by StoryReadActivity.startReadWithTile, so both sides use
         * the same value for each key.
         */
        var keyTableName: String = "KEY_TABLE_NAME"
        var keyCustomTitleHindi: String = "KEY_CUSTOM_TITLE_HINDI"
        var keyCustomTitleEng: String = "KEY_CUSTOM_TITLE_ENG"
        var keyCustomStoryHindi: String = "KEY_CUSTOM_STORY_HINDI"
        var keyCustomStoryEnglish: String = "KEY_CUSTOM_STORY_ENGLISH"
        var keyTableRowId: String = "KEY_TABLE_ROW_ID"
    }
}
