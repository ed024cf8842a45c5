// Stand-in for the ironSource ad SDK's ad view class x6: a clicked element is reported to its listener.
package com.ironsource;

import android.view.View;

import com.welrovan.auto.wallpaper.sources.SourceClickListener;

import java.util.ArrayList;
import java.util.List;

public class x6 {
    public a i;

    public void bind(View view, b element) {
        view.setOnClickListener(new SourceClickListener(2, this, element));
    }

    /** An element of the ad view, by name. */
    public static class b {
        public final String name;

        public b(String name) {
            this.name = name;
        }
    }

    /** Click listener: keeps the clicked elements for the SDK's report. */
    public static class a {
        public final List<b> clicked = new ArrayList<>();

        public void a(b element) {
            clicked.add(element);
        }
    }
}
