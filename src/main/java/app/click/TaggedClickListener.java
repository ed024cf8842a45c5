/*
 * Handles four kinds of clicks chosen by a code, each using a host object and a payload passed in
 * at construction: opening a web store page and closing a dialog, starting a keyword search from a
 * tag, launching a recent app from search results, and downloading or opening a theme. Both host
 * and payload are stored as Object and cast inside the matching case, so the caller must pair each
 * kind with the types that case expects.
 */
package app.click;

import image.loader.CallbackAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.welrovan.theme.store.ThemeDownloadActivity;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.search.SearchActivity;
import com.liveeffectlib.views.AutoLineBreakLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import rounded.corners.roundcorner.MainActivity;

import app.core.listener.ThemeDownloadHolder;
import recent.RecentAppItem;
import search.SearchResultHolder;
import app.AppContextProvider;
import model.ThemeInfo;
import iconpack.IconPackManager;

public final class TaggedClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 select specific cases; every other value takes the theme branch.
     */
    private final int kind;
    /**
     * The view, activity or holder that owns the click; its type depends on kind.
     */
    private final Object host;
    /**
     * Per-click data such as a dialog, keyword, recent app item or theme.
     */
    private final Object payload;

    public TaggedClickListener(int kind, Object host, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object source = host;
        Object data = this.payload;
        switch (kind) {
            case 0:
                Intent viewIntent = new Intent();
                viewIntent.setAction("android.intent.action.VIEW");
                viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.welrovan.notelauncher&referrer=utm_source%3Droundcorner"));
                // A failed launch is ignored, so the dialog is dismissed either way.
                try {
                    ((MainActivity) source).startActivity(viewIntent);
                } catch (Exception e) {
                }
                AlertDialog alertDialog = (AlertDialog) data;
                // A null payload is allowed and only skips the dismiss.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    return;
                }
                return;
            case 1:
                CallbackAdapter callbackAdapter = ((AutoLineBreakLayout) source).tagClickCallback;
                // Without a registered tag callback the click does nothing. Otherwise the tag text
                // is sent to the search screen as the keyword, with is_tab set, started from the
                // activity held by the callback.
                if (callbackAdapter != null) {
                    String keyword = (String) data;
                    ArrayList searchHistory = SearchActivity.searchHistory;
                    PreviewActivity previewActivity = (PreviewActivity) callbackAdapter.target;
                    Intent intent = new Intent(previewActivity, SearchActivity.class);
                    intent.putExtra("key_word", keyword);
                    intent.putExtra("is_tab", true);
                    previewActivity.startActivity(intent);
                    return;
                }
                return;
            case 2:
                RecentAppItem recentAppItem = (RecentAppItem) data;
                // Items without an intent are ignored entirely: no launch, no event, no keyboard
                // change.
                if (recentAppItem.intent != null) {
                    SearchResultHolder searchResultHolder = (SearchResultHolder) source;
                    if (searchResultHolder.context.getApplicationContext() instanceof AppContextProvider) {
                        try {
                            recentAppItem.intent.getComponent();
                            AppContextProvider appContextProvider = (AppContextProvider) searchResultHolder.context.getApplicationContext();
                            Context context = searchResultHolder.context;
                            appContextProvider.getClass();
                        } catch (Exception e) {
                        }
                    }
                    try {
                        // If the launch throws, a toast is shown instead, and the analytics event
                        // and keyboard hiding still run.
                        searchResultHolder.context.startActivity(recentAppItem.intent);
                    } catch (Exception e) {
                        Toast.makeText(searchResultHolder.context, "App not found", Toast.LENGTH_LONG).show();
                    }
                    MobclickAgent.onEvent(searchResultHolder.context, "search_click_recent");
                    // hide the keyboard after leaving the search
                    View currentFocus = ((Activity) searchResultHolder.context).getCurrentFocus();
                    if (currentFocus != null) {
                        ((InputMethodManager) searchResultHolder.context.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                        return;
                    }
                    return;
                }
                return;
            default:
                ThemeInfo themeInfo = (ThemeInfo) data;
                // Themes marked needDownload go to the download screen with the whole ThemeInfo as
                // an extra; others are opened through the icon pack manager by package name.
                if (themeInfo.needDownload) {
                    Intent downloadIntent = new Intent(((ThemeDownloadHolder) source).context, ThemeDownloadActivity.class);
                    downloadIntent.putExtra("theme_data", themeInfo);
                    ((ThemeDownloadHolder) source).context.startActivity(downloadIntent);
                    return;
                }
                IconPackManager.openTheme(((ThemeDownloadHolder) source).context, themeInfo.packageName);
                return;
        }
    }
}
