/*
 * Round-trips parcelable models through Parcel in two ways: by creating instances with
 * TypedCreator from hand-written parcel data, and by writing an object and reading it back.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.os.*;
import com.example.search.model.HotWordInfo;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.liblauncher.clean.model.*;
import com.liblauncher.material.color.WallpaperColorWrap;
import com.liveeffectlib.LiveEffectItem;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedCreatorTest {
    /**
     * Writes p with its class name, rewinds to 0 and reads it back with this class's loader, so
     * the result passes through each type's own write and create code.
     */
    static <T> T copy(Object p) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable((Parcelable) p, 0);
        parcel.setDataPosition(0);
        return parcel.readParcelable(TypedCreatorTest.class.getClassLoader());
    }

    @Test
    public void eachKindRoundTrips() {
        // One parcel holds the data for three kinds in order: a byte array for kind 0, a string
        // and an int for kind 2, and a string array for kind 3. The createFromParcel calls below
        // must run in that same order, each reading its own share.
        Parcel p = Parcel.obtain();
        p.writeByteArray(new byte[] {3});
        p.writeString("init");
        p.writeInt(42);
        p.writeStringArray(new String[] {"9"});
        p.setDataPosition(0);
        assertArrayEquals(new byte[] {3}, ((WrappedParcelable) copy(new TypedCreator(0).createFromParcel(p))).bytes);
        AndroidProcess process = copy(new TypedCreator(2).createFromParcel(p));
        assertEquals("init" + 42, process.name + process.pid);
        assertArrayEquals(new String[] {"9"}, ((Statm) copy(new TypedCreator(3).createFromParcel(p))).fields);
        LiveEffectItem item = new LiveEffectItem();
        item.name = "snow";
        assertEquals("snow", ((LiveEffectItem) copy(item)).name);
        HotWordInfo word = new HotWordInfo();
        word.id = "1";
        word.extra = "e";
        HotWordInfo w = copy(word);
        // The unset word must come back as null between id and extra.
        assertEquals("1" + null + "e", w.id + w.word + w.extra);
        WallpaperColorWrap colors = new WallpaperColorWrap();
        colors.colors = List.of(Color.valueOf(Color.BLUE));
        colors.colorPopulations = Map.of(Color.RED, 7);
        colors.source = "home";
        WallpaperColorWrap back = copy(colors);
        // The colours and their population map must survive, with the map keyed by the ARGB int.
        assertEquals(Color.BLUE, ((Color) back.colors.get(0)).toArgb());
        assertEquals(7 + "home", back.colorPopulations.get(Color.RED) + back.source);
    }
}
