/*
 * Holds a wallpaper's colour data in raw List and Map fields and writes it to a Parcel for
 * TypedCreator(5) to read back. The element types are fixed only by the casts in writeToParcel, so
 * other element types fail there with a ClassCastException.
 */
package com.liblauncher.material.color;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

import app.parcel.TypedCreator;

/** A wallpaper's main colours, their populations and where they came from. */
public final class WallpaperColorWrap implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedCreator(5);

    public List colors;
    public Map colorPopulations;
    public String source;

    @Override
    public int describeContents() {
        return 0;
    }

    // Header, colours, populations, colour hints (none), source: as TypedCreator reads
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString("WallpaperColors");
        // Each count is written before its items so the reader knows how many ints follow.
        dest.writeInt(colors.size());
        for (Object c : colors) {
            // Every element must be a Color; toArgb packs it into one int, e.g. opaque red becomes
            // 0xFFFF0000.
            dest.writeInt(((Color) c).toArgb());
        }
        dest.writeInt(colorPopulations.size());
        for (Object e : colorPopulations.entrySet()) {
            // Keys and values must both be Integers, and each entry becomes two ints; the map's
            // iteration order sets the order written.
            dest.writeInt((Integer) ((Map.Entry) e).getKey());
            dest.writeInt((Integer) ((Map.Entry) e).getValue());
        }
        dest.writeInt(0);
        dest.writeString(source);
    }
}
