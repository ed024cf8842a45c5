/*
 * Runs one of eleven small jobs on a target object, chosen by the kind passed to the constructor,
 * so a single Runnable class can be posted for many purposes. The target's required type depends
 * on the kind and is cast inside run, so a mismatched pair fails only when run. The jobs cover
 * several tasks: invalidating ripple views, finishing or filling the search screen, preparing a
 * looping video player, refreshing wallpaper blur, issuing billingClient calls, collecting
 * installed theme packs and copying their wallpapers, dismissing a loading dialog, and replaying a
 * guide animation. Some jobs block, such as the surface wait and the file copy, so the thread that
 * runs them matters.
 */
package app.tasks;

import image.loader.CallbackAdapter;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;

import com.android.billingclient.api.p0_2;
import com.android.billingclient.api.s_2;
import com.android.billingclient.api.t_2;
import com.example.search.SearchActivity;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.spx.egl.MPlayerView;

import launch.ActivityLauncher;

import app.util.MultiRoleHandler;

import tools.AppPaths;

import model.ThemeInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import common.ContextHolder;

import blur.BlurDrawable;
import blur.BlurTarget;
import blur.BlurWallpaperManager;

import app.billing.BillingHelper;

import guide.GuideHolder;

import util.Utils;

import rounded.corners.roundcorner.Views.RippleView;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the job. Values 0 through 9 each have their own case, and every other value runs the
     * guide animation branch.
     */
    public final int kind;
    /**
     * Its required type depends on kind, for example SearchActivity for 2 and BillingHelper for 5.
     */
    public final Object target;

    public TaskRunnable(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            // Kinds 0 and 7 only invalidate a ripple view, each from a different RippleView class,
            // so the view is redrawn.
            case 0:
                ((RippleView) obj).invalidate();
                return;
            case 1:
                ContextHolder holder = (ContextHolder) obj;
                // The holder's context is used to locate the file, and its owner must be the
                // SearchActivity to update.
                File file = Utils.findFile((Context) holder.context, "HotWord.txt");
                String content = file != null ? Utils.readFile(file) : null;
                // A missing file yields null content, which TextUtils.isEmpty treats the same as
                // an empty file, so both cases hide the hot-word container.
                boolean isEmpty = TextUtils.isEmpty(content);
                Object owner = holder.owner;
                if (!isEmpty) {
                    ((SearchActivity) owner).binding.hotWordContainer.setVisibility(View.VISIBLE);
                    ((SearchActivity) owner).hotWords = Utils.parseHotWords(content);
                    ((SearchActivity) owner).showHotWords();
                    return;
                }
                ((SearchActivity) owner).binding.hotWordContainer.setVisibility(View.GONE);
                return;
            case 2:
                ((SearchActivity) obj).finish();
                return;
            case 3:
                // The view is reached through the target's c field. A player is built only once,
                // so later runs, when mediaPlayer is already set, do nothing.
                MPlayerView mPlayerView = (MPlayerView) ((p0_2) obj).c;
                if (mPlayerView.mediaPlayer == null) {
                    mPlayerView.mediaPlayer = new MediaPlayer();
                    mPlayerView.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mPlayerView.mediaPlayer.setScreenOnWhilePlaying(true);
                    // The view itself receives the prepared callback, because prepareAsync below
                    // returns before the player is ready.
                    mPlayerView.mediaPlayer.setOnPreparedListener(mPlayerView);
                    mPlayerView.mediaPlayer.setLooping(true);
                    // wait until the renderer has created its surface
                    Surface surface = mPlayerView.renderer.surface;
                    // Polls every 30 ms and blocks this thread until the renderer publishes a
                    // surface.
                    while (surface == null) {
                        try {
                            Thread.sleep(30);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        surface = mPlayerView.renderer.surface;
                    }
                    try {
                        // A failed data source is only logged; setSurface and prepareAsync still
                        // run afterwards.
                        mPlayerView.mediaPlayer.setDataSource(mPlayerView.videoPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mPlayerView.mediaPlayer.setSurface(surface);
                    mPlayerView.mediaPlayer.prepareAsync();
                    return;
                }
                return;
            case 4:
                BlurWallpaperManager manager = (BlurWallpaperManager) obj;
                // Every target is cast to BlurDrawable, so the list may hold only that class.
                Iterator targetIterator = manager.targets.iterator();
                while (targetIterator.hasNext()) {
                    BlurTarget blurTarget = (BlurTarget) targetIterator.next();
                    // Targets are refreshed only while getWallpaperInfo() returns null; otherwise
                    // the loop leaves them unchanged.
                    if (manager.wallpaperManager.getWallpaperInfo() == null) {
                        BlurDrawable blurDrawable = (BlurDrawable) blurTarget;
                        if (ActivityLauncher.blurEnabled) {
                            ScriptIntrinsicBlur blurScript = blurDrawable.blurScript;
                            if (blurScript != null) {
                                // ScriptIntrinsicBlur accepts radii only in (0, 25]. A setting
                                // outside that range throws, is ignored, and the previous radius
                                // stays.
                                try {
                                    blurScript.setRadius(blurDrawable.settings.blurRadius);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        // Runs even when blur is disabled or the script is missing, so the
                        // drawable is redrawn on each pass that reaches it.
                        blurDrawable.applyBlur();
                        blurDrawable.invalidateSelf();
                    }
                }
                return;
            case 5:
                BillingHelper billingHelper = (BillingHelper) obj;
                // With no billingClient the job does nothing.
                if (billingHelper.billingClient != null) {
                    s_2 inappParams = new s_2();
                    // The first call passes an s_2 whose a_5 is "inapp", wrapped in t_2, together
                    // with a CallbackAdapter built around this runnable.
                    inappParams.a_5 = "inapp";
                    billingHelper.billingClient.e(new t_2(inappParams), new CallbackAdapter(this, 16));
                    // The second call, with a_5 set to "subs" and a MultiRoleHandler, is made only
                    // when a("subscriptions") returns an object whose a field is 0.
                    if (billingHelper.billingClient.a("subscriptions").a == 0) {
                        s_2 subsParams = new s_2();
                        subsParams.a_5 = "subs";
                        billingHelper.billingClient.e(new t_2(subsParams), new MultiRoleHandler(this, 15));
                        return;
                    }
                    return;
                }
                return;
            case 6:
                MineWallpaperView mineWallpaperView = (MineWallpaperView) obj;
                ArrayList themeList = mineWallpaperView.themes;
                // Reusing the list drops earlier results, so each run rebuilds the theme set from
                // scratch.
                if (themeList != null) {
                    themeList.clear();
                } else {
                    mineWallpaperView.themes = new ArrayList();
                }
                try {
                    // Five theme conventions are queried, three by action and two by MAIN plus a
                    // category. An exception or OutOfMemoryError stops the remaining queries but
                    // keeps any themes already added.
                    PackageManager packageManager = mineWallpaperView.context.getPackageManager();
                    mineWallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
                    mineWallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
                    mineWallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0));
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("com.fede.launcher.THEME_ICONPACK");
                    mineWallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(intent, 0));
                    Intent themeIntent = new Intent("android.intent.action.MAIN");
                    themeIntent.addCategory("com.anddoes.launcher.THEME");
                    mineWallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(themeIntent, 0));
                } catch (Exception | OutOfMemoryError ignored) {
                }
                // copy each theme's wallpaper drawable into the theme's wallpaper file
                Iterator themeIterator = mineWallpaperView.themes.iterator();
                while (themeIterator.hasNext()) {
                    ThemeInfo themeInfo = (ThemeInfo) themeIterator.next();
                    InputStream inputStream = null;
                    BufferedOutputStream bufferedOutputStream = null;
                    FileOutputStream fileOutputStream = null;
                    try {
                        try {
                            // The theme's "theme_wallpaper" string holds a drawable name, so the drawable is
                            // found in two lookups.
                            Resources resources = mineWallpaperView.context.createPackageContext(themeInfo.packageName, Context.CONTEXT_IGNORE_SECURITY).getResources();
                            // getIdentifier returns 0 for a missing resource, so a theme without
                            // the string or without the named drawable is skipped. Both skips
                            // happen before any stream opens, so bypassing the close calls leaves
                            // nothing open.
                            int nameId = resources.getIdentifier("theme_wallpaper", "string", themeInfo.packageName);
                            if (nameId <= 0) {
                                continue;
                            }
                            int drawableId = resources.getIdentifier(resources.getString(nameId), "drawable", themeInfo.packageName);
                            if (drawableId <= 0) {
                                continue;
                            }
                            inputStream = resources.openRawResource(drawableId);
                            // FileOutputStream creates or truncates the file at wallpaperPath.
                            fileOutputStream = new FileOutputStream(new File(themeInfo.wallpaperPath));
                            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                            copy:
                            while (true) {
                                // While at least 1024 bytes are reported available, bytes are
                                // copied one per read with no end check. Below that threshold, the
                                // inner loop copies until read returns -1. The buffered stream
                                // batches these one-byte writes.
                                if (inputStream.available() < 1024) {
                                    while (true) {
                                        int read = inputStream.read();
                                        if (read == -1) {
                                            break copy;
                                        }
                                        bufferedOutputStream.write(read);
                                    }
                                } else {
                                    bufferedOutputStream.write(inputStream.read());
                                }
                            }
                        } catch (Exception e) {
                            // A copy failure is only logged and the streams are still closed
                            // below, so a partially written file can remain.
                            e.printStackTrace();
                        }
                    } catch (Throwable th) {
                        // Errors not caught by the inner Exception handler, such as
                        // OutOfMemoryError, close all three streams before propagating.
                        AppPaths.closeInput(inputStream);
                        AppPaths.closeOutput(bufferedOutputStream);
                        AppPaths.closeOutput(fileOutputStream);
                        throw th;
                    }
                    // Streams are closed per theme, so at most one set is open at a time.
                    AppPaths.closeInput(inputStream);
                    AppPaths.closeOutput(bufferedOutputStream);
                    AppPaths.closeOutput(fileOutputStream);
                }
                return;
            case 7:
                ((com.welrovan.theme.store.RippleView) obj).invalidate();
                return;
            case 8:
                int state = ThemeEachCategoryActivity.state;
                ThemeEachCategoryActivity themeEachCategoryActivity = (ThemeEachCategoryActivity) obj;
                // The loading dialog is dismissed whether or not any themes arrived.
                Dialog dialog = themeEachCategoryActivity.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ArrayList themes = themeEachCategoryActivity.themes;
                // The timeout toast appears only for a non-null, empty list; a null list shows
                // nothing.
                if (themes != null && themes.size() <= 0) {
                    AppPaths.makeToast(themeEachCategoryActivity, 0, "Time out, please check later").show();
                    return;
                }
                return;
            case 9:
                ((WallpaperSetActivity) obj).getClass();
                return;
            default:
                GuideSetDefaultView guideSetDefaultView = ((GuideHolder) obj).guideView;
                // animationCount limits replays. With a count of 3, three runs restart animatorSet
                // and bring the count to 0, after which runs do nothing. The count drops even when
                // animatorSet is null.
                if (guideSetDefaultView.animationCount != 0) {
                    AnimatorSet animatorSet = guideSetDefaultView.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    guideSetDefaultView.animationCount--;
                    return;
                }
                return;
        }
    }
}
