/*
 * Hosts the story reading screen and checks for app updates each time the screen comes to the
 * front. onCreate places a StoryReadFragment built from the launching intent's extras, starts the
 * ads SDK and creates the update manager that onResume then queries. The two companion starters
 * are the ways in: one sends a whole StoryItem, and the other sends a tile and row id under the
 * keys TableTilesActivity defines.
 */
package `in`.priveFen.mvvm.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.ActivityBinding
import app.res.R
import app.story.StoryItem
import app.story.TableItem
import util.AppLog
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StoryReadActivity : Hilt_StoryReadActivity() {

/**
 * Created in onCreate and read in onResume, so onResume relies on onCreate having run first, which
 * the activity lifecycle provides.
 */
private lateinit var mAppUpdateManager: AppUpdateManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, StoryReadFragment.newInstance(intent.extras))
            .commit()
        MobileAds.initialize(this@StoryReadActivity)
        mAppUpdateManager = AppUpdateManagerFactory.create(this)
     }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so an unfinished update is picked up again when the user returns.
        // The branches are tried in order: an update already in progress, then one downloaded but
        // not installed, then a newly available one. A null info only logs.
        mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener { appUpdateInfo: AppUpdateInfo? ->
            if (appUpdateInfo != null) {
                AppLog.log("APP UPDATE :App update Info->", StoryReadActivity::class.java)

                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // If an in-app update is already running, resume the update.
                    AppLog.log(
                        "APP UPDATE :DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS",
                        StoryReadActivity::class.java
                    )

                    try {
                        // A failure to launch the flow is caught and logged, so the screen stays
                        // open if the update cannot start.
                        mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this@StoryReadActivity, 1)
                        AppLog.log(
                            "APP UPDATE: APP UPDATE STARTED",
                            StoryReadActivity::class.java
                        )
                    } catch (e: Exception) {
                        AppLog.logError(e)
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    // The update has already been downloaded; install it.
                    AppLog.log("APP UPDATE :DOWNLOADED", StoryReadActivity::class.java)

                    mAppUpdateManager.completeUpdate()
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    AppLog.log("APP UPDATE :UPDATE_AVAILABLE", StoryReadActivity::class.java)

                    // Immediate is preferred. When only the flexible type is allowed, the code
                    // just logs it and starts no flow.
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        // Request an immediate update.
                        AppLog.log("APP UPDATE :IMMEDIATE", StoryReadActivity::class.java)
                        try {
                            mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this@StoryReadActivity, 1)
                            AppLog.log(
                                "APP UPDATE: APP UPDATE STARTED",
                                StoryReadActivity::class.java
                            )
                        } catch (e: Exception) {
                            AppLog.logError(e)
                        }
                    } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        AppLog.log("APP UPDATE :Flexible", StoryReadActivity::class.java)
                     }
                } else {
                    AppLog.log("APP UPDATE :NOT Available", StoryReadActivity::class.java)
                }
            } else {
                AppLog.log("APP UPDATE :App update Info null", StoryReadActivity::class.java)
            }
        }
    }

    companion object {

        /**
         * Puts the story under the key NEW_OBJECT. The fragment gets it through the extras passed
         * on in onCreate.
         */
        fun startReadWithStory(context: Context, story: StoryItem) {
            val i = Intent(context, StoryReadActivity::class.java)
            i.putExtra("NEW_OBJECT", story)
            context.startActivity(i)
        }

        /**
         * Uses the same key names that TableTilesActivity reads, so a tile and row id forwarded
         * from there arrive under matching keys. The tile may be null.
         */
        fun startReadWithTile(context: Context, tile: TableItem?, rowId: Int) {
            val i = Intent(context, StoryReadActivity::class.java)
            i.putExtra(TableTilesActivity.keyTableName, tile)
            i.putExtra(TableTilesActivity.keyTableRowId, rowId)
            context.startActivity(i)
        }
    }

}
