/*
 * Callback interface that reports a selected view together with its position.
 */
package ui.listener;

import android.view.View;

public interface OnItemSelectedListener {

    void onItemSelected(View view, int position);

}
