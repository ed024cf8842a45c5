/*
 * Reads strings from and writes booleans to private SharedPreferences files, named on each call,
 * through the application context. with() builds a new writer on every call, while getInstance
 * keeps one shared writer.
 */
package prefs;

import android.content.Context;

/** Writes values into named preference files. */
public class PreferenceWriter {
    private final Context context;

    private PreferenceWriter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PreferenceWriter with(Context context) {
        return new PreferenceWriter(context.getApplicationContext());
    }

    public String getString(String prefsName, String key, String defValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }
    private static PreferenceWriter instance;

    public static synchronized PreferenceWriter getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; contexts passed on later calls are ignored.
            instance = new PreferenceWriter(context);
        }
        return instance;
    }

    public void putBoolean(String fileName, String key, boolean value) {
        // commit() writes the change on the calling thread before returning.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
