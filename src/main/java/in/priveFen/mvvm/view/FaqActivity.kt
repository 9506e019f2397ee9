/*
 * Shows a fixed list of questions: onCreate inflates the layout, then gives its RecyclerView a
 * vertical, non-reversed LinearLayoutManager and an adapter built over the faqItems of a new
 * FaqItem.
 */
package `in`.priveFen.mvvm.view

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import app.story.FaqItem
import ui.adapters.FaqAdapter

class FaqActivity : AppCompatActivity() {
    /**
     * Refers to this activity itself and is used as the layout manager's context.
     */
    private val context: Context = this@FaqActivity
     lateinit var recyclerView: RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
        recyclerView =findViewById(R.id.recyclerView)
        recyclerView.setLayoutManager(LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false))
        recyclerView.setAdapter(FaqAdapter(FaqItem().faqItems))

    }

    companion object

}
