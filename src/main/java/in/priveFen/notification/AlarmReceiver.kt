package `in`.priveFen.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import di.RandomStoryNotifier
import javax.inject.Inject
import storage.StoryRepository
import util.AppLog

@AndroidEntryPoint
class AlarmReceiver : BroadcastReceiver() {
    @Inject
    lateinit var repository: StoryRepository

    /**
     * Repository is injected by Hilt before onReceive runs. A random story is shown on every
     * broadcast.
     */
    override fun onReceive(context: Context, intent: Intent) {
        AppLog.info("AlarmReceiver",AlarmReceiver::class.java)
        RandomStoryNotifier(context,repository).show()

    }
}
