package com.weather.widget;

/** The weather for a place. */
public class WeatherInfo {
    public String name;
    public String id;
    public String locationName;
    public String locationKey;
}
