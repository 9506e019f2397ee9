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

class StoryReadViewModel(private val dataRepo: StoryRepository) : ViewModel() {

    val stories: LiveData<List<StoryItem>> = dataRepo.getHindiSource()
    val favorites: LiveData<List<StoryItem>> = dataRepo.getEnglishSource()
    val favoriteState: MutableLiveData<Boolean> = dataRepo.getPrefLiveData()
    val tableTitles: LiveData<List<TableItem>> = dataRepo.getTableSource()

    /**
     * The cursor is passed to the repository unchanged, so callers choose the page.
     * StoryListViewModel always passes 0 for the same call.
     */
    fun loadStoryPage(context: Context, tableTitles: TableItem, cursor: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            dataRepo.loadTableRows(context, "${tableTitles.tableName}", cursor)
        }
    }

    /**
     * Runs on the IO dispatcher and is dropped if the ViewModel is cleared before it starts.
     */
    fun addFavorite(story: StoryItem) {
        viewModelScope.launch(Dispatchers.IO) {
            dataRepo.setEnglishLines("${story.englishText}")
        }
    }

    fun removeFavorite(story: StoryItem) {
        viewModelScope.launch(Dispatchers.IO) {
            dataRepo.setHindiLines("${story.hindiText}")
        }
    }

}
