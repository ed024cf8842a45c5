/*
 * Shows the theme store's main tab. It has a button for every style, shape, color and life tag,
 * each opening ThemeEachCategoryActivity for that tag, a filter control handled by
 * ActionClickListener kind 9, and a RecyclerView of themes. onCreate starts a worker thread that
 * fills themes from the server list and then runs ThemeLoadTask on that same thread. loadThemes
 * and readList are static so other screens can call them. fillFlowLayout builds a filter tag row,
 * and showThemes binds a list of themes through ThemeDownloadHolder.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.core.listener.ThemeDownloadHolder;
import app.core.listener.ThemeLoadTask;
import com.welrovan.parallax.R;
import com.welrovan.theme.store.util.FlowLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.ThemeInfo;
import app.click.ActionClickListener;

/** The theme list, filtered by the tags picked in the filter popup. */
public class NewThemeTabActivity extends Activity {
    public ViewGroup rootLayout;
    public String selectedStyle, selectedShape, selectedColor, selectedLife;
    public List<String> selectedTags = new ArrayList<>();
    public List<String> styleTags, shapeTags, colorTags, lifeTags;
    /**
     * Filled from the worker thread started in onCreate; being final, the same list serves the
     * screen for its whole life.
     */
    public final List<ThemeInfo> themes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_theme_tab);
        rootLayout = findViewById(R.id.theme_root);
        findViewById(R.id.theme_filter).setOnClickListener(new ActionClickListener(this, 9));
        // Arrays.asList gives fixed-size lists backed by the resource arrays.
        styleTags = Arrays.asList(getResources().getStringArray(R.array.theme_style_tags));
        shapeTags = Arrays.asList(getResources().getStringArray(R.array.theme_shape_tags));
        colorTags = Arrays.asList(getResources().getStringArray(R.array.theme_color_tags));
        lifeTags = Arrays.asList(getResources().getStringArray(R.array.theme_life_tags));
        // a button a tag opens the themes of that category
        ViewGroup categories = findViewById(R.id.theme_categories);
        // Buttons follow the order style, shape, color, life; a tag that appears in two groups
        // gets two buttons.
        for (List<String> tags : Arrays.asList(styleTags, shapeTags, colorTags, lifeTags)) {
            for (String tag : tags) {
                Button category = new Button(this);
                category.setText(tag);
                category.setOnClickListener(v -> startActivity(new Intent(this, ThemeEachCategoryActivity.class).putExtra("category", tag)));
                categories.addView(category);
            }
        }
        // The network read stays off the main thread, and ThemeLoadTask.run is called directly on
        // this worker only after the list is filled.
        new Thread(() -> {
            themes.addAll(loadThemes(this));
            new ThemeLoadTask(this, false).run();
        }).start();
    }

    /** The lines of a list file at the theme_server_url setting; none while it cannot be read. */
    public static ArrayList<String> readList(Context context, String name) {
        ArrayList<String> lines = new ArrayList<>();
        // The setting overrides the built-in theme_server_url string. name is appended directly,
        // so the server value must end with its own separator.
        String server = PreferenceManager.getDefaultSharedPreferences(context).getString("theme_server_url", context.getString(R.string.theme_server_url));
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(server + name).openStream()))) {
            // Each line is trimmed, and blank lines are kept as empty strings.
            for (String line; (line = in.readLine()) != null; ) {
                lines.add(line.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lines;
    }

    /**
     * The store's themes from themes.txt, a line each as "name package tag..."; a theme whose
     * package is not installed needs a download.
     */
    public static ArrayList<ThemeInfo> loadThemes(Context context) {
        ArrayList<ThemeInfo> found = new ArrayList<>();
        for (String line : readList(context, "themes.txt")) {
            // Example: "Ocean pkg.ocean blue calm" gives name and themeId Ocean, package
            // pkg.ocean, and tags blue and calm. Each line needs at least a name and a package.
            String[] words = line.split(" +");
            ThemeInfo info = new ThemeInfo();
            info.name = info.themeId = words[0];
            info.packageName = words[1];
            // A package with no launch intent counts as needing a download, even if it is
            // installed without a launcher activity.
            info.needDownload = context.getPackageManager().getLaunchIntentForPackage(words[1]) == null;
            info.tags.addAll(Arrays.asList(words).subList(2, words.length));
            found.add(info);
        }
        return found;
    }

    /** One tag view a tag; selectedIndex (a number as text, or null) is the selected one. */
    public void fillFlowLayout(List tags, FlowLayout layout, String selectedIndex) {
        layout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TextView tag = new TextView(this);
            tag.setText((String) tags.get(i));
            tag.setPadding(24, 12, 24, 12);
            tag.setBackgroundResource(R.drawable.filter_tag_bg);
            int index = i;
            // Tapping the selected tag passes -1, which clears the choice; tapping any other tag
            // selects that one.
            tag.setOnClickListener(v -> layout.select(layout.selectedIndex == index ? -1 : index));
            layout.addView(tag);
        }
        // selectedIndex must be null or a decimal integer; for example, "2" selects the third tag.
        layout.select(selectedIndex == null ? -1 : Integer.parseInt(selectedIndex));
    }

    /** Shows the themes that the last load found, a row each. */
    public void showThemes(List<ThemeInfo> shown) {
        // Sets a new adapter on each call. The adapter reads shown directly, so later changes to
        // that list need a notify before they appear.
        RecyclerView list = findViewById(R.id.theme_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<ThemeDownloadHolder>() {
            @Override
            public ThemeDownloadHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new ThemeDownloadHolder(getLayoutInflater().inflate(R.layout.item_theme, parent, false));
            }

            @Override
            public void onBindViewHolder(ThemeDownloadHolder holder, int position) {
                holder.bind(shown.get(position));
            }

            @Override
            public int getItemCount() {
                return shown.size();
            }
        });
    }
}
