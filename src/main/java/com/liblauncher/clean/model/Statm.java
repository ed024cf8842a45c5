/*
 * Carries a process's statm fields as one string array through a Parcel. The Parcel constructor
 * reads the array exactly as writeToParcel writes it, so the two must change together.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

/** A process's memory use, the fields of its /proc/[pid]/statm line. */
public final class Statm implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedCreator(3);

    public final String[] fields;

    public Statm(Parcel in) {
        fields = in.createStringArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(fields);
    }
}
