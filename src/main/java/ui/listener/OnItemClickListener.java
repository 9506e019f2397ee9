/*
 * Listener interface that receives the clicked view and no position.
 */
package ui.listener;

import android.view.View;

public interface OnItemClickListener {

    void onClick(View view);

}
