package prefs;

import android.content.Context;

/** Reads and writes the app's preference files. */
public final class PreferenceWriter {
    private final Context context;

    private PreferenceWriter(Context context) {
        this.context = context;
    }

    public static PreferenceWriter with(Context context) {
        return new PreferenceWriter(context.getApplicationContext());
    }

    public String getString(String prefsName, String key, String defValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
