package `in`.priveFen.notification

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import di.RandomStoryNotifier
import javax.inject.Inject
import storage.StoryRepository
import util.AppLog

@AndroidEntryPoint
class AlarmReceiver : Hilt_AlarmReceiver() {
    @Inject
    lateinit var repository: StoryRepository

    /**
     * Repository is injected by the base's onReceive before this body runs. A random story is
     * shown on every broadcast.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        AppLog.info("AlarmReceiver",AlarmReceiver::class.java)
        RandomStoryNotifier(context,repository).show()

    }
}
