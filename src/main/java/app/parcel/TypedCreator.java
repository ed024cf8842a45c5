/*
 * Serves as one Parcelable.Creator for six types, chosen by the kind passed to the constructor.
 * Kinds 0 through 3 hand the parcel to each type's Parcel constructor. Kind 4 rebuilds a
 * HotWordInfo field by field, and any other value rebuilds a WallpaperColorWrap. newArray uses the
 * same mapping, so each creator yields objects and arrays of a single type. Every branch reads
 * values in a fixed order that has to match the order the writer used.
 */
package app.parcel;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.example.search.model.HotWordInfo;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.liblauncher.clean.model.AndroidProcess;
import com.liblauncher.clean.model.Statm;
import com.liblauncher.material.color.WallpaperColorWrap;
import com.liveeffectlib.LiveEffectItem;

import java.util.ArrayList;
import java.util.HashMap;

public final class TypedCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor; it selects the target type in both createFromParcel and
     * newArray.
     */
    public final int kind;

    public TypedCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new WrappedParcelable(parcel);
            case 1:
                return new LiveEffectItem(parcel);
            case 2:
                return new AndroidProcess(parcel);
            case 3:
                return new Statm(parcel);
            case 4:
                HotWordInfo hotWordInfo = new HotWordInfo();
                // The nine strings are read in field order, from id through extra. A Parcel
                // carries no field names, so the writer must emit them in exactly this sequence.
                hotWordInfo.id = parcel.readString();
                hotWordInfo.word = parcel.readString();
                hotWordInfo.url = parcel.readString();
                hotWordInfo.iconUrl = parcel.readString();
                hotWordInfo.type = parcel.readString();
                hotWordInfo.tag = parcel.readString();
                hotWordInfo.title = parcel.readString();
                hotWordInfo.description = parcel.readString();
                hotWordInfo.extra = parcel.readString();
                return hotWordInfo;
            default:
                WallpaperColorWrap wallpaperColorWrap = new WallpaperColorWrap();
                wallpaperColorWrap.colors = new ArrayList();
                wallpaperColorWrap.colorPopulations = new HashMap();
                String readString = parcel.readString();
                TextUtils.equals(readString, "WallpaperColors");
                int i = 0;
                // Colors arrive as a count followed by that many packed ARGB ints, and each int is
                // turned into a Color object.
                int readInt = parcel.readInt();
                for (int j = 0; j < readInt; j++) {
                    wallpaperColorWrap.colors.add(Color.valueOf(parcel.readInt()));
                }
                // Populations arrive as a count followed by key/value int pairs, so a count of 2
                // consumes four ints. Java evaluates arguments left to right, so the key is read
                // before the value.
                int readInt2 = parcel.readInt();
                while (i < readInt2) {
                    wallpaperColorWrap.colorPopulations.put(Integer.valueOf(parcel.readInt()), Integer.valueOf(parcel.readInt()));
                    i++;
                }
                parcel.readInt();
                wallpaperColorWrap.source = parcel.readString();
                wallpaperColorWrap.colorPopulations.size();
                return wallpaperColorWrap;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Any kind outside 0 to 4 maps to WallpaperColorWrap, the same as in createFromParcel.
        switch (this.kind) {
            case 0:
                return new WrappedParcelable[i];
            case 1:
                return new LiveEffectItem[i];
            case 2:
                return new AndroidProcess[i];
            case 3:
                return new Statm[i];
            case 4:
                return new HotWordInfo[i];
            default:
                return new WallpaperColorWrap[i];
        }
    }
}
