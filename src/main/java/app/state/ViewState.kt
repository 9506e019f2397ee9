/*
 * Records the owner as the view's registry-owner tag; null clears it.
 */
package app.state

import android.view.View
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistryOwner

fun setOwner(view: View, owner: SavedStateRegistryOwner?) {
    view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
