/*
 * Exposes the repository's shared table LiveData as stories and starts row loads in the
 * background, so results reach observers only through that stream and fetchStories returns
 * nothing.
 */
package `in`.priveFen.mvvm.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.story.StoryItem
import app.story.TableItem
import storage.StoryRepository

class StoryListViewModel(val dataRepo: StoryRepository) : ViewModel() {

    val stories: LiveData<List<StoryItem>> = dataRepo.tableSource
    val loading = MutableLiveData(false)

    /**
     * The coroutine belongs to viewModelScope and is cancelled when this ViewModel is cleared.
     */
    fun fetchStories(context: Context, table: TableItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Id 0 reads every row of the table.
            dataRepo.loadTableRows(context, "${table.tableName}",0)
        }

    }
}
