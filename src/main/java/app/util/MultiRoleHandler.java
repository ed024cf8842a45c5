/*
 * One class that stands in for many callback interfaces. Each method casts target to the type its
 * role needs, so calling it on an instance whose target has another type throws
 * ClassCastException. kind picks a branch only in the first constructor, back and toString; the
 * other methods ignore it.
 */
package app.util;

import image.loader.AnimatorHolder;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.core.listener.ChangeListener;
import app.dialog.ListCallback;
import app.factory.Instance;
import app.factory.InstanceFactory;
import app.fragment.FragmentHost;
import iconpack.IconPackManager;
import app.image.transform.ImageTransformation;
import app.media.MediaTask;
import app.options.EncodeOptions;
import app.resource.ThemeCardHolder;
import stats.AdStatsTracker;
import app.tasks.TaskRunnable;

import com.android.billingclient.api.q_2;
import com.android.billingclient.api.r_2;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.example.search.SearchActivity;
import com.google.android.gms.internal.play_billing.zzai;
import com.welrovan.parallax.R;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.welrovan.theme.store.livewallpaper.LiveWallpaperTabView;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;
import com.liveeffectlib.PictureEffectSettingActivity;
import com.parallax.launcher.allapps.AllAppsContainerView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Shared implementation of several callbacks; {@code kind} selects the role and {@code target} holds its object.
 */
public final class MultiRoleHandler implements app.livewallpaper.WallpaperListCallback, app.callback.TaskCallback, InstanceFactory, ListCallback, ImageTransformation, FragmentHost, ActivityResultCallback, q_2, ChangeListener {

    /**
     * Role selector, read by the first constructor, back and toString.
     */
    public final int kind;
    /**
     * Role object; its type has to match whichever method is called.
     */
    public Object target;

    /**
     * Kind 14 starts a list holding one timed entry, kind 18 leaves target null, and every other
     * kind starts an empty deque for recycle.
     */
    public MultiRoleHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14: {
                LinkedList linkedList = new LinkedList();
                target = linkedList;
                app.schedule.ScheduledAction task = new app.schedule.ScheduledAction();
                app.timing.TimedEntry entry = new app.timing.TimedEntry();
                // The entry starts at 0 with a duration of 600000 and is the list's only element.
                entry.start = 0L;
                entry.duration = 600000L;
                entry.action = task;
                linkedList.add(0, entry);
                return;
            }

            case 18:
                return;

            default:
                char[] chars = app.common.CharTable.chars;
                // The deque starts with a capacity hint of 0 and grows as keys are offered.
                ArrayDeque queue = new ArrayDeque(0);

