package util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class DialogThemeUtil {
    public static void logEvent(Context context, String category, String event) {
        MobclickAgent.onEvent(context, category, event);
    }
}
