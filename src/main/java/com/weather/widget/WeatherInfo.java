package com.weather.widget;

/** The weather for a place. */
public class WeatherInfo {
    public String name;
    public String id;
}
