/*
 * Returns the context itself when it is already the Application, and otherwise its application
 * context cast to Application.
 */
package app.holder;

import android.app.Application;
import android.content.Context;

/**
 * Finds the Application behind a context.
 */
public abstract class ApplicationContextHolder {

    public static Application getContext(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        return (Application) context.getApplicationContext();
    }
}
