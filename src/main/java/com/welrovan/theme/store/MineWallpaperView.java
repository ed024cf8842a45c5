package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import app.core.listener.StoreWallpaperItem;
import app.core.listener.WallpaperItemClickListener;
import com.welrovan.parallax.R;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperStarter;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import model.LiveWallpaperItem;
import model.ThemeInfo;
import org.json.JSONArray;
import org.json.JSONObject;

/** The grid of my wallpapers: the picker cell, the store wallpapers, then the live ones. */
public class MineWallpaperView extends GridView {
    /** How the list is shown now. */
    public static int mode;
    /** The store reports the loaded wallpapers to this. */
    public final store.StoreCallback storeCallback = new image.loader.CallbackAdapter(this, 0);
    public ArrayList wallpaperItems = new ArrayList();

    public void setWallpapers(ArrayList wallpapers) {
        wallpaperItems = wallpapers;
        // The picker cell, then the store wallpapers and the live ones by name
        ArrayList names = new ArrayList(List.of(context.getString(R.string.choose_picture)));
        for (Object item : wallpapers) names.add(((StoreWallpaperItem) item).name);
        for (Object item : liveWallpaperItems) names.add(((LiveWallpaperItem) item).name);
        setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, names));
    }

    /**
     * Loads wallpaper.json from the theme server setting, {"wallpapers": [...], "live": [...]} with each
     * item's fields by name: the store list goes to storeCallback, the live list to liveWallpaperItems.
     */
    public void loadStore() {
        String server = PreferenceManager.getDefaultSharedPreferences(context).getString("theme_server_url", context.getString(R.string.theme_server_url));
        new Thread(() -> {
            try (InputStream in = new URL(server + "wallpaper.json").openStream()) {
                JSONObject reply = new JSONObject(new String(in.readAllBytes()));
                ArrayList store = items(reply.getJSONArray("wallpapers"), StoreWallpaperItem.class);
                ArrayList live = items(reply.getJSONArray("live"), LiveWallpaperItem.class);
                // A store wallpaper's thumbnail sits under thumb/ next to the downloaded image
                for (Object item : store) {
                    ((StoreWallpaperItem) item).thumbPath = KKStoreTabHostActivity.rootPath + "/.ThemePlay/wallpaper/thumb/" + ((StoreWallpaperItem) item).name + ".png";
                }
                activity.runOnUiThread(() -> {
                    liveWallpaperItems = live;
                    storeCallback.onWallpapersLoaded(store);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /** One item a JSON object, each field read under its own name. */
    static ArrayList items(JSONArray list, Class type) throws Exception {
        ArrayList items = new ArrayList();
        for (int i = 0; i < list.length(); i++) {
            Object item = type.newInstance();
            for (Field field : type.getFields()) field.set(item, list.getJSONObject(i).optString(field.getName(), null));
            items.add(item);
        }
        return items;
    }
    /** Installed themes found by the scan (TaskRunnable kind 6). */
    public ArrayList themes;

    /** Adds a theme for each package of the activities found, once per package. */
    public void addThemes(PackageManager packageManager, List<ResolveInfo> found) {
        File dir = new File(context.getFilesDir(), "theme_wallpaper");
        dir.mkdirs();
        for (ResolveInfo info : found) {
            String pkg = info.activityInfo.packageName;
            boolean known = false;
            for (Object theme : themes) {
                known |= pkg.equals(((ThemeInfo) theme).packageName);
            }
            if (!known) {
                ThemeInfo theme = new ThemeInfo();
                theme.packageName = pkg;
                theme.name = info.loadLabel(packageManager).toString();
                theme.wallpaperPath = new File(dir, pkg + ".png").getPath();
                themes.add(theme);
            }
        }
    }
    public final Activity activity;
    public final Context context;
    public ArrayList liveWallpaperItems = new ArrayList();
    public int wallpaperSource;
    public final VideoWallpaperStarter videoWallpaperStarter = new VideoWallpaperStarter();

    public MineWallpaperView(Activity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        setNumColumns(getResources().getInteger(R.integer.theme_gire_wallpaper_column));
        setWallpapers(wallpaperItems);
        setOnItemClickListener(new WallpaperItemClickListener(this));
        themeScan.start();
        loadStore();
    }

    /** Finds the installed themes. */
    public final Thread themeScan = new Thread(new app.tasks.TaskRunnable(this, 6));

    public boolean isVideoAvailable(String name) {
        return new File(KKStoreTabHostActivity.rootPath + "/.ThemePlay/wallpaper/LiveWallpaper/" + name + ".mp4").exists();
    }
}
