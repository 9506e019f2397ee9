package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.story.TableClickListener;
import app.story.TableItem;
import in.priveFen.R;

/**
 * Views of item_table_title: a category tile showing its English title above its Hindi title. A
 * tap passes the bound item to the listener.
 */
public final class ItemTableTitleBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView subtitle;
    private TableItem item;

    private ItemTableTitleBinding(LinearLayout rootView, TextView title, TextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public void setItem(TableItem item) {
        this.item = item;
        title.setText(item.getTitle());
        subtitle.setText(item.getSubtitle());
    }

    /**
     * The tap reads the item bound at that moment, so a recycled row passes its current item.
     */
    public void setListener(TableClickListener listener) {
        rootView.setOnClickListener(v -> listener.onTableClick(item));
    }

    public static ItemTableTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_table_title, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemTableTitleBinding bind(View root) {
        return new ItemTableTitleBinding((LinearLayout) root,
                root.findViewById(R.id.title),
                root.findViewById(R.id.subtitle));
    }
}
