/*
 * Turns incoming Firebase data messages into system notifications. A non-blank randomStory key
 * hands the message to RandomStoryNotifier. Otherwise, known keys are copied into a MyNotification
 * and passed to showNotification. showNotification checks permission, builds a tap intent for
 * TableTilesActivity, downloads an optional image, chooses a style and posts the notification on a
 * channel it creates.
 */
package `in`.priveFen.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import android.webkit.URLUtil
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import di.RandomStoryNotifier
import `in`.priveFen.R
import `in`.priveFen.mvvm.view.TableTilesActivity
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random
import javax.inject.Inject
import story.MyNotification
import storage.StoryRepository
import util.AppLog

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    @Inject
    lateinit var repository: StoryRepository
    /**
     * A message with an empty data map produces no notification from this method.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")
        try {
            val remoteNotification = if (remoteMessage.data.isNotEmpty()) {

                val data = remoteMessage.data
                AppLog.debug("Notification DATA : ${data}", MyFirebaseMessagingService::class.java)
                val notification = MyNotification()

                if (data.containsKey("randomStory")) {
                    // The trim with it <= ' ' strips spaces and control characters, so a value of
                    // only whitespace falls through to the normal notification path.
                    if (data["randomStory"]!!.trim { it <= ' ' }.isNotEmpty()) {

                        RandomStoryNotifier(this,repository).show()
                        // Returning here skips every other key, so a randomStory message never
                        // uses title, webUrl or any other field.
                        return
                    }
                }
                // Each key is copied only when present, so missing keys leave MyNotification's
                // defaults in place. The !! after each lookup relies on that containsKey check.
                if (data.containsKey("webUrl")) {
                    notification.webUrl = data["webUrl"]!!
                }
                if (data.containsKey("largeImageUrl")) {
                    notification.largeImageUrl = data["largeImageUrl"]!!
                }
                if (data.containsKey("largeText")) {
                    notification.descriptionText = data["largeText"]!!
                }
                if (data.containsKey("smallText")) {
                    notification.smallText = data["smallText"]!!
                }
                if (data.containsKey("title")) {
                    notification.title = data["title"]!!
                }
                if (data.containsKey("tableName")) {
                    notification.tableName = data["tableName"]!!
                }

                if (data.containsKey("customTitleHindi")) {
                    notification.customTitleHindi = data["customTitleHindi"]!!
                }

                if (data.containsKey("customStoryHindi")) {
                    notification.customStoryHindi = data["customStoryHindi"]!!
                }

                if (data.containsKey("customTitleEnglish")) {
                    notification.customTitleEnglish = data["customTitleEnglish"]!!
                }

                if (data.containsKey("customStoryEnglish")) {
                    notification.customStoryEnglish = data["customStoryEnglish"]!!
                }

                if (data.containsKey("storyId")) {
                    // The text "12" becomes 12, but non-numeric text makes toInt throw. The catch
                    // below only prints that error, so no notification is shown.
                    notification.storyId = data["storyId"]!!.toInt()
                }

                notification
            } else {
                null
            }


            remoteNotification?.also {
                showNotification(it, this)
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
        /**
         * Returns null when URLUtil rejects the string, when any exception occurs, or when
         * decodeStream cannot decode the data. The stream and connection are closed in finally in
         * every case. The call blocks on network I/O.
         */
        fun downloadBitmap(url: String): Bitmap? {
            var bitmap: Bitmap? = null
            var input: InputStream? = null
            var urlConnection: HttpURLConnection? = null
            try {
                if (!URLUtil.isValidUrl(url)) {
                    return null
                }
                urlConnection = URL(url).openConnection() as HttpURLConnection
                urlConnection.doInput = true
                urlConnection.connect()
                input = urlConnection.inputStream
                bitmap = BitmapFactory.decodeStream(input)
            } catch (e: java.lang.Exception) {
                AppLog.error(e)
            } finally {
                input?.close()
                urlConnection?.disconnect()
            }
            return bitmap
        }

        /**
         * addNextIntentWithParentStack places the target's declared parent activities beneath it.
         * The notificationId serves as the request code, which keeps the intents of different
         * notifications apart. From Android 12 a mutability flag is required, so FLAG_MUTABLE is
         * added there.
         */
        fun createPendingIntent(context: Context,notificationId: Int, mainIntent: Intent,
      flags: Int): PendingIntent {
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addNextIntentWithParentStack(mainIntent)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return stackBuilder.getPendingIntent(notificationId, flags or PendingIntent.FLAG_MUTABLE)!!
            }
            return stackBuilder.getPendingIntent(notificationId, flags)!!
        }

        /**
         * On Android 13 and later, this returns without notice when POST_NOTIFICATIONS has not
         * been granted.
         */
        fun showNotification(myNotification: MyNotification, context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
            }
            // nextInt(8999) gives 0 to 8998, so ids fall between 1000 and 9998. Two ids can still
            // match, and then the later notification replaces the earlier one.
            val notificationId = Random().nextInt(8999) + 1000
            val openIntent: Intent
            // A positive storyId selects the story extras. Zero or a negative id falls back to a
            // webUrl extra, which is added only when the URL starts with http (https also
            // matches).
            if (myNotification.storyId > 0) {
                openIntent = Intent(context, TableTilesActivity::class.java)
                openIntent.putExtra(TableTilesActivity.keyTableName, myNotification.tableName)
                openIntent.putExtra(TableTilesActivity.keyCustomTitleHindi, myNotification.customTitleHindi)
                openIntent.putExtra(TableTilesActivity.keyCustomStoryHindi, myNotification.customStoryHindi)
                openIntent.putExtra(TableTilesActivity.keyCustomTitleEng, myNotification.customTitleEnglish)
                openIntent.putExtra(TableTilesActivity.keyCustomStoryEnglish, myNotification.customStoryEnglish)
                openIntent.putExtra(TableTilesActivity.keyTableRowId, myNotification.storyId)
            } else {
                openIntent = Intent(context, TableTilesActivity::class.java)
                if (myNotification.webUrl != null && myNotification.webUrl!!.startsWith("http")) {
                    openIntent.putExtra("webUrl", myNotification.webUrl)
                }
            }
            // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TOP
            // reuses an existing TableTilesActivity in the task and finishes the activities above
            // it.
            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val pendingIntent = createPendingIntent(context,notificationId, openIntent, PendingIntent.FLAG_ONE_SHOT)
            val channelId = context.getString(R.string.channelId)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val defaultBitmap = BitmapFactory.decodeResource(
                context.resources,
                myNotification.iconRes
            )
            // If largeImageUrl is null, the template yields the text null, which isValidUrl
            // rejects, so no connection is made. This download runs synchronously even when
            // defaultBitmap will win below.
            val bigBitmap = downloadBitmap("${myNotification.largeImageUrl}")
            val logoBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.launcher_icon)
            val notificationBuilder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.notification_icon)
                .setLargeIcon(logoBitmap)
                .setContentTitle("${myNotification.title}")
                .setContentText("${myNotification.smallText}")
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
            // A decodable iconRes takes priority over the downloaded image. The text style is used
            // only when both bitmaps are null.
            if (defaultBitmap != null) {
                notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(defaultBitmap))
            } else if (bigBitmap != null) {
                notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bigBitmap))
            } else {
                notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(myNotification.descriptionText))
            }
            val notificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // On Android O and later, a channel must exist before notify. Re-creating it with the
            // same id does not reset the user's settings for that channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId, "HindiStory", NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }

            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }
}
