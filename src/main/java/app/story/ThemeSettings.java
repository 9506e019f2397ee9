/*
 * Holds mutable reader display settings, defaulting to black text on white, font size 8 and line
 * spacing 1. Setters store any value unchecked; only the font size getter corrects a value.
 */
package app.story;

import android.graphics.Color;

public final class ThemeSettings {

    private int textColor = Color.BLACK;
    private int backgroundColor = Color.WHITE;
    private int fontSize = 8;
    private int lineSpacing = 1;

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final int getLineSpacing() {
        return lineSpacing;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final int getFontSize() {
        // A stored 0 is rewritten to 8 and kept, so setFontSize(0) then getFontSize() yields 8;
        // negative sizes pass through unchanged.
        if (fontSize == 0) {
            fontSize = 8;
        }
        return fontSize;
    }

    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public final void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }
}
