package panel;

import android.content.Context;
import android.content.SharedPreferences;

/** The settings of one free-style widget; the switch shows or hides the widget's labels. */
public class FreeStyleWidget {
    private final SharedPreferences prefs;
    private final String key;
    public boolean switchState;

    public FreeStyleWidget(Context context, int appWidgetId) {
        prefs = context.getSharedPreferences("free_style_widget", Context.MODE_PRIVATE);
        key = "switch_" + appWidgetId;
        switchState = prefs.getBoolean(key, true);
    }

    public void setSwitchState(boolean on) {
        switchState = on;
        prefs.edit().putBoolean(key, on).commit();
    }
}
