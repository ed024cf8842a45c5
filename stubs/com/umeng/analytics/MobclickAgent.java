// Stand-in for the Umeng analytics SDK: events and errors go to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String event, String value) {
        Log.i("MobclickAgent", event + ": " + value);
    }

    public static void reportError(Context context, Throwable error) {
        Log.e("MobclickAgent", "error", error);
    }
}
