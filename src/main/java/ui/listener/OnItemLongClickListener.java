/*
 * Listener interface that receives the long-clicked view and no position.
 */
package ui.listener;

import android.view.View;

public interface OnItemLongClickListener {

    void onLongClick(View view);

}
