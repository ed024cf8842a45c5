/*
 * Parcelable record of a search hot word. It writes nine nullable strings in a fixed order, and
 * its CREATOR is a TypedCreator of kind 4.
 */
package com.example.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

/** A search hot word. */
public final class HotWordInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedCreator(4);

    public String id;
    public String word;
    public String url;
    public String iconUrl;
    public String type;
    public String tag;
    public String title;
    public String description;
    public String extra;

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    // Same order as TypedCreator reads
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields need no check here; reordering these calls
        // would shift every field the reader gets.
        dest.writeString(id);
        dest.writeString(word);
        dest.writeString(url);
        dest.writeString(iconUrl);
        dest.writeString(type);
        dest.writeString(tag);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(extra);
    }
}
