/*
 * Callback interface that reports a clicked view together with its position.
 */
package ui.listener;

import android.view.View;

public interface OnItemClickCallback {

    void onItemClick(View view, int position);

}
