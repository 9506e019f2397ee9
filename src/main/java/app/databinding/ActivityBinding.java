/*
 * Inflates the activity layout and wraps its root FrameLayout, which serves both as the root and
 * as the container that fragments are placed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import in.priveFen.R;

/**
 * Views of activity: the root is itself the fragment container.
 */
public final class ActivityBinding {
    private final FrameLayout rootView;
    public final FrameLayout container;

    private ActivityBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent, the view is inflated without layout params from a parent and is not
        // attached to anything.
        View root = inflater.inflate(R.layout.activity, null, false);
        return bind(root);
    }

    public static ActivityBinding bind(View root) {
        // The same view fills both fields, and the cast throws ClassCastException if the root is
        // not a FrameLayout.
        return new ActivityBinding((FrameLayout) root, (FrameLayout) root);
    }
}
