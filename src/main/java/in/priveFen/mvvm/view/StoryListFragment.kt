/*
 * Shows the stories of one table, passed in the fragment arguments, as a vertical list and puts an
 * interstitial ad in front of some story openings. onCreateView reads the table and sets up the
 * toolbar. onViewCreated observes the view model's stories and loading flag, asks it to fetch the
 * table's stories, and loads the first ad. The ad's dismiss callback opens the story chosen when
 * the ad was shown and loads the next ad, so the interstitialAd, selectedStory and clickCount
 * fields carry state between clicks and ad events. Ad views held by the adapter are paused,
 * resumed and destroyed along with the fragment.
 */
package `in`.priveFen.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import res.StringRes
import app.story.SettingsListener
import app.story.StoryItem
import app.story.TableItem
import databinding.FragmentListBinding
import `in`.priveFen.mvvm.viewModel.StoryListViewModel
import ui.adapters.AdManager
import ui.adapters.StoryAdapter

class StoryListFragment : BaseStoryListFragment() {
    private lateinit var binding: FragmentListBinding
    private lateinit var viewModel: StoryListViewModel
    private lateinit var table: TableItem
    private var adapter: StoryAdapter? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * Counts story clicks. Starting at 5 makes the first click odd, so it opens the story
     * directly, and the second click (count 6) shows the ad if one is loaded.
     */
    private var clickCount = 5
    /**
     * Story picked when an ad was shown, opened once that ad is dismissed.
     */
    private var selectedStory: StoryItem? = null
    /**
     * Built in onViewCreated and attached to every loaded interstitial, including the ones loaded
     * from inside its own dismiss handler.
     */
    var fullScreenCallback: FullScreenContentCallback? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentListBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[StoryListViewModel::class]
        // The double-bang throws if the arguments have no TableItem under tableNameKey, so the
        // fragment must be created from a bundle holding one.
        table = arguments?.getParcelable<TableItem>(tableNameKey)!!

        binding.toolbar.title = table.title
        binding.toolbar.subtitle = table.subtitle

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        // The toolbar's navigation icon behaves like the back button.
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        return binding.root
    }

    private fun onNavigationClick(it: View) {
        (activity as AppCompatActivity).onBackPressed()
    }

    override fun onDestroy() {
        // Releases the native ad views the adapter keeps before the fragment goes away.
        adapter?.adViews?.forEach { item ->
            item?.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Ad views are paused before super.onPause here and resumed after super.onResume below.
        adapter?.adViews?.forEach { item ->
            item?.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adapter?.adViews?.forEach { item ->
            item?.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.stories.observe(viewLifecycleOwner) { stories ->
            if (adapter == null) {
                // Built only on the first emission. Later emissions just call
                // notifyDataSetChanged, so the adapter keeps the list it was given here.
                adapter = StoryAdapter(view.context, stories,
                        object : SettingsListener {
                            override fun onStoryClick(storyItem: StoryItem) {
                                // A loaded interstitial is shown on every other story click before reading
                                if (interstitialAd != null) {
                                    // Clicks 6, 8 and 10 show the loaded ad, while 7, 9 and 11
                                    // open the story at once. The count also advances when no ad
                                    // is loaded, so the alternation continues either way.
                                    if (clickCount % 2 == 0) {
                                        selectedStory = storyItem
                                        interstitialAd?.show(activity as AppCompatActivity)
                                    } else {
                                        StoryReadActivity.startReadWithStory(view.context, storyItem)
                                    }
                                } else {
                                    StoryReadActivity.startReadWithStory(view.context, storyItem)
                                }
                                clickCount++
                            }
                        })
                binding.recyclerView.layoutManager = LinearLayoutManager(view.context,
                        LinearLayoutManager.VERTICAL, false)
                binding.recyclerView.adapter = adapter
            } else {
                adapter?.notifyDataSetChanged()
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }
        // Fetching starts after both observers are attached, so its results reach the list and the
        // progress bar.
        viewModel.fetchStories(view.context, table)

        fullScreenCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // With the field cleared, clicks made before the next ad loads open stories
                // directly.
                interstitialAd = null
                if (selectedStory != null) {
                    StoryReadActivity.startReadWithStory(view.context, selectedStory!!)
                }
                // Load the next interstitial once the current one has been dismissed
                AdManager.loadInterstitialAd(view.context, view.context.getString(StringRes.interstitial), object : AdManager.OnInterstitialAdLoadedListener {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        interstitialAd?.fullScreenContentCallback = fullScreenCallback
                    }
                })
            }
        }

        // First ad load. Until it arrives, interstitialAd stays null and every click opens the
        // story directly.
        AdManager.loadInterstitialAd(view.context, view.context.getString(StringRes.interstitial), object : AdManager.OnInterstitialAdLoadedListener {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                interstitialAd?.fullScreenContentCallback = fullScreenCallback
            }
        })
    }

    companion object {
        /**
         * Key under which onCreateView expects the TableItem. getTableNameKey exposes it so
         * callers can build the bundle.
         */
        private var tableNameKey = "KEY_TABLE_NAME"
        private var storyNameKey = "KEY_STORY_NAME"
        private var tableRowIdKey = "KEY_TABLE_ROW_ID"

        fun getTableNameKey(): String {
            return tableNameKey
        }

        fun newInstance(bundle: Bundle?): StoryListFragment {
            val fragment = StoryListFragment()
            // The bundle is used as given. It must hold a TableItem under the table key, or
            // onCreateView throws.
            fragment.arguments = bundle
            return fragment
        }
    }
}
