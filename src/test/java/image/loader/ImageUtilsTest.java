/*
 * Checks the image loader's helpers under Robolectric by feeding each one small known inputs and
 * asserting on the outcome. The test object is itself the fetch callback. Loaders write their data
 * or their exception into the shared field out, so each assertion reads only what the most recent
 * callback delivered.
 */
package image.loader;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.view.View;
import androidx.core.view.*;
import app.bitmap.ResourceWrapper;
import connection.*;
import engine.LoadFailedException;
import http.*;
import java.io.*;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import pool.ObjectPool;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest implements fetcher.DataCallback {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    Object out;

    public void onDataReady(Object d) { out = d; }

    public void onLoadFailed(Exception e) { out = e; }

    @Test
    public void encodeAndMapFile() {
        File file = new File(dir.getRoot(), "b");
        assertTrue(new ImageUtils().encodeToFile(ByteBuffer.wrap(new byte[] {4}), file, null));
        // Reading the one-byte file back delivers a ByteBuffer whose first byte is the 4 just
        // written. The missing file that follows arrives as an IOException through onLoadFailed,
        // not as a throw from loadData.
        new ByteBufferFileLoader(file).loadData(null, this);
        assertEquals(4, ((ByteBuffer) out).get(0));
        new ByteBufferFileLoader(new File("/no")).loadData(null, this);
        assertTrue(out instanceof IOException);
    }

    @Test
    public void multiFetcherTriesAll() throws Exception {
        ObjectPool pool = new ObjectPool(1, ArrayList::new);
        // The first loader's file is missing, so it fails, and the second reads an empty temporary
        // file. Data is reported only if the multi-fetcher goes on past the first failure.
        ArrayList fetchers = new ArrayList(List.of(new ByteBufferFileLoader(new File("/no")), new ByteBufferFileLoader(dir.newFile())));
        new MultiFetcher(fetchers, pool).loadData(null, this);
        assertTrue(out instanceof ByteBuffer);
        // With both slots on the missing file, every attempt fails, and the exception carries one
        // cause per fetcher, two here.
        fetchers.set(1, fetchers.get(0));
        new MultiFetcher(fetchers, pool).loadData(null, this);
        assertEquals(2, ((LoadFailedException) out).causes.size());
    }

    @Test
    public void dataUrls() {
        // The payload after the comma decodes to two bytes.
        assertEquals(2, ImageUtils.decodeDataUrl("data:image/png;base64,AQI=").available());
        // Rejected: a non-data scheme, a header with no comma before the payload, and a payload
        // with no ;base64 marker.
        for (String bad : new String[] {"http://x", "data:image/png;base64", "data:image/png,AQI="}) {
            assertThrows(IllegalArgumentException.class, () -> ImageUtils.decodeDataUrl(bad));
        }
    }

    @Test
    public void connections() {
        Address address = new Address("h", 443);
        ConnectionPool pool = new ConnectionPool();
        RealConnection http1 = new RealConnection(address, new Socket());
        pool.connections.add(http1);
        StreamAllocation allocation = new StreamAllocation();
        ImageUtils.acquireConnection(pool, address, allocation, null);
        RealConnection http2 = new RealConnection(address, new Socket());
        http2.http2Connection = "h2";
        pool.connections.add(http2);
        // Once an HTTP/2 connection is also pooled, acquiring again with the same allocation
        // throws.
        assertThrows(IllegalStateException.class, () -> ImageUtils.acquireConnection(pool, address, allocation, null));
        assertSame(http1.socket, ImageUtils.findConnection(pool, address, allocation));
        assertSame(http2, allocation.connection);
    }

    @Test
    public void defaultDataFactory() {
        DefaultDataFactory factory = new DefaultDataFactory();
        ByteBuffer data = ByteBuffer.wrap(new byte[] {1, 2});
        // Position 1 makes the check show that the transform returns the whole backing array, both
        // bytes, not only the one remaining.
        data.position(1);
        Object gif = factory.transform(new ResourceWrapper(new gif.AnimatedGifDrawable(data)), null).get();
        assertArrayEquals(new byte[] {1, 2}, (byte[]) gif);
        View view = new View(RuntimeEnvironment.getApplication());
        DisplayCutoutCompat cutout = new DisplayCutoutCompat(new Rect(0, 40, 0, 0), null);
        factory.onApplyWindowInsets(view, new WindowInsetsCompat.Builder().setDisplayCutout(cutout).build());
        assertEquals(40, view.getPaddingTop());
    }

    @Test
    public void nativeNamesDigestsAndManagers() throws Exception {
        assertEquals("libkd.so", ImageUtils.libraryFileName("kd"));
        assertEquals("libx.so", DefaultDataFactory.libraryFileName("libx.so"));
        ImageUtils life = new ImageUtils();
        // The check right after shows that addListener calls the new listener at once, on the
        // calling thread.
        life.addListener(() -> out = "started");
        assertEquals("started", out);
        DefaultDataFactory f = new DefaultDataFactory();
        assertEquals("SHA-256", ((cache.DigestContainer) f.create()).digest.getAlgorithm());
        assertSame(life, f.build(null, life, null, null).c);
    }
}
