/*
 * Holds the views of one item_more_apps row so an adapter can set its text and reach its banner
 * slot without looking them up again. inflate always inflates detached, adds the root to the
 * parent only when asked, then passes it to bind, which casts the root to LinearLayout and finds
 * the text view and banner container by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.priveFen.R;

/**
 * Views of item_more_apps: one line of text with a banner slot above it.
 */
public final class ItemMoreAppsBinding {
    private final LinearLayout rootView;
    public final TextView itemText;
    public final FrameLayout adViewContainer;

    private ItemMoreAppsBinding(LinearLayout rootView, TextView itemText, FrameLayout adViewContainer) {
        this.rootView = rootView;
        this.itemText = itemText;
        this.adViewContainer = adViewContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public void setItem(String item) {
        itemText.setText(item);
    }

    /**
     * A null colour leaves the text colour as it is.
     */
    public void setTextColor(Integer color) {
        if (color != null) itemText.setTextColor(color);
    }

    public static ItemMoreAppsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false the call returns the row's own root, not the parent, which is what
        // bind must cast to LinearLayout.
        View root = inflater.inflate(R.layout.item_more_apps, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemMoreAppsBinding bind(View root) {
        return new ItemMoreAppsBinding((LinearLayout) root,
                root.findViewById(R.id.itemText),
                root.findViewById(R.id.adViewContainer));
    }
}
