/*
 * Forwards story loading and per-language line updates to the repository on the IO dispatcher and
 * republishes four of the repository's own LiveData objects. Callers trigger a method and then
 * observe the matching stream, because nothing is returned directly. The stories stream is the
 * same tableSource object that StoryListViewModel exposes.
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
import app.story.ThemeSettings
import storage.StoryRepository

class StoryReadViewModel(private val dataRepo: StoryRepository) : ViewModel() {

    val hindiLines: LiveData<List<String>> = dataRepo.hindiSource
    val englishLines: LiveData<List<String>> = dataRepo.englishSource
    /**
     * This is the repository's own MutableLiveData, so a value set through it reaches every other
     * observer of prefLiveData.
     */
    val settings: MutableLiveData<ThemeSettings> = dataRepo.prefLiveData
    val stories: LiveData<List<StoryItem>> = dataRepo.tableSource

    /**
     * The id is passed to the repository unchanged, so callers choose the row. StoryListViewModel
     * always passes 0, which reads every row.
     */
    fun loadStory(context: Context, table: TableItem, storyId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            dataRepo.loadTableRows(context, "${table.tableName}", storyId)
        }
    }

    fun setEnglishLines(story: StoryItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // The string template always yields a non-null String: if englishContent is null, the
            // repository receives the text null.
            dataRepo.setEnglishLines("${story.englishContent}")
        }
    }

    fun setHindiLines(story: StoryItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // This works the same way as setEnglishLines, but feeds hindiSource through the
            // repository.
            dataRepo.setHindiLines("${story.hindiContent}")
        }
    }

}
