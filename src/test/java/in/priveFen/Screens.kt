package `in`.priveFen

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** Runs what is queued on the main thread, as the phone's looper would. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The texts of every shown TextView under [view], in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun texts(activity: Activity): List<String> = texts(activity.window.decorView)
