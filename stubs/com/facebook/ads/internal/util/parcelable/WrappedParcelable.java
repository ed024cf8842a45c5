// Stand-in for the ad SDK's WrappedParcelable: carries its bytes across a Parcel.
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;

public final class WrappedParcelable implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedCreator(0);

    public final byte[] bytes;

    public WrappedParcelable(Parcel in) {
        bytes = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(bytes);
    }
}
