package com.weather.widget;

/** Fetches the weather for the weather screen (MultiRoleRunnable kind 2). */
public class WeatherUpdateTask {
    public final WidgetWeatherActivity activity;

    public WeatherUpdateTask(WidgetWeatherActivity activity) {
        this.activity = activity;
    }
}
