/*
 * Carries a live effect through a Parcel as just its name. The Parcel constructor reads back the
 * single string writeToParcel writes, and the no-argument constructor leaves name null.
 */
package com.liveeffectlib;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.TypedCreator;

/** One live effect, passed between screens by name. */
public class LiveEffectItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedCreator(1);

    public String name;

    public LiveEffectItem() {
    }

    public LiveEffectItem(Parcel in) {
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
