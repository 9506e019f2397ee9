/*
 * Exercises small helper objects under Robolectric, checking each one's output against real
 * platform objects built in the test. The first test covers component unwrapping from the
 * application, proxies wrapped around a Callable, and feature matching that changes with the build
 * type. The second drives a saved-state restorer through attach, restore and save, and hands an
 * owner to a view tree. The third checks tint lookups, and the size, colours and children of tiles
 * built from a TileItem. Expected pixel sizes go through dp, so the asserts hold at whatever
 * density the runner uses.
 */
package `in`.priveFen

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import app.holder.ComponentHolder
import app.injectors.ReceiverInjectorMarker
import app.state.SavedStateRestorer
import app.state.setOwner
import app.tint.TintResources
import app.unwrap.ComponentUnwrapper
import java.io.IOException
import java.util.concurrent.Callable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import ui.tile.TileItem
import ui.tile.TileViews
import util.reflect.ReflectUtils

/** J12: the helpers other code calls. */
@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Converts dp to pixels by multiplying by the display density and rounding; at density 2.0,
     * dp(12) gives 24 and dp(1) gives 2.
     */
    private fun dp(v: Int) = Math.round(v * app.resources.displayMetrics.density)

    @Test
    fun componentUnwrapperAndReflectUtils() {
        // The application itself is cast to ComponentHolder, so unwrap must return the very same
        // component object, not an equal copy.
        assertSame((app as ComponentHolder).generatedComponent(), ComponentUnwrapper.unwrap(app, ReceiverInjectorMarker::class.java))
        // An object that holds no component makes unwrap throw IllegalStateException rather than
        // return null.
        assertThrows(IllegalStateException::class.java) { ComponentUnwrapper.unwrap(Any(), ReceiverInjectorMarker::class.java) }

        @Suppress("UNCHECKED_CAST")
        fun proxy(target: Callable<String>) = ReflectUtils.createProxy(Callable::class.java, ReflectUtils.wrapAsHandler(target)) as Callable<String>
        assertEquals("ok", proxy { "ok" }.call())
        // A checked IOException thrown by the target must reach the caller unchanged, not wrapped
        // in another exception.
        assertThrows(IOException::class.java) { proxy { throw IOException("x") }.call() }
        // With a null target, no proxy is made at all.
        assertNull(ReflectUtils.createProxy(Callable::class.java, ReflectUtils.wrapAsHandler(null)))

        // A plain entry matches its name whatever the build type.
        assertTrue(ReflectUtils.containsFeature(listOf("a"), "a"))
        // An entry with the ":dev" suffix is rejected on a "user" build and accepted on a
        // "userdebug" build.
        ShadowBuild.setType("user")
        assertFalse(ReflectUtils.containsFeature(listOf("a:dev"), "a"))
        ShadowBuild.setType("userdebug")
        assertTrue(ReflectUtils.containsFeature(listOf("a:dev"), "a"))
    }

    /**
     * A minimal saved-state owner that holds its own lifecycle and restorer, so the test can set
     * lifecycle states by hand and call the restorer directly.
     */
    private class Owner : SavedStateRegistryOwner {
        /**
         * createUnsafe skips the main-thread checks on lifecycle changes.
         */
        val life = LifecycleRegistry.createUnsafe(this)
        val restorer = SavedStateRestorer.create(this)
        override val lifecycle: Lifecycle get() = life
        override val savedStateRegistry get() = restorer.registry
    }

    @Test
    fun savedStateRestorerAndSetOwner() {
        val first = Owner()
        // Attach and restore come before any provider registers; restoring from null means there
        // is no earlier state.
        first.restorer.performAttach()
        first.restorer.performRestore(null)
        first.savedStateRegistry.registerSavedStateProvider("k") { Bundle().apply { putInt("v", 7) } }
        // performSave writes each registered provider's bundle into the outgoing Bundle, here key
        // "k" holding v = 7.
        val saved = Bundle().also { first.restorer.performSave(it) }

        val second = Owner()
        // The second owner restores from that bundle without being attached first; consuming "k"
        // gives back v = 7.
        second.restorer.performRestore(saved)
        assertEquals(7, second.savedStateRegistry.consumeRestoredStateForKey("k")!!.getInt("v"))

        val started = Owner().apply { life.currentState = Lifecycle.State.STARTED }
        // Attaching after the lifecycle has moved on, here to STARTED, must throw
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { started.restorer.performAttach() }

        val parent = android.widget.FrameLayout(app)
        val child = View(app).also { parent.addView(it) }
        // The owner is set on the parent only, yet the child finds it, because the lookup walks up
        // the view's parents.
        setOwner(parent, first)
        assertSame(first, child.findViewTreeSavedStateRegistryOwner())
    }

    @Test
    fun tintResourcesAndTileViews() {
        assertNotNull(TintResources.getTintDrawable(app, R.drawable.ic_media_play))
        // The tint list's default colour must be opaque grey 0xFF9E9E9E, the same colour the tile
        // divider is expected to carry.
        assertEquals(0xFF9E9E9E.toInt(), TintResources.getTintList(app, R.color.tile_divider).defaultColor)

        val item = TileItem("Share").apply { setImageResId(R.drawable.ic_media_play) }
        // A 120 px tile must take that size as both width and height, with a dark background, an
        // icon button at index 0 padded 12 dp, and a 1 dp grey divider at index 1.
        val tile = TileViews.createTile(app, item, 120, null, null, true)
        assertEquals(120, tile.layoutParams.width)
        assertEquals(120, tile.layoutParams.height)
        assertEquals(0xFF263238.toInt(), (tile.background as ColorDrawable).color)
        val icon = tile.getChildAt(0) as ImageButton
        assertNotNull(icon.drawable)
        assertEquals(dp(12), icon.paddingLeft)
        val divider = tile.getChildAt(1)
        assertEquals(dp(1), divider.layoutParams.height)
        assertEquals(0xFF9E9E9E.toInt(), (divider.background as ColorDrawable).color)

        // The text view for the same item takes the size 120 as its height, while its padding
        // scales with density.
        val text: TextView = TileViews.createTextView(app, item, 120, null, null)
        assertEquals("Share", text.text.toString())
        assertEquals(Color.WHITE, text.currentTextColor)
        assertEquals(dp(16), text.paddingRight)
        assertEquals(120, text.layoutParams.height)
    }
}
