/*
 * Carries a process name and pid through a Parcel. writeToParcel writes the name and then the pid,
 * the same order the Parcel constructor reads them back in. CREATOR is a TypedCreator built with
 * kind 2.
 */
package com.liblauncher.clean.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

/** A running process: its name and pid. */
public final class AndroidProcess implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedCreator(2);

    public final String name;
    public final int pid;

    public AndroidProcess(Parcel in) {
        name = in.readString();
        pid = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(pid);
    }
}
