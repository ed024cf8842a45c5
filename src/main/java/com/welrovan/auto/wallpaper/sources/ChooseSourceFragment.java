/*
 * Queries the package manager, with meta-data, for services handling the art-source action. Each
 * becomes a Source whose settings component pairs the service's package with the class name from
 * its meta-data. Only sources with such a component get a button, and each button's click listener
 * is bound to this fragment and that source.
 */
package com.welrovan.auto.wallpaper.sources;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.welrovan.auto.wallpaper.room.Source;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the wallpaper sources, each with a button to its settings: the installed services with the
 * source action, their settings activity named by their "settingsActivity" meta-data.
 */
public class ChooseSourceFragment extends Fragment {
    /**
     * Holds every queried source in query order, including those without a settings component.
     */
    public final List<Source> sources = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent action = new Intent("com.welrovan.auto.wallpaper.api.ArtSource");
        for (ResolveInfo info : getContext().getPackageManager().queryIntentServices(action, PackageManager.GET_META_DATA)) {
            Source source = new Source();
            // A service with no meta-data, or without the "settingsActivity" key, gets no settings
            // component and so no button.
            String settings = info.serviceInfo.metaData == null ? null : info.serviceInfo.metaData.getString("settingsActivity");
            if (settings != null) {
                source.settingsActivity = new ComponentName(info.serviceInfo.packageName, settings);
            }
            sources.add(source);
        }
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (Source source : sources) {
            if (source.settingsActivity != null) {
                Button settings = new Button(getContext());
                settings.setText("Settings");
                settings.setOnClickListener(new SourceClickListener(0, this, source));
                list.addView(settings);
            }
        }
        return list;
    }
}
