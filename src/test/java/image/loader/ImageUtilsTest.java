package image.loader;

import static org.junit.Assert.*;

import connection.RealConnection;
import connection.StreamAllocation;
import engine.LoadFailedException;
import fetcher.DataCallback;
import http.Address;
import http.ConnectionPool;
import java.io.File;
import java.io.InputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pool.ObjectPool;
import transition.EmptyTransition;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    final ImageUtils utils = new ImageUtils();
    final Object[] out = new Object[1];
    final DataCallback callback = new DataCallback() {
        public void onDataReady(Object d) { out[0] = d; }
        public void onLoadFailed(Exception e) { out[0] = e; }
    };

    @Test
    public void encodedBufferMapsBackAndMissingFileFails() throws Exception {
        File file = new File(dir.getRoot(), "b");
        assertTrue(utils.encodeToFile(ByteBuffer.wrap("abc".getBytes()), file, null));
        assertFalse(utils.encodeToFile(ByteBuffer.wrap(new byte[1]), dir.getRoot(), null));
        new ByteBufferFileLoader(file).loadData(null, callback);
        assertEquals("abc", StandardCharsets.UTF_8.decode((ByteBuffer) out[0]).toString());
        new ByteBufferFileLoader(new File(dir.getRoot(), "none")).loadData(null, callback);
        assertTrue(out[0] instanceof java.io.IOException);
    }

    @Test
    public void multiFetcherTriesInTurnAndReportsEveryFailure() throws Exception {
        File file = dir.newFile();
        Files.write(file.toPath(), new byte[] {5});
        ObjectPool pool = new ObjectPool(2, ArrayList::new);
        ArrayList fetchers = new ArrayList(List.of(new ByteBufferFileLoader(new File("/no/1")), new ByteBufferFileLoader(file)));
        new MultiFetcher(fetchers, pool).loadData(null, callback);
        assertEquals(5, ((ByteBuffer) out[0]).get(0));
        fetchers.set(1, new ByteBufferFileLoader(new File("/no/2")));
        MultiFetcher failing = new MultiFetcher(fetchers, pool);
        failing.loadData(null, callback);
        assertEquals(2, ((LoadFailedException) out[0]).causes.size());
        failing.cleanup();
        assertTrue(((List) pool.acquire()).isEmpty());
        assertThrows(IllegalArgumentException.class, () -> new MultiFetcher(new ArrayList(), pool));
    }

    @Test
    public void dataUrlsDecodeOrAreRejected() throws Exception {
        InputStream in = ImageUtils.decodeDataUrl("data:image/png;base64,AQI=");
        assertEquals(1, in.read());
        assertEquals(2, in.read());
        for (String bad : new String[] {"http://x", "data:image/png;base64", "data:image/png,AQI="}) {
            assertThrows(IllegalArgumentException.class, () -> ImageUtils.decodeDataUrl(bad));
        }
    }

    @Test
    public void connectionsAreAcquiredAndDeduplicated() {
        Address address = new Address("h", 443);
        ConnectionPool pool = new ConnectionPool();
        RealConnection http1 = new RealConnection(address, new Socket());
        pool.connections.add(http1);
        StreamAllocation allocation = new StreamAllocation();
        ImageUtils.acquireConnection(pool, address, allocation, null);
        assertSame(http1, allocation.connection);
        assertTrue(allocation.reportedAcquired);
        assertNull(ImageUtils.findConnection(pool, address, allocation));
        RealConnection http2 = new RealConnection(address, new Socket());
        http2.http2Connection = new Object();
        pool.connections.add(http2);
        assertThrows(IllegalStateException.class, () -> ImageUtils.acquireConnection(pool, address, allocation, null));
        assertSame(http1.socket, ImageUtils.findConnection(pool, address, allocation));
        assertSame(http2, allocation.connection);
        assertTrue(http1.allocations.isEmpty());
        assertSame(allocation, ((java.lang.ref.Reference) http2.allocations.get(0)).get());
    }

    @Test
    public void hooksAndNames() {
        boolean[] started = new boolean[1];
        utils.addListener(() -> started[0] = true);
        assertTrue(started[0]);
        assertSame(EmptyTransition.INSTANCE, utils.build(1, true));
        assertEquals("libkd.so", ImageUtils.libraryFileName("kd"));
        assertEquals("libx.so", ImageUtils.libraryFileName("libx.so"));
    }
}
