package app.parcel;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import com.example.search.model.HotWordInfo;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.liblauncher.clean.model.AndroidProcess;
import com.liblauncher.clean.model.Statm;
import com.liblauncher.material.color.WallpaperColorWrap;
import com.liveeffectlib.LiveEffectItem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedCreatorTest {
    static <T> T copy(Parcelable p) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(p, 0);
        parcel.setDataPosition(0);
        return (T) parcel.readParcelable(TypedCreatorTest.class.getClassLoader());
    }

    static Parcel raw() {
        Parcel p = Parcel.obtain();
        p.writeString("init");
        p.writeInt(42);
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void eachKindReadsBackWhatItsModelWrote() {
        Parcel bytes = Parcel.obtain();
        bytes.writeByteArray(new byte[] {3});
        bytes.setDataPosition(0);
        WrappedParcelable wrapped = copy((Parcelable) new TypedCreator(0).createFromParcel(bytes));
        assertArrayEquals(new byte[] {3}, wrapped.bytes);
        LiveEffectItem item = new LiveEffectItem();
        item.name = "snow";
        assertEquals("snow", ((LiveEffectItem) copy(item)).name);
        AndroidProcess process = copy((AndroidProcess) new TypedCreator(2).createFromParcel(raw()));
        assertEquals("init", process.name);
        assertEquals(42, process.pid);
        Parcel statm = Parcel.obtain();
        statm.writeStringArray(new String[] {"10", "4"});
        statm.setDataPosition(0);
        assertArrayEquals(new String[] {"10", "4"}, ((Statm) copy((Statm) new TypedCreator(3).createFromParcel(statm))).fields);
        HotWordInfo word = new HotWordInfo();
        word.id = "1";
        word.word = "w";
        word.extra = "e";
        HotWordInfo w = copy(word);
        assertEquals("1w" + null + "e", w.id + w.word + w.url + w.extra);
        assertEquals(2, new TypedCreator(4).newArray(2).length);
    }

    @Test
    public void wallpaperColorsKeepColoursPopulationsAndSource() {
        WallpaperColorWrap colors = new WallpaperColorWrap();
        colors.colors = new ArrayList(List.of(Color.valueOf(Color.RED), Color.valueOf(Color.BLUE)));
        colors.colorPopulations = new HashMap(Map.of(Color.RED, 7));
        colors.source = "home";
        WallpaperColorWrap back = copy(colors);
        assertEquals(Color.BLUE, ((Color) back.colors.get(1)).toArgb());
        assertEquals(7, back.colorPopulations.get(Color.RED));
        assertEquals("home", back.source);
        assertTrue(new TypedCreator(9).newArray(1) instanceof WallpaperColorWrap[]);
    }
}
