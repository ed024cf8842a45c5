// Stand-in for the Umeng analytics SDK: events go to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String event) {
        Log.i("MobclickAgent", event);
    }

    public static void onEvent(Context context, String event, String value) {
        Log.i("MobclickAgent", event + ": " + value);
    }
}
