// Stand-in for the Umeng analytics agent (analytics are not rebuilt): errors go to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void reportError(Context context, String error) {
        Log.e("MobclickAgent", error);
    }
    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", eventId);
    }

    public static void onEvent(Context context, String event, String value) {
        Log.i("MobclickAgent", event + ": " + value);
    }

    public static void reportError(Context context, Throwable error) {
        Log.e("MobclickAgent", "error", error);
    }
}