                target = queue;
        }
    }

    /**
     * Kind 2 role: target is the holder's value cast to zzai, and getPurchaseToken reads it.
     */
    public MultiRoleHandler(AnimatorHolder holder) {
        this.kind = 2;
        this.target = (zzai) holder.value;
    }

    /**
     * target must be a LiveWallpaperTabView. The list is stored and shuffled in place when
     * non-empty, and then a new adapter sized for the grid is attached to the view's RecyclerView.
     */
    @Override
    public void onListLoaded(ArrayList list) {
        LiveWallpaperTabView videoPreviewView = (LiveWallpaperTabView) target;
        videoPreviewView.wallpaperItems = list;
        if (list.size() > 0) {
            Collections.shuffle(videoPreviewView.wallpaperItems);
        }
        Context context = videoPreviewView.getContext();
        ArrayList items = videoPreviewView.wallpaperItems;
        app.livewallpaper.LiveWallpaperAdapter playbackManager = new app.livewallpaper.LiveWallpaperAdapter();
        playbackManager.context = context;
        playbackManager.items = items;
        WallpaperManager.getInstance(context);
        playbackManager.wallpaperService = new VideoWallpaperService();
        int cols = context.getResources().getInteger(R.integer.theme_grid_columns_online);
        // Takes (cols + 1) gaps of 3 * density off the screen width, splits the rest across the
        // columns, then subtracts dpToPx(context, 12). With width 1080, density 3 and 2 columns,
        // the first part is (1080 - 27) / 2, truncated to 526.
        playbackManager.itemWidth = (int) ((AdStatsTracker.screenWidth - (cols + 1) * 3 * AdStatsTracker.density) / cols)
                - IconPackManager.dpToPx(context, 12.0f);
        // Height is width times 1.777, truncated; a width of 526 gives 934.
        int height = (int) (((float) playbackManager.itemWidth) * 1.777f);
        playbackManager.itemHeight = height;
        videoPreviewView.adapter = playbackManager;
        videoPreviewView.recyclerView.setAdapter(playbackManager);
    }

    /**
     * A null holder gives null; any other holder is wrapped together with target, which is used as
     * Resources.
     */
    @Override
    public ThemeCardHolder transform(ThemeCardHolder holder, EncodeOptions options) {
        return holder == null ? null : new app.drawable.DrawableResourceWrapper((Resources) this.target, holder);
    }

    /**
     * Kind 4 tells every registered listener about an app install change; each listener is cast to
     * AllAppsContainerView. Any other kind treats target as a SearchActivity.
     */
    @Override
    public void back(String str) {
        switch (kind) {
            case 4:
                ArrayList<app.apps.AppInstallListener> allApps = ((app.apps.AppInstallNotifier) this.target).listeners;
                for (app.apps.AppInstallListener container : allApps) {
                    ((AllAppsContainerView) container).onAppInstallChange();
                }
                return;

            default:
                SearchActivity activity = (SearchActivity) target;
                // Only a non-null, non-empty string is saved to TopSites.txt, but the UI task
                // below is posted in every case.
                if (str != null) {
                    if (!str.equals("")) {
                        app.text.TextHandler.saveText(activity, str, "TopSites.txt");
                    }
                }
                activity.runOnUiThread(new MediaTask(this, 9));
        }
    }

    /**
     * target is a TaskRunnable whose own target is a BillingHelper; the result and list are handed
     * to it unchanged.
     */
    @Override
    public void c(com.android.billingclient.api.h_2 result, List list) {
        app.billing.BillingHelper.handleResult((app.billing.BillingHelper) ((TaskRunnable) this.target).target, result, list);
    }

    /**
     * Returns the same stored object on every call and ignores the context argument.
     */
    @Override
    public Instance create(app.factory.FactoryContext appGlideModule) {
        return (Instance) this.target;
    }

    /**
     * Locks on this handler; target must be the deque made by the first constructor's default
     * branch. The key's fields are cleared before it is queued, so the queued key no longer points
     * to their old values.
     */
    public synchronized void recycle(app.cache.CacheKey key) {
        key.value = null;
        key.extra = null;
        ((ArrayDeque) target).offer(key);
    }

    /**
     * Takes element 0 of the zzai target, casts it to r_2 and returns a().
     */
    public String getPurchaseToken() {
        return ((r_2) ((zzai) target).get(0)).a();
    }

    @Override
    public boolean onItemSelected(String str) {
        // A non-numeric string throws NumberFormatException before the activity is touched.
        int index = Integer.parseInt(str);
        PictureEffectSettingActivity settingActivity = (PictureEffectSettingActivity) this.target;
        settingActivity.selectedIndex = index;
        // Applies the selection once selectedIndex is set; the method always returns true.
        settingActivity.applySelection();
        return true;
    }

    @Override
    public void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        // A null result is ignored.
        if (uri != null) {
            ((WallpaperPickerActivity) this.target).onImagePicked(uri, false);
        }
    }

    /**
     * Always switches the WallpaperTabActivity target to tab index 2.
     */
    @Override
    public void onComplete() {
        ((WallpaperTabActivity) this.target).selectTab(2);
    }

    @Override
    public String toString() {
        switch (kind) {
            // Only kind 10 adds the fragment entry to the default text.
            case 10: {
                return super.toString() + "{fragment=" + ((app.fragment.FragmentEntry) target) + "}";
            }

            default:
                return super.toString();
        }
    }

    /**
     * Stores both values as given and skips the per-kind setup of the first constructor.
     */
    public MultiRoleHandler(Object dataObj, int kind) {
        this.kind = kind;
        this.target = dataObj;

    }
}
