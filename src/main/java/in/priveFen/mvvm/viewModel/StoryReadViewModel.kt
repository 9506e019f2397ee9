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
import app.story.ThemeSettings
import storage.StoryRepository

class StoryReadViewModel(private val dataRepo: StoryRepository) : ViewModel() {

    val stories: LiveData<List<String>> = dataRepo.hindiSource
    val favorites: LiveData<List<String>> = dataRepo.englishSource
    val favoriteState: MutableLiveData<ThemeSettings> = dataRepo.prefLiveData
    val tableTitles: LiveData<List<StoryItem>> = dataRepo.tableSource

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
            dataRepo.setEnglishLines("${story.englishContent}")
        }
    }

    fun removeFavorite(story: StoryItem) {
        viewModelScope.launch(Dispatchers.IO) {
            dataRepo.setHindiLines("${story.hindiContent}")
        }
    }

}
