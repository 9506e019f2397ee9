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

/** Runs the main looper until [get] gives a value, for at most 5 s: the app loads on Dispatchers.IO and posts back. */
fun <T : Any> waitFor(get: () -> T?): T {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        idle()
        get()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

fun waitUntil(done: () -> Boolean) {
    waitFor { done().takeIf { it } }
}
