/*
 * Forwards an analytics event and its value to the Umeng MobclickAgent SDK.
 */
package com.parallax.launcher.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class OsUtil {
    public static void onEvent(Context context, String event, String value) {
        MobclickAgent.onEvent(context, event, value);
    }
}
