/*
 * Holds the three language buttons of share_dialog for the code that shows the dialog. inflate
 * always inflates detached and adds the root to the parent only on request, then bind casts the
 * root to LinearLayout and finds each button by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import in.priveFen.R;

/**
 * Views of share_dialog: the Hindi, English and both-languages buttons.
 */
public final class ShareDialogBinding {
    private final LinearLayout rootView;
    public final Button hindiLanguage;
    public final Button englishLanguage;
    public final Button eh;

    private ShareDialogBinding(LinearLayout rootView, Button hindiLanguage, Button englishLanguage, Button eh) {
        this.rootView = rootView;
        this.hindiLanguage = hindiLanguage;
        this.englishLanguage = englishLanguage;
        this.eh = eh;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ShareDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * findViewById gives null for an id the layout lacks, so such a button shows up only when a
     * caller uses the field.
     */
    public static ShareDialogBinding bind(View root) {
        return new ShareDialogBinding((LinearLayout) root,
                root.findViewById(R.id.hindiLanguage),
                root.findViewById(R.id.englishLanguage),
                root.findViewById(R.id.eh));
    }
}
