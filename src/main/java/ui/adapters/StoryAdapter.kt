/*
 * Binds story items through data binding, gives each row the shared click listener, and puts a
 * standard banner in every tenth row. adViews starts with one null slot per story. The first bind
 * of a banner row loads a banner through AdManager.loadBannerAd, which stores it in that slot.
 * Later binds of the same row move the stored banner into the current container instead of loading
 * again.
 */
package ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.story.SettingsListener
import app.story.StoryItem
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import databinding.ItemStoryBinding
import res.StringRes

class StoryAdapter(val context: Context, private val storyList: List<StoryItem> ,val onStoryClickListener: SettingsListener) :
    RecyclerView.Adapter<StoryAdapter.StoryViewHolder>() {

    /**
     * Indexed by row position, and null until a banner for that row exists; AdManager.loadBannerAd
     * also writes into it.
     */
    var adViews = mutableListOf<AdView?>()
        private set
    init {
        for (story in storyList)
            adViews.add(null)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        val view=ItemStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoryViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the default type, so every row uses one layout and one kind of holder.
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        holder.bindStoryItem(storyList[position], position)
    }
    override fun getItemCount(): Int = storyList.size
    inner class StoryViewHolder(
        private val binding: ItemStoryBinding,

    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindStoryItem(itemViewModel: StoryItem, position: Int) {
            binding.setItem(itemViewModel)
            binding.setListener(onStoryClickListener)
            // Hidden and emptied on each bind so that a reused holder from a banner row stops
            // showing that banner.
            binding.adViewContainer.visibility =View.GONE
            binding.adViewContainer.removeAllViews()
            // Rows 0, 10, 20 and so on get a banner, so a list of 25 stories shows three.
            if (position % 10 == 0) {
                binding.adViewContainer.visibility = View.VISIBLE
                val view: AdView? = if (adViews.size > position) adViews[position] else null
                if (view == null) {
                    AdManager.loadBannerAd(
                        context,
                        context.getString(StringRes.banner_ad_unit_id_story),
                        view,
                        AdSize.BANNER,
                        binding.adViewContainer,
                        adViews,
                        position
                    )
                } else {
                    try {
                        // A banner can have only one parent. It is detached from another row's
                        // container first so addView does not throw.
                        if (view.parent != null)
                            (view.parent as ViewGroup).removeView(view)
                        binding.adViewContainer.addView(view)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }


        }
    }
}
