package com.weather.widget;

/** A place the user chose for the weather; name is empty until one is chosen. */
public class WeatherLocation {
    public String name = "";
    public String id;
}
