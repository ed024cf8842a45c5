package config;

import android.content.Context;

/** The remote config: its URL is the string setting remote_config_url; the last answer is kept. */
public class RemoteConfig {
    public static String sUrl;

    public static void saveResponse(Context context, String response) {
        context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit().putString("config", response).commit();
    }
}
