package tile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;

import app.click.ClickPositionListener;
import ui.listener.OnItemClickCallback;
import ui.listener.OnItemSelectedListener;
import ui.tile.TileGroup;
import ui.tile.TileItem;
import ui.tile.TileViews;

/**
 * The overflow tile menu: one row per TileItem of its group, the tile and its label side by side.
 * A tap reports the row's view and position and closes the menu; a long press reports them and
 * leaves it open. The listeners are held by the instance only, not saved with its state.
 */
public class TileMenuDialog extends DialogFragment {

    public static final String TAG = TileMenuDialog.class.getSimpleName();

    private static final String ARG_GROUP = "tile_group";

    private TileGroup group;
    private OnItemClickCallback onItemClickListener;
    private OnItemSelectedListener onItemPickedListener;

    public static TileMenuDialog newInstance(TileGroup group) {
        TileMenuDialog dialog = new TileMenuDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_GROUP, group);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnItemClickListener(OnItemClickCallback listener) {
        onItemClickListener = listener;
    }

    public void setOnItemPickedListener(OnItemSelectedListener listener) {
        onItemPickedListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        group = requireArguments().getParcelable(ARG_GROUP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        ScrollView scrollView = new ScrollView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(column);

        // The tile size is in pixels, used for both the tile and its label.
        int size = group.getTileSize();
        for (int position = 0; position < group.getItems().size(); position++) {
            TileItem item = (TileItem) group.getItems().get(position);
            View.OnClickListener clickListener = new ClickPositionListener(this::onTileClick, position);
            final int pickedPosition = position;
            View.OnLongClickListener longClickListener = v -> {
                onItemPickedListener.onItemSelected(v, pickedPosition);
                return true;
            };

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.addView(TileViews.createTile(context, item, size, clickListener, longClickListener, true));
            row.addView(TileViews.createTextView(context, item, size, clickListener, longClickListener));
            column.addView(row);
        }
        return scrollView;
    }

    private void onTileClick(int position, View v) {
        onItemClickListener.onItemClick(v, position);
        dismiss();
    }
}
