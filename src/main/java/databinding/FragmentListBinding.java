/*
 * Inflates the list fragment layout and exposes its toolbar, RecyclerView and ProgressBar, found
 * by id under a LinearLayout root. Callers either inflate through inflate, optionally adding the
 * root to a parent, or wrap an existing view with bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import in.priveFen.R;

/**
 * Views of fragment_list: a toolbar above a list with a progress bar centred over it.
 */
public final class FragmentListBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    private FragmentListBinding(LinearLayout rootView, Toolbar toolbar, RecyclerView recyclerView,
                                ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false for attaching, so the parent only supplies layout params, and the root is
        // added to it below only when asked.
        View root = inflater.inflate(R.layout.fragment_list, parent, false);
        // A null parent together with attachToParent set to true throws NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentListBinding bind(View root) {
        // The cast fails if the root is not a LinearLayout, and any id that is not found leaves
        // its field null without an error.
        return new FragmentListBinding((LinearLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.progressBar));
    }
}
