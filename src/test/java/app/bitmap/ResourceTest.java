/*
 * Robolectric tests, run in native graphics mode so bitmaps hold real pixels, covering
 * ResourceWrapper's class and size, BitmapEncoder's PNG output, and the two identity
 * transformations.
 */
package app.bitmap;

import static org.junit.Assert.*;

import android.graphics.*;
import app.image.transform.BitmapEncoder;
import app.resource.ThemeCardHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourceTest {
    final Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);

    @Test
    public void wrapperRoles() {
        assertEquals(String.class, new ResourceWrapper("s").getResourceClass());
        // An ARGB_8888 pixel takes 4 bytes, so a 4 by 3 bitmap takes 4 × 3 × 4 = 48 bytes.
        assertEquals(48, new ResourceWrapper(bitmap).getSize());
        assertThrows(NullPointerException.class, () -> new ResourceWrapper((Object) null));
    }

    @Test
    public void encoderAndIdentities() {
        BitmapEncoder encoder = new BitmapEncoder();
        encoder.format = Bitmap.CompressFormat.PNG;
        encoder.quality = 100;
        ThemeCardHolder bytes = encoder.transform(new ResourceWrapper(bitmap), null);
        // Decoding the encoded bytes back gives the source width of 4, which shows that get and
        // getSize describe the whole PNG array.
        assertEquals(4, BitmapFactory.decodeByteArray((byte[]) bytes.get(), 0, bytes.getSize()).getWidth());
        // assertSame requires the very same holder back from both identities, not an equal copy.
        assertSame(bytes, app.image.transform.IdentityTransformation.instance.transform(bytes, null));
        assertSame(bytes, IdentityTransformation.INSTANCE.transform(null, bytes, 1, 1));
    }
}
