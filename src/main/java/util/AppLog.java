package util;

import android.util.Log;

/**
 * Log helpers; the tag is the simple name of the class that logs.
 */
public abstract class AppLog {

    public static void log(String message, Class source) {
        Log.v(source.getSimpleName(), message);
    }

    public static void info(String message, Class source) {
        Log.i(source.getSimpleName(), message);
    }

    public static void debug(String message, Class source) {
        Log.d(source.getSimpleName(), message);
    }

    public static void error(Exception e) {
        Log.e("AppLog", e.getMessage(), e);
    }

    public static void logError(Exception e) {
        error(e);
    }
}
