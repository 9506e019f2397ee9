/*
 * Builds tile views in code from TileItem data. createTile makes a square RelativeLayout that
 * holds the icon from createIconView, adds an optional bottom divider from createDivider, and then
 * chooses a background. createTextView builds the separate label view. Each item field is checked
 * against its sentinel (-1, 0 or Integer.MAX_VALUE) to choose between the item's value and a
 * default. Sizes and fallbacks come from DimenIds, ColorIds and StyleIds.
 */
package ui.tile;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public abstract class TileViews {

    /**
     * The item's divider colour goes through ContextCompat.getColor, so it is treated as a colour
     * resource ID rather than a raw ARGB value.
     */
    public static View createDivider(Context context, TileItem item) {
        View divider = new View(context);
        RelativeLayout.LayoutParams rlp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(DimenIds.dividerHeight));
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        divider.setLayoutParams(rlp);
        // Making the divider clickable means it takes taps inside its strip, so those taps do not
        // reach the tile's listeners.
        divider.setClickable(true);
        divider.setBackgroundColor(ContextCompat.getColor(context,
                item.getDividerColor() == Integer.MAX_VALUE ? ColorIds.defaultDividerColor : item.getDividerColor()));
        return divider;
    }

    public static RelativeLayout createTile(Context context, TileItem item, int maxItemHeight,
                                            View.OnClickListener iconClickListener, View.OnLongClickListener iconLongClickListener, boolean shouldAddDivider) {
        RelativeLayout tile = new RelativeLayout(context);
        // Uses LinearLayout params, so the tile is meant to go into a LinearLayout, as a
        // maxItemHeight square.
        tile.setLayoutParams(new LinearLayout.LayoutParams(maxItemHeight, maxItemHeight));
        tile.setOnClickListener(iconClickListener);
        tile.setOnLongClickListener(iconLongClickListener);
        tile.addView(createIconView(context, item));
        if (shouldAddDivider) {
            // Added after the icon so the divider is drawn over it at the bottom edge.
            tile.addView(createDivider(context, item));
        }

        // The background is chosen in this order: explicit colour, drawable, resource id, then the
        // default colour. After setBackgroundResId, the colour is -1 and the drawable is null, so
        // the resource branch applies.
        if (item.getBackgroundColor() != -1) {
            tile.setBackgroundColor(item.getBackgroundColorOrZero());
        } else if (item.getBackgroundDrawable() != null) {
            tile.setBackground(item.getBackgroundDrawable());
        } else if (item.getBackgroundResId() != 0) {
            tile.setBackgroundResource(item.getBackgroundResId());
        } else {
            tile.setBackgroundColor(context.getResources().getColor(ColorIds.defaultBackgroundColor));
        }

        return tile;
    }

    public static ImageView createIconView(Context context, TileItem item) {
        // An ImageButton that fills the tile, with the same padding on all four sides.
        ImageButton iconView = new ImageButton(context);
        iconView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        iconView.setPadding(
                (int) context.getResources().getDimension(DimenIds.iconPadding),
                (int) context.getResources().getDimension(DimenIds.iconPadding),
                (int) context.getResources().getDimension(DimenIds.iconPadding),
                (int) context.getResources().getDimension(DimenIds.iconPadding));
        // Neither clickable nor focusable, so clicks fall through to the tile's listeners.
        iconView.setClickable(false);
        iconView.setFocusable(false);
        // A transparent background replaces the ImageButton's default background.
        iconView.setBackgroundColor(0);
        // The image is chosen in this order: raw colour, resource id, bitmap, drawable. If every
        // source is empty, no image is set.
        if (item.getImageColor() != 0) {
            iconView.setImageDrawable(new ColorDrawable(item.getImageColor()));
        } else if (item.getImageResId() != 0) {
            iconView.setImageResource(item.getImageResId());
        } else if (item.getImageBitmap() != null) {
            iconView.setImageBitmap(item.getImageBitmap());
        } else if (item.getImageDrawable() != null) {
            iconView.setImageDrawable(item.getImageDrawable());
        }
        iconView.setScaleType(item.getScaleType());
        return iconView;
    }

    public static TextView createTextView(Context context, TileItem item, int maxItemHeight,
                                          View.OnClickListener textClickListener, View.OnLongClickListener textLongClickListener) {
        TextView textView = new TextView(context);
        // The text width wraps its content, while the height matches the tile's maxItemHeight.
        textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, maxItemHeight));
        textView.setOnClickListener(textClickListener);
        textView.setOnLongClickListener(textLongClickListener);
        textView.setText(item.getText());
        textView.setPadding(0, 0, (int) context.getResources().getDimension(DimenIds.textEndPadding), 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // A textColor of 0 falls back to white. Any other value is read as a colour resource ID.
        textView.setTextColor(ContextCompat.getColor(context,
                item.getTextColor() == 0 ? android.R.color.white : item.getTextColor()));
        // Any non-positive value, not just 0, falls back to StyleIds.primaryTextStyle.
        textView.setTextAppearance(item.getTextAppearance() > 0
                ? item.getTextAppearance() : StyleIds.primaryTextStyle);
        return textView;
    }

}
