package di

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.story.StoryItem
import app.story.TableItem
import `in`.priveFen.notification.MyFirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import storage.StoryRepository
import story.MyNotification
import kotlin.random.Random

/**
 * Posts the notification of a story picked at random: a random category, then a random story of
 * it, read through the repository. Its tap opens that story in the reader.
 */
class RandomStoryNotifier(private val context: Context, private val repository: StoryRepository) {

    fun show() {
        val tables = TableItem("", "", "", 0).toList()
        val table = tables[Random.nextInt(tables.size)]
        // LiveData is observed on the main thread; rows published before this load are skipped.
        ContextCompat.getMainExecutor(context).execute {
            val stale = repository.tableSource.value
            repository.tableSource.observeForever(object : Observer<List<StoryItem>> {
                override fun onChanged(value: List<StoryItem>) {
                    if (value === stale) return
                    repository.tableSource.removeObserver(this)
                    if (value.isEmpty()) return
                    val story = value[Random.nextInt(value.size)]
                    val notification = MyNotification()
                    notification.title = story.title
                    notification.smallText = story.engTitle
                    notification.tableName = table.tableName
                    notification.storyId = story.id
                    MyFirebaseMessagingService.showNotification(notification, context)
                }
            })
            GlobalScope.launch(Dispatchers.IO) {
                repository.loadTableRows(context, table.tableName, 0)
            }
        }
    }
}
