/*
 * Runs the wallpaper screen. onCreate finds the wallpaper and preview pages, builds the helper and
 * a popup holding a preview button, sets a blurred window background, starts a worker thread and
 * adds the launcher parts. The last of these starts a thread for loadWallpapers, which parses the
 * cached list and then the server's, posting each result or failure to loadCallback on the UI
 * thread. onActivityResult treats the request code as the id of an apps panel slot to fill.
 */
package com.parallax.compat;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import androidx.appcompat.app.AppCompatActivity;
import androidx.profileinstaller.ContextRunnable;
import app.apps.AppInstallNotifier;
import com.liblauncher.compat.ComponentKey;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.parallax.launcher.allapps.AllAppsContainerView;
import com.parallax.launcher.dialog.SetDefaultLauncherDialog;
import com.parallax.launcher.widget.custom.ParallaxWallpaperDisplayWidgetView;
import com.welrovan.auto.wallpaper.sources.SourceClickListener;
import com.welrovan.parallax.R;
import common.Utils;
import config.RemoteConfig;
import helper.AdStatsTracker;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import panel.AppsPanel;

/** The wallpaper screen: the wallpaper list and its preview. */
public class ParallaxWallpaperActivity extends AppCompatActivity {
    public static final ArrayList wallpapers = new ArrayList();
    public static final ArrayList extraItems = new ArrayList();
    public WallpaperPage wallpaperPage;
    public WallpaperPage previewPage;
    /** The wallpaper list loader reports to this. */
    public final wallpaper.WallpaperLoadCallback loadCallback = new image.loader.CallbackAdapter(this, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parallax_wallpaper);
        wallpaperPage = findViewById(R.id.wallpaper_page);
        previewPage = findViewById(R.id.preview_page);
        helper = new ParallaxWallpaperHelper(this);
        Button preview = new Button(this);
        preview.setText(R.string.preview);
        // The popup wraps the preview button at its content size and drops down under the menu
        // view on each tap.
        popup = new PopupWindow(preview, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        preview.setOnClickListener(new SourceClickListener(1, this, popup));
        findViewById(R.id.menu).setOnClickListener(v -> popup.showAsDropDown(v));
        // Fills the URL only when it is missing, so a value already in the static field is kept.
        if (RemoteConfig.sUrl == null) {
            RemoteConfig.sUrl = getString(R.string.remote_config_url);
        }
        new Thread(new ContextRunnable(this, 3)).start();
        // the wallpaper, blurred, behind the screen
        blur.BlurWallpaperManager blurManager = new blur.BlurWallpaperManager(this);
        getWindow().setBackgroundDrawable(new blur.BlurDrawable(this, blurManager));
        new app.tasks.TaskRunnable(blurManager, 4).run();
        addLauncherParts();
    }

    /** The launcher parts: all apps (reloaded on each app install), the wallpaper widget and the menu. */
    private void addLauncherParts() {
        ViewGroup parts = findViewById(R.id.launcher_parts);
        allApps = new AllAppsContainerView(this);
        // One load up front fills the list before any install event; the view then stays
        // registered for later ones.
        allApps.onAppInstallChange();
        new AppInstallNotifier(this).listeners.add(allApps);
        parts.addView(allApps);
        parts.addView(new ParallaxWallpaperDisplayWidgetView(this));
        findViewById(R.id.fab_default).setOnClickListener(v -> new SetDefaultLauncherDialog(this).show());
        // Runs off the main thread because the fetch goes over the network, which Android forbids
        // on the main thread.
        new Thread(this::loadWallpapers).start();
    }

    /** The wallpaper list: the cached copy first, then the server's (setting wallpaper_list_url), which is cached. */
    void loadWallpapers() {
        try {
            File cache = Utils.getFile(this, "wallpapers.json");
            if (cache != null) {
                ArrayList[] lists = parse(Utils.readText(cache));
                // The cached list reaches the callback before the server is asked.
                runOnUiThread(() -> loadCallback.onCacheLoad(lists[0], lists[1]));
            }
            String json = AdStatsTracker.fetch(PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("wallpaper_list_url", getString(R.string.wallpaper_list_url)), new Bundle());
            // Parsing comes before the write, so a reply that fails to parse goes to onLoadFail
            // and is not written to wallpapers.json.
            ArrayList[] lists = parse(json);
            try (FileOutputStream out = openFileOutput("wallpapers.json", 0)) {
                out.write(json.getBytes("UTF-8"));
            }
            runOnUiThread(() -> loadCallback.onLoadNewUpdate(lists[0], lists[1]));
        } catch (Exception e) {
            // Any failure in the cache read, the fetch, the parse or the write ends here.
            runOnUiThread(() -> loadCallback.onLoadFail(e));
        }
    }

    /** {"wallpapers":[{"name":..,"prime":..,"label":..,"key":..,"tags":[..]}],"extras":[..]} as the wallpaper and extra item lists. */
    public static ArrayList[] parse(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        JSONArray w = o.getJSONArray("wallpapers");
        JSONArray x = o.optJSONArray("extras");
        ArrayList list = new ArrayList();
        ArrayList extras = new ArrayList();
        for (int i = 0; i < w.length(); i++) {
            WallpaperItem item = new WallpaperItem();
            item.name = w.getJSONObject(i).getString("name");
            item.isPrime = w.getJSONObject(i).optBoolean("prime");
            item.label = w.getJSONObject(i).optString("label");
            item.key = w.getJSONObject(i).optString("key");
            JSONArray tags = w.getJSONObject(i).optJSONArray("tags");
            // A missing tags array gives an empty array, not null; {"name":"a","tags":["x","y"]}
            // yields two tags, label "", key "" and isPrime false.
            item.tags = new String[tags == null ? 0 : tags.length()];
            for (int t = 0; t < item.tags.length; t++) {
                item.tags[t] = tags.getString(t);
            }
            list.add(item);
        }
        for (int i = 0; x != null && i < x.length(); i++) {
            extras.add(x.get(i));
        }
        return new ArrayList[] {list, extras};
    }

    /** An app picked for a slot of the apps panel (the request code is the slot's id) fills it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code doubles as the slot's view id; a result with no data, or an id with no
        // view, changes nothing.
        View slot = findViewById(requestCode);
        if (slot != null && data != null) {
            slot.setTag(new ComponentKey(data.getComponent()));
            ((AppsPanel) slot.getParent()).mode = 1;
        }
    }
    public ParallaxWallpaperHelper helper;
    public PopupWindow popup;
    public AllAppsContainerView allApps;
}
