package com.weather.widget;

/**
 * The weather of a place.
 */
public class WeatherInfo {
    public String locationName;
    public String locationKey;
}
