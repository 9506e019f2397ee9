/*
 * Lists text entries and then one footer line that opens a developer page on the Play Store, with
 * banner ads in every eighth row. The constructor appends the footer to the caller's own list and
 * gives adViews one null slot for each original entry. Binding fills those slots through
 * AdManager.loadBannerAd and later re-attaches the stored banners. Text color and size come from
 * the current ThemeSettings value.
 */
package ui.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.story.ThemeSettings
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import databinding.ItemMoreAppsBinding
import res.StringRes

class MoreAppsAdapter(
    val context: Context,
    private val list: MutableList<String>,
    val storySetting:LiveData<ThemeSettings>
) : RecyclerView.Adapter<MoreAppsAdapter.MoreAppsViewHolder>() {

    /**
     * One slot per row, holding that row's banner once it is created; null means no banner exists
     * yet for that row.
     */
    var adViews = mutableListOf<AdView?>()
        private set
    private var footerText = "|==> Download more apps from developer ==> \n\n"

    /**
     * The slots are added before the footer is appended, so 3 entries give 3 slots but 4 rows; the
     * size check during binding covers the footer row.
     */
    init {
        for (story in list) adViews.add(null)
        list.add(footerText)
    }


    // ViewHolder class
    inner class MoreAppsViewHolder(private val binding: ItemMoreAppsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(itemViewModel: String, position: Int) {

            binding.setItem(itemViewModel)
            // If value is null, the text color is null. The font-size read below throws
            // NullPointerException in that case.
            val settings = storySetting.value
            binding.setTextColor(settings?.textColor)
            val textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                settings!!.fontSize.toFloat(),
                context.resources.displayMetrics
            )
            // Given in pixels: the one-argument setTextSize reads sp and would scale it again.
            binding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            // Each bind first hides and empties the container, so a row that gets no banner never
            // shows one left over from an earlier bind.
            binding.adViewContainer.visibility =View.GONE
            binding.adViewContainer.removeAllViews()
            // Rows 0, 8, 16 and so on carry a banner, and row 0 always does.
            if (position % 8 == 0) {
                val adSizeList= mutableListOf<AdSize>()
                adSizeList.add(AdSize.BANNER)
                adSizeList.add(AdSize.LARGE_BANNER)
                adSizeList.add(AdSize.FULL_BANNER)
                adSizeList.add(AdSize.MEDIUM_RECTANGLE)
                // Shuffling and then taking index 0 picks one of the four sizes at random for each
                // newly loaded banner.
                adSizeList.shuffle()
                binding.adViewContainer.visibility = View.VISIBLE
                val view: AdView? =  if (adViews.size > position) adViews[position] else null
                if (view == null) {
                    AdManager.loadBannerAd(
                        context,
                        context.getString(StringRes.banner_ad_unit_id_more_apps),
                        view,
                        adSizeList[0],
                        binding.adViewContainer,
                        adViews,
                        position
                    )
                } else {
                    // A stored banner may still sit in another container, and a View can have only
                    // one parent, so it is detached first.
                    try {
                        if (view.parent != null)
                            (view.parent as ViewGroup).removeView(view)
                        binding.adViewContainer.addView(view)
                    } catch (e: Exception) {
                    }
                }
            }

            // Any entry that contains the footer text gets red text and the click handler, and the
            // red replaces the theme color set above.
            if(itemViewModel.contains(footerText)) {
                binding.setTextColor(Color.RED)
                binding.itemText.setOnClickListener{
                    openDeveloperPage(this@MoreAppsAdapter,it)
                }
            }



        }

        private fun openDeveloperPage(adapter: MoreAppsAdapter,view:View) {
            val developerId = "ExampleApps"
            val uri = Uri.parse("https://play.google.com/store/apps/developer?id=$developerId")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            adapter.context.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreAppsViewHolder {
        val binding =
            ItemMoreAppsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MoreAppsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MoreAppsViewHolder, position: Int) {
        holder.bindItem(list[position], position)
        // Holders are never recycled, so each row keeps its own views instead of sharing them with
        // other positions.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int = list.size
}
