package image.loader;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.view.View;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;
import app.resource.BytesResource;
import app.resource.ThemeCardHolder;
import app.bitmap.ResourceWrapper;
import cache.DigestContainer;
import gif.AnimatedGifDrawable;
import java.nio.ByteBuffer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultDataFactoryTest {
    final DefaultDataFactory factory = new DefaultDataFactory();

    @Test
    public void gifBecomesItsBytes() {
        ByteBuffer data = ByteBuffer.wrap(new byte[] {1, 2, 3});
        data.position(2);
        ThemeCardHolder out = factory.transform(new ResourceWrapper(new AnimatedGifDrawable(data)), null);
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) out.get());
        assertEquals(byte[].class, out.getResourceClass());
        assertTrue(out instanceof BytesResource);
    }

    @Test
    public void cutoutPadsOnlyTheTop() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setPadding(5, 5, 5, 5);
        WindowInsetsCompat none = new WindowInsetsCompat.Builder().build();
        assertSame(none, factory.onApplyWindowInsets(view, none));
        assertEquals(5, view.getPaddingLeft());
        DisplayCutoutCompat cutout = new DisplayCutoutCompat(new Rect(0, 40, 0, 0), List.of(new Rect(0, 0, 10, 40)));
        factory.onApplyWindowInsets(view, new WindowInsetsCompat.Builder().setDisplayCutout(cutout).build());
        assertEquals(40, view.getPaddingTop());
        assertEquals(0, view.getPaddingLeft());
    }

    @Test
    public void makesDigestsAndRequestManagers() {
        assertEquals("SHA-256", ((DigestContainer) factory.create()).digest.getAlgorithm());
        com.bumptech.glide.o_2 manager = factory.build(null, new ImageUtils(), null, RuntimeEnvironment.getApplication());
        assertTrue(manager.lifecycle instanceof ImageUtils);
        assertEquals("libkd.so", DefaultDataFactory.libraryFileName("kd"));
    }
}
