/*
 * Search screen that filters top sites by the words typed and also shows hot words and recently
 * used apps. onCreate binds the views and lists the apps launched in the last day. It also starts
 * a background download of the top-sites and hot-word texts from URLs kept in default shared
 * preferences. Downloaded top sites go to topSitesCallback, while hot words are saved to
 * HotWord.txt before a TaskRunnable is queued again on the UI thread. Each edit posts a loading
 * step, plus a refresh 300 ms later that replaces any refresh still pending.
 */
package com.example.search;

import adapter.SiteAdapter;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.callback.TaskCallback;
import app.media.MediaTask;
import app.tasks.TaskRunnable;
import app.text.TextHandler;
import app.util.MultiRoleHandler;
import com.facebook.ads.MultiRoleRunnable;
import common.ContextHolder;
import com.welrovan.parallax.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import helper.AdStatsTracker;
import recent.RecentAppItem;
import search.SearchResultHolder;

/** Searches the web for a word. */
public class SearchActivity extends AppCompatActivity {
    public ViewHolder viewHolder;
    /** Turns the loading view while a search runs. */
    public Animator loadingAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Views v = new Views();
        v.input = findViewById(R.id.search_input);
        v.hotWordContainer = findViewById(R.id.hot_word_container);
        v.topSitesContainer = findViewById(R.id.top_sites_container);
        binding = views = v;
        topSitesAdapter = new SiteAdapter();
        v.topSitesContainer.setLayoutManager(new LinearLayoutManager(this));
        v.topSitesContainer.setAdapter(topSitesAdapter);
        viewHolder = new ViewHolder(findViewById(R.id.search_loading), findViewById(R.id.search_empty));
        // Turns the loading view one full turn, 0 to 360 degrees; refreshResults cancels it.
        loadingAnimator = ObjectAnimator.ofFloat(viewHolder.loadingView, "rotation", 0f, 360f);
        ContextHolder holder = new ContextHolder();
        // The activity is both the context and the owner of the holder given to the TaskRunnable.
        holder.context = holder.owner = this;
        runOnUiThread(new TaskRunnable(holder, 1));
        // topSitesCallback is set by a field initializer, so it is ready here even though it is
        // declared below onCreate; this first call passes no text.
        topSitesCallback.back(null);
        // The top sites and hot words are fetched from their URL settings and saved where they are read.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A stored preference overrides the URL resource, and an empty value makes fetch return
        // null, so that download is skipped.
        String sitesUrl = prefs.getString("top_sites_url", getString(R.string.top_sites_url));
        String wordsUrl = prefs.getString("hot_word_url", getString(R.string.hot_word_url));
        // Both downloads run one after the other on the shared AsyncTask pool, top sites first; a
        // failed one does not stop the other.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            String sites = fetch(sitesUrl);
            if (sites != null) {
                topSitesCallback.back(sites);
            }
            String words = fetch(wordsUrl);
            if (words != null) {
                // The file is written before the UI task is queued again, so the rerun comes after
                // the save.
                TextHandler.saveText(this, words, "HotWord.txt");
                runOnUiThread(new TaskRunnable(holder, 1));
            }
        });
        ArrayList<RecentAppItem> recent = recentApps();
        RecyclerView recentList = findViewById(R.id.recent_apps);
        recentList.setLayoutManager(new LinearLayoutManager(this));
        recentList.setAdapter(new RecyclerView.Adapter<SearchResultHolder>() {
            @Override
            public SearchResultHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new SearchResultHolder(new TextView(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(SearchResultHolder row, int position) {
                ((TextView) row.itemView).setText(recent.get(position).intent.getComponent().getPackageName());
                row.bind(recent.get(position));
            }

            @Override
            public int getItemCount() {
                return recent.size();
            }
        });
        Runnable refresh = new MediaTask(this, 8);
        Runnable loading = new MultiRoleRunnable(this, 11);
        v.input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(Editable s) {
                // Removing the pending refresh first means a burst of edits yields one refresh,
                // 300 ms after the last edit; the loading step is posted on every edit.
                v.input.removeCallbacks(refresh);
                v.input.post(loading);
                v.input.postDelayed(refresh, 300);
            }
        });
    }

    /** Gets the downloaded top sites' text: saves it as TopSites.txt and shows the saved sites. */
    public final TaskCallback topSitesCallback = new MultiRoleHandler(this, 0);

    /** The views that show the search's state. */
    public static class ViewHolder {
        public final View loadingView;
        public final View emptyView;

        public ViewHolder(View loadingView, View emptyView) {
            this.loadingView = loadingView;
            this.emptyView = emptyView;
        }
    }
    /** Splits a query into the words that a shown site must all contain. */
    public static Pattern QUERY_PATTERN = Pattern.compile("\\s+");

    /** The screen's views; binding and views are the same object. */
    public Views binding;
    public Views views;
    public List<String> hotWords;
    public List<SiteAdapter.Site> topSites;
    public SiteAdapter topSitesAdapter;

    /** The views of activity_search. */
    public static final class Views {
        public EditText input;
        public LinearLayout hotWordContainer;
        public RecyclerView topSitesContainer;
    }

    /** Lists hotWords in their container, a word a line. */
    public void showHotWords() {
        // Cleared first, so a repeated call replaces the words instead of appending them.
        binding.hotWordContainer.removeAllViews();
        for (String word : hotWords) {
            TextView text = new TextView(this);
            text.setText(word);
            binding.hotWordContainer.addView(text);
        }
    }

    /** Shows the top sites whose title or address holds every word of the query. */
    public void refreshResults() {
        // The query is trimmed and lower-cased with the root locale, then split on runs of
        // whitespace: "  News Daily " gives ["news", "daily"]. An empty query gives [""], which
        // every text contains, so every site is shown.
        String[] words = QUERY_PATTERN.split(views.input.getText().toString().trim().toLowerCase(Locale.ROOT));
        ArrayList<SiteAdapter.Site> shown = new ArrayList<>();
        // With no top sites loaded the result is empty, so the empty view shows.
        if (topSites != null) {
            for (SiteAdapter.Site site : topSites) {
                // Title and url are joined with a space so that each word may match in either one.
                String text = (site.title + " " + site.url).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String word : words) {
                    // A single missing word makes the whole site fail.
                    all &= text.contains(word);
                }
                if (all) {
                    shown.add(site);
                }
            }
        }
        topSitesAdapter.sites = shown;
        topSitesAdapter.notifyDataSetChanged();
        // The results are in, so the spinner stops and the empty view shows only when nothing
        // matched.
        loadingAnimator.cancel();
        viewHolder.loadingView.setVisibility(View.GONE);
        viewHolder.emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The launchable apps used in the last day, latest first. */
    public ArrayList<RecentAppItem> recentApps() {
        long now = System.currentTimeMillis();
        // 86400000 ms is 24 * 60 * 60 * 1000, one day back from now; the stats are copied into a
        // new list before sorting.
        List<UsageStats> stats = new ArrayList<>(((UsageStatsManager) getSystemService(USAGE_STATS_SERVICE)).queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 86400000L, now));
        // Latest last use first.
        stats.sort((a, b) -> Long.compare(b.getLastTimeUsed(), a.getLastTimeUsed()));
        ArrayList<RecentAppItem> items = new ArrayList<>();
        for (UsageStats app : stats) {
            RecentAppItem item = new RecentAppItem();
            item.intent = getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Packages with no launch intent are left out.
            if (item.intent != null) {
                items.add(item);
            }
        }
        return items;
    }

    /** The text at url, or null without a URL or on a failure. */
    private static String fetch(String url) {
        try {
            // A null or empty url gives null without a request, and any exception also gives null,
            // which the callers treat as nothing downloaded.
            return TextUtils.isEmpty(url) ? null : AdStatsTracker.fetch(url, new Bundle());
        } catch (Exception e) {
            return null;
        }
    }
}
