package app.bitmap;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import app.image.transform.BitmapEncoder;
import app.resource.ByteBufferConverter;
import app.resource.ThemeCardHolder;
import buffer.ByteBufferSink;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourceTest {
    final Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);

    @Test
    public void wrapperHoldsObjectsAndBitmaps() {
        ResourceWrapper plain = new ResourceWrapper("s");
        assertEquals(1, plain.getSize());
        assertEquals(String.class, plain.getResourceClass());
        ResourceWrapper bits = new ResourceWrapper(bitmap);
        assertEquals(48, bits.getSize());
        assertEquals(Bitmap.class, bits.getResourceClass());
        assertSame(bitmap, bits.get());
        assertThrows(NullPointerException.class, () -> new ResourceWrapper((Object) null));
    }

    @Test
    public void encoderCompressesAndIdentitiesPassThrough() {
        BitmapEncoder encoder = new BitmapEncoder();
        encoder.format = Bitmap.CompressFormat.PNG;
        encoder.quality = 100;
        ThemeCardHolder bytes = encoder.transform(new ResourceWrapper(bitmap), null);
        Bitmap back = BitmapFactory.decodeByteArray((byte[]) bytes.get(), 0, bytes.getSize());
        assertEquals(4, back.getWidth());
        assertSame(bytes, app.image.transform.IdentityTransformation.instance.transform(bytes, null));
        assertSame(bytes, IdentityTransformation.INSTANCE.transform(null, bytes, 1, 1));
        ByteBuffer buffer = ByteBuffer.allocate(1);
        assertSame(buffer, ((ByteBufferSink) new ByteBufferConverter().create(buffer)).buffer);
    }
}
