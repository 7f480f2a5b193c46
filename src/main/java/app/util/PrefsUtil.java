/*
 * Reads and writes single booleans and ints by file name and key in private SharedPreferences,
 * opening the file on each call.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags and counters kept in a named SharedPreferences file; false and 0 where nothing is stored.
 */
public class PrefsUtil {

    /**
     * Every method goes through here, so every file is private to the app.
     */
    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String file, String key) {
        return prefs(context, file).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        // apply saves in the background, and a get made right after already sees the new value in
        // memory.
        prefs(context, file).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String file, String key) {
        return prefs(context, file).getInt(key, 0);
    }

    public static void putInt(Context context, String file, String key, int value) {
        prefs(context, file).edit().putInt(key, value).apply();
    }
}
