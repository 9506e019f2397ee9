package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.story.SettingsListener;
import app.story.StoryItem;
import in.priveFen.R;

/**
 * Views of item_story: a story row showing its title and English title, with a banner slot above
 * them. A tap passes the bound story to the listener.
 */
public final class ItemStoryBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView subtitle;
    public final FrameLayout adViewContainer;
    private StoryItem item;

    private ItemStoryBinding(LinearLayout rootView, TextView title, TextView subtitle,
                             FrameLayout adViewContainer) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.adViewContainer = adViewContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public void setItem(StoryItem item) {
        this.item = item;
        title.setText(item.getTitle());
        subtitle.setText(item.getEngTitle());
    }

    /**
     * The tap reads the story bound at that moment, so a recycled row passes its current story.
     */
    public void setListener(SettingsListener listener) {
        rootView.setOnClickListener(v -> listener.onStoryClick(item));
    }

    public static ItemStoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_story, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemStoryBinding bind(View root) {
        return new ItemStoryBinding((LinearLayout) root,
                root.findViewById(R.id.title),
                root.findViewById(R.id.subtitle),
                root.findViewById(R.id.adViewContainer));
    }
}
