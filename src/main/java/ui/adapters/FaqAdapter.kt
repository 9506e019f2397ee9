/*
 * Shows a fixed list of question-and-answer pairs in a RecyclerView, with one inflated row per
 * entry. Each holder finds its two text views once, when it is created, and binding only writes
 * the entry's text with a Q: or A: prefix.
 */
package ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.story.FaqItem
import res.IdRes
import res.LayoutRes

class FaqAdapter(private val faqList: List<FaqItem>) :
    RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    inner class FaqViewHolder (view: View) : RecyclerView.ViewHolder(view) {

        private  val rootView:View=view

        /**
         * The views are looked up once per holder, so binding does no view lookups while the list
         * scrolls.
         */
        val questionText: TextView = itemView.findViewById(IdRes.question)
        val answerText: TextView = itemView.findViewById(IdRes.answer)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_faq, parent, false)
        return FaqViewHolder(view)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.questionText.text = "Q: " + faqList[position].question
        holder.answerText.text = "A: " + faqList[position].answer
    }

    override fun getItemCount(): Int = faqList.size
}
