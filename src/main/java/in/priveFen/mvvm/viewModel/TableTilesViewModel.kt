/*
 * Supplies table tiles to observers. Once it is registered as a lifecycle observer, the owner's
 * onCreate triggers a refresh. The refresh sets loading to true, posts a list built by
 * TableItem.toList from an IO coroutine, and then posts loading as false.
 */
package `in`.priveFen.mvvm.viewModel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.story.TableItem
import storage.StoryRepository

class TableTilesViewModel(private val dataRepo: StoryRepository) : ViewModel(), DefaultLifecycleObserver {
    private val mutableTableTitles = MutableLiveData<List<TableItem>>()
    val tableTitles: LiveData<List<TableItem>> = mutableTableTitles
    val loading = MutableLiveData(false)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        refreshTables()
    }

    private fun refreshTables() {
        runBlocking {
        // Setting value is synchronous and needs the main thread. runBlocking does not wait for
        // the viewModelScope launch below, because that launch belongs to another scope, so this
        // method returns at once.
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            mutableTableTitles.postValue(
                TableItem("", "", "", 0).toList()
            )
            loading.postValue(false)
        }
        }
    }
}
