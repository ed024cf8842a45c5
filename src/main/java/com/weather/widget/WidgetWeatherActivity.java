package com.weather.widget;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

/** The weather widget's screen; its clicks go to the weather controller. */
public class WidgetWeatherActivity extends Activity {
    public static ArrayList weatherList = new ArrayList();
    public WeatherController weatherController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        setContentView(view);
        weatherController = new WeatherController(view);
    }
}
