/*
 * Wraps a SavedStateRegistryController for one owner and checks the owner's lifecycle state around
 * its calls. performAttach must run while the owner is still INITIALIZED. performRestore attaches
 * first if that has not happened and must run before STARTED. performSave passes straight to the
 * controller.
 */
package app.state

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateRestorer private constructor(
    private val owner: SavedStateRegistryOwner
) {
    /**
     * Set once performAttach passes its check, so performRestore skips the attach step.
     */
    private var restored = false

    private val controller = SavedStateRegistryController.create(owner)

    val registry: SavedStateRegistry = controller.savedStateRegistry

    companion object {
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateRestorer {
            return SavedStateRestorer(owner)
        }
    }

    fun performAttach() {
        val lifecycle = owner.lifecycle
        check(lifecycle.currentState === Lifecycle.State.INITIALIZED) {
            ("Restarter must be created only during "
                    + "owner's initialization stage")
        }
        // The controller adds the recreator observer and attaches the registry to the lifecycle.
        controller.performAttach()
        restored = true
    }

    fun performRestore(savedState: Bundle?) {
        if (!restored) {
            performAttach()
        }
        val lifecycle: Lifecycle = owner.lifecycle
        // Any state below STARTED passes; STARTED or RESUMED throws IllegalStateException.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            ("performRestore cannot be called when owner is "
                    + lifecycle.currentState)
        }
        controller.performRestore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        controller.performSave(outBundle)
    }
}
