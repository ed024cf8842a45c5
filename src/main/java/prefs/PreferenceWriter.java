package prefs;

import android.content.Context;

/** Writes values into named preference files. */
public class PreferenceWriter {
    private static PreferenceWriter instance;
    private final Context context;

    private PreferenceWriter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PreferenceWriter getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceWriter(context);
        }
        return instance;
    }

    public void putBoolean(String fileName, String key, boolean value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
