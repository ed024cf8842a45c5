/*
 * Checks that LoaderRegistry hands back only the loaders registered for the requested model class.
 * With entries for byte[] and Uri appended to its factory, asking for byte[] yields exactly one
 * loader, a ByteArrayLoader.
 */
package image.loader;

import static org.junit.Assert.*;

import android.net.Uri;
import java.io.InputStream;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pool.ObjectPool;

@RunWith(RobolectricTestRunner.class)
public class LoaderRegistryTest {
    @Test
    public void returnsLoadersOfModelClass() {
        LoaderRegistry registry = new LoaderRegistry(new ObjectPool(2, ArrayList::new));
        registry.factory.append(byte[].class, InputStream.class, new MultiLoaderFactory(0));
        registry.factory.append(Uri.class, InputStream.class, new UriLoaderFactory(0));
        ArrayList loaders = registry.getLoaders(byte[].class);
        assertEquals(1, loaders.size());
        assertTrue(loaders.get(0) instanceof ByteArrayLoader);
    }
}
