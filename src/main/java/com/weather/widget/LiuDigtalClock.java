/*
 * A vertical layout of a TextClock above a weather line. On attach, and whenever showWeather is
 * called, it reads the "weather_text" preference and, if a value is present, hands it to a
 * callback object. setWeather instead writes text and a left icon into the weather line directly.
 * getClockIntent returns the show-alarms intent only when some activity resolves it. onClockClick
 * starts that intent through the launcher helper and does nothing when there is none.
 */
package com.weather.widget;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.window.embedding.TargetCallback;

import com.welrovan.auto.wallpaper.gallery.GalleryClickListener;

import launch.ActivityLauncher;

/** Digital clock with the weather below it; a click opens the clock app. */
public class LiuDigtalClock extends LinearLayout {
    public final TextView weatherView;

    public LiuDigtalClock(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addView(new TextClock(context));
        weatherView = new TextView(context);
        addView(weatherView);
        setOnClickListener(new GalleryClickListener(this, 5));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The stored weather is shown each time the view is attached, so it is current without an
        // explicit call.
        showWeather();
    }

    /** Shows the weather text last stored by the weather screen. */
    public void showWeather() {
        String weather = getContext().getSharedPreferences("weather", Context.MODE_PRIVATE).getString("weather_text", null);
        if (weather != null) {
            new TargetCallback(this).back(weather);
        }
    }

    /** The clock app's alarm list, or null when no app shows it. */
    public static Intent getClockIntent(Context context) {
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Resolving first lets callers skip starting an intent that no app handles.
        return intent.resolveActivity(context.getPackageManager()) == null ? null : intent;
    }

    public static void onClockClick(LiuDigtalClock clock, View view) {
        Intent intent = getClockIntent(clock.getContext());
        if (intent != null) {
            ActivityLauncher.startActivitySafely(clock.getContext(), intent);
        }
    }

    public static void setWeather(LiuDigtalClock clock, int iconRes, String text) {
        clock.weatherView.setText(text);
        // The icon goes left of the text; 0 for the other three sides means no drawable there.
        clock.weatherView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }
}
