/*
 * Inflates the font-size dialog layout and holds its root LinearLayout, along with the size label
 * and the seek bar found by their ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import in.priveFen.R;

/**
 * Views of font_size_dialog: the size label and its seek bar.
 */
public final class FontSizeDialogBinding {
    private final LinearLayout rootView;
    public final TextView fontSize;
    public final SeekBar fontSizeSeekbar;

    private FontSizeDialogBinding(LinearLayout rootView, TextView fontSize, SeekBar fontSizeSeekbar) {
        this.rootView = rootView;
        this.fontSize = fontSize;
        this.fontSizeSeekbar = fontSizeSeekbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FontSizeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the parent is used only to build layout params;
        // the root is attached below only when that is asked for.
        View root = inflater.inflate(R.layout.font_size_dialog, parent, false);
        // parent must not be null when attachToParent is true, or this line throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FontSizeDialogBinding bind(View root) {
        // The cast throws if the root is not a LinearLayout, and findViewById returns null for an
        // id it cannot find, which leaves that field null.
        return new FontSizeDialogBinding((LinearLayout) root,
                root.findViewById(R.id.fontSize),
                root.findViewById(R.id.fontSizeSeekbar));
    }
}
