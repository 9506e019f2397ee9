/*
 * Turns a view click into a callback call that carries the position stored at construction, so
 * each listener reports its own fixed position along with the clicked view.
 */
package app.click;

import android.view.View;

public final class ClickPositionListener implements View.OnClickListener {

    final ClickCallback callback;
    final int position;

    public ClickPositionListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface ClickCallback {
        void onItemClick(int position, View v);
    }
}
