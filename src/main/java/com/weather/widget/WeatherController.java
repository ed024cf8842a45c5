package com.weather.widget;

import android.widget.TextView;

/** Shows the loaded weather entries one at a time; a click moves to the next one. */
public class WeatherController {
    private final TextView view;
    private int index = -1;

    public WeatherController(TextView view) {
        this.view = view;
    }

    public void handleClick() {
        if (WidgetWeatherActivity.weatherList.isEmpty()) {
            return;
        }
        index = (index + 1) % WidgetWeatherActivity.weatherList.size();
        view.setText(String.valueOf(WidgetWeatherActivity.weatherList.get(index)));
    }
}
