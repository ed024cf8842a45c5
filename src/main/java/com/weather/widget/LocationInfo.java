package com.weather.widget;

/**
 * The place the user chose; an empty name means the device's location is used.
 */
public class LocationInfo {
    public String name;
    public String key;
}
