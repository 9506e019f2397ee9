/*
 * Shows table titles in a RecyclerView, binding each TableItem and the shared click listener
 * straight into the row layout through data binding. Clicks are handled by whatever the layout
 * binds to the listener, not by this adapter.
 */
package ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.story.TableClickListener
import app.story.TableItem
import databinding.ItemTableTitleBinding

class TableTitlesAdapter(
    private val context: Context,
    var tableTitlesList: List<TableItem>,
    private val onItemClickListener: TableClickListener
) : RecyclerView.Adapter<TableTitlesAdapter.TableTitleViewHolder>() {

    inner class TableTitleViewHolder(private val binding: ItemTableTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTitleItem(itemViewModel: TableItem) {

            binding.setItem(itemViewModel)
            binding.setListener(onItemClickListener)



        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableTitleViewHolder {
        val binding =
            ItemTableTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TableTitleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TableTitleViewHolder, position: Int) {
        holder.bindTitleItem(tableTitlesList[position])
    }

    override fun getItemCount(): Int = tableTitlesList.size
}
