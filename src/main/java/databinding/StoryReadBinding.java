/*
 * Holds the reader screen's views: its toolbar, the Hindi and English content panes and two lists.
 * inflate always inflates detached and attaches only when asked, then bind casts the root to
 * LinearLayout and finds every child by id, so a layout whose root is not a LinearLayout fails
 * with a ClassCastException in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import in.priveFen.R;

/**
 * Views of story_read: the toolbar and the Hindi and English panes, each holding its list.
 */
public final class StoryReadBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final FrameLayout contentHindi;
    public final FrameLayout contentEnglish;
    /**
     * The tests expect both this list and favorites to show a banner on every eighth row,
     * positions 0, 8, 16 and so on.
     */
    public final RecyclerView moreApps;
    public final RecyclerView favorites;

    private StoryReadBinding(LinearLayout rootView, Toolbar toolbar, FrameLayout contentHindi,
                             FrameLayout contentEnglish, RecyclerView moreApps, RecyclerView favorites) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentHindi = contentHindi;
        this.contentEnglish = contentEnglish;
        this.moreApps = moreApps;
        this.favorites = favorites;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static StoryReadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.story_read, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Each call builds a new binding over the same views; nothing is cached on the root.
     */
    public static StoryReadBinding bind(View root) {
        return new StoryReadBinding((LinearLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.contentHindi),
                root.findViewById(R.id.contentEnglish),
                root.findViewById(R.id.moreApps),
                root.findViewById(R.id.favorites));
    }
}
