// Stand-in for the colour picker library: ColorPickerDialog, written from how this app calls it.
package colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import colorshape.ColorShape;

/**
 * A small colour picker: a dialog with a grid of colour swatches. Tapping a swatch hands its
 * colour to the listener and closes the dialog.
 */
public final class ColorPickerDialog {

    private static final int[] PALETTE = {
            Color.BLACK, Color.WHITE, Color.DKGRAY, Color.LTGRAY,
            0xFFF5E6C8, 0xFFD32F2F, 0xFF388E3C, 0xFF1976D2,
    };
    private static final int COLUMNS = 4;
    private static final int SWATCH_DP = 48;
    private static final int MARGIN_DP = 8;

    private ColorPickerDialog() {
    }

    /** Hears the picked colour. */
    public interface ColorListener {
        void onColorSelected(int color, String colorHex);
    }

    /** Builds and shows the picker. */
    public static final class Builder {

        private final Context context;
        private String title;
        private ColorShape colorShape = ColorShape.CIRCLE;
        private Integer defaultColor;
        private ColorListener colorListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setColorShape(ColorShape colorShape) {
            this.colorShape = colorShape;
            return this;
        }

        /** The colour shown marked among the swatches, as "#RRGGBB". */
        public Builder setDefaultColor(String color) {
            this.defaultColor = Color.parseColor(color);
            return this;
        }

        public Builder setColorListener(ColorListener listener) {
            this.colorListener = listener;
            return this;
        }

        /** Opens the dialog. */
        public void show() {
            float density = context.getResources().getDisplayMetrics().density;
            int size = Math.round(SWATCH_DP * density);
            int margin = Math.round(MARGIN_DP * density);

            List<Integer> colors = new ArrayList<>();
            for (int color : PALETTE) {
                colors.add(color);
            }
            if (defaultColor != null && !colors.contains(defaultColor)) {
                colors.add(0, defaultColor);
            }

            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(COLUMNS);
            grid.setPadding(margin, margin, margin, margin);

            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(grid)
                    .create();

            for (int color : colors) {
                View swatch = new View(context);
                GradientDrawable background = new GradientDrawable();
                background.setShape(colorShape == ColorShape.SQUARE
                        ? GradientDrawable.RECTANGLE : GradientDrawable.OVAL);
                background.setColor(color);
                boolean isDefault = defaultColor != null && defaultColor == color;
                background.setStroke(Math.round((isDefault ? 3 : 1) * density),
                        isDefault ? Color.rgb(255, 152, 0) : Color.GRAY);
                swatch.setBackground(background);
                String hex = String.format(Locale.ROOT, "#%06X", 0xFFFFFF & color);
                swatch.setContentDescription(hex);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = size;
                params.height = size;
                params.setMargins(margin, margin, margin, margin);
                swatch.setLayoutParams(params);
                swatch.setOnClickListener(v -> {
                    if (colorListener != null) {
                        colorListener.onColorSelected(color, hex);
                    }
                    dialog.dismiss();
                });
                grid.addView(swatch);
            }
            dialog.show();
        }
    }
}
