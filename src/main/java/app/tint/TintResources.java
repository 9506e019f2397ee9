/*
 * Static helpers that resolve a color state list or a drawable by resource id for a given context,
 * delegating to ContextCompat and AppCompatResources, which handle differences across platform
 * versions.
 */
package app.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public abstract class TintResources {

    public static ColorStateList getTintList(Context context, int tintId) {
        return ContextCompat.getColorStateList(context, tintId);
    }

    public static Drawable getTintDrawable(Context context, int drawableId) {
        return AppCompatResources.getDrawable(context, drawableId);
    }
}
