/*
 * Runs one of four context-bound tasks chosen by kind: a call into ProfileInstallerInitializer, a
 * wallpaper info lookup, wallpaper preparation, or a remote config download. The download branch
 * shares a timestamp in shared preferences across runs, so repeated runs inside the window return
 * without a network call. The timestamp is written only after the response has been fetched and
 * saved.
 */
package androidx.profileinstaller;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.parallax.launcher.welcomeguide.WallpaperSelectFragment;

import helper.AdStatsTracker;

import config.RemoteConfig;

/**
 * Field kind picks the task: 0, 1 or 2, and any other value runs the throttled remote config
 * request.
 */
public final class ContextRunnable implements Runnable {
    public final int kind;
    public final Context context;

    public ContextRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProfileInstallerInitializer.c(context);
                return;
            case 1:
                try {
                    // The returned info is discarded, and any exception is swallowed, so this
                    // branch never throws out of run.
                    WallpaperManager.getInstance(context).getWallpaperInfo();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                WallpaperSelectFragment.prepareWallpapers(context);
                return;
            default:
                // With no configured URL there is nothing to fetch, and the stored timestamp stays
                // untouched.
                if (TextUtils.isEmpty(RemoteConfig.sUrl)) {
                    return;
                }
                // Request at most once every 12 hours
                SharedPreferences sharedPreferences = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
                long now = System.currentTimeMillis();
                // A missing timestamp reads as -1, so the first run always fetches. Example: last
                // request at 1,000,000 ms and now at 40,000,000 ms gives 39,000,000, which is
                // below 43,200,000, so it returns.
                if (now - sharedPreferences.getLong("last_req_times", -1L) < 43200000) {
                    return;
                }
                try {
                    String response = AdStatsTracker.fetch(RemoteConfig.sUrl, new Bundle());
                    RemoteConfig.saveResponse(context, response);
                    // commit writes synchronously and runs only after saveResponse returns, so a
                    // failed fetch or save keeps the old time and the next run retries.
                    sharedPreferences.edit().putLong("last_req_times", now).commit();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
