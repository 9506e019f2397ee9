/*
 * Shows all tables as tiles in a two-column grid and opens the story list of the tapped table. The
 * view model is registered as an observer of the fragment's lifecycle before the view is returned.
 * onViewCreated then observes the view model's table titles and loading flag, creating the adapter
 * once and refreshing it on later emissions.
 */
package `in`.priveFen.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.story.TableClickListener
import app.story.TableItem
import databinding.FragmentListBinding
import `in`.priveFen.mvvm.viewModel.TableTilesViewModel
import ui.adapters.TableTitlesAdapter

class TableTilesFragment : BaseTableTilesFragment() {
    private lateinit var binding: FragmentListBinding
    private lateinit var viewModel: TableTilesViewModel
    private var adapter: TableTitlesAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentListBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[TableTilesViewModel::class]
        // Registered on the fragment's own lifecycle, not the view's, so the view model sees
        // fragment lifecycle events.
        lifecycle.addObserver(viewModel)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built on the first emission to each new view; later emissions hand it
        // the new list and call notifyDataSetChanged on it.
        viewModel.tableTitles.observe(viewLifecycleOwner) { titles ->
            if (binding.recyclerView.adapter == null) {
                adapter = TableTitlesAdapter(view.context, titles,
                        object : TableClickListener {
                            override fun onTableClick(item: TableItem) {
                                // A tap opens the story list for the tapped table.
                                StoryListActivity.startStoryList(view.context, item)
                            }
                        })
                // Two tiles per row.
                binding.recyclerView.layoutManager = GridLayoutManager(view.context, 2)
                binding.recyclerView.adapter = adapter
            } else {
                adapter?.tableTitlesList = titles
                adapter?.notifyDataSetChanged()
            }
        }
        // The progress bar is visible only while the loading flag is true.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    companion object {
        fun newInstance() = TableTilesFragment()
    }
}
