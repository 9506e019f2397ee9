package `in`.priveFen.mvvm.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.ActivityBinding
import app.res.R
import app.story.TableItem
import com.google.android.gms.ads.MobileAds
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StoryListActivity : Hilt_StoryListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // The launching intent's extras, with the tile under the fragment's tableNameKey, are passed
        // to the fragment unchanged.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, StoryListFragment.newInstance(intent.extras))
            .commit()
        MobileAds.initialize(this)
    }


    companion object {
        /**
         * The tile must go under StoryListFragment.getTableNameKey(), the key the fragment receives
         * it by.
         */
        fun startStoryList(context: Context, tile: TableItem) {
            val intent = Intent(context, StoryListActivity::class.java)
            intent.putExtra(StoryListFragment.getTableNameKey(), tile)
            context.startActivity(intent)
        }
    }

}
