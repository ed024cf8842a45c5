package image.loader;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import b0.*;
import java.io.*;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import u.m_2;

@RunWith(RobolectricTestRunner.class)
public class LoaderFactoryTest {
    final CompositeLoaderFactory factory = new CompositeLoaderFactory(null);

    static Object fetch(LoadData data) {
        Object[] out = new Object[1];
        data.fetcher.loadData(null, new fetcher.DataCallback() {
            public void onDataReady(Object d) { out[0] = d; }
            public void onLoadFailed(Exception e) {}
        });
        return out[0];
    }

    @Test
    public void bytesAndPaths() throws Exception {
        factory.append(byte[].class, InputStream.class, new MultiLoaderFactory(0));
        ModelLoader bytes = factory.build(byte[].class, InputStream.class);
        assertEquals(7, ((InputStream) fetch(bytes.buildLoadData(new byte[] {7}, 1, 1, null))).read());
        factory.append(Uri.class, ParcelFileDescriptor.class, new UriLoaderFactory(0));
        ModelLoader paths = new MultiLoaderFactory(1).build(factory);
        assertEquals(Uri.fromFile(new File("/a")), fetch(paths.buildLoadData("/a", 1, 1, null)));
    }

    @Test
    public void httpUrisAndUrls() throws Exception {
        factory.append(ImageUrl.class, InputStream.class, new UriLoaderFactory(0));
        ModelLoader uris = new UriLoaderFactory(2).build(factory);
        URL url = new URL("http://h/a");
        assertEquals(new ImageUrl(url), fetch(uris.buildLoadData(Uri.parse("http://h/a"), 1, 1, null)));
        ByteArrayLoader urls = new ByteArrayLoader(factory.build(ImageUrl.class, InputStream.class), 1);
        assertEquals(new ImageUrl(url), fetch(urls.buildLoadData(url, 1, 1, null)));
    }

    @Test
    public void codedHttpLoaders() throws Exception {
        t0_2 registry = new t0_2();
        registry.append(y_2.class, InputStream.class, f -> new a_2(new h0_2(10)));
        j0_2 http = new b0.b(registry.c(y_2.class, InputStream.class));
        t.i_2 options = new t.i_2();
        Object first = http.b(Uri.parse("http://h/a"), 1, 1, options).sourceKey;
        assertSame(first, ((m_2) http.b(Uri.parse("http://h/a"), 1, 1, options).fetcher).url);
        i0_2 viaUrl = new h_2().a(registry).b(new URL("http://h/d"), 1, 1, options);
        assertEquals(new y_2("http://h/d"), viaUrl.sourceKey);
        assertEquals(2500, ((m_2) viaUrl.fetcher).timeout);
    }

    @Test
    public void mediaStoreLoaderTakesOnlyMediaUris() {
        g loader = new g(RuntimeEnvironment.getApplication(), null, null, InputStream.class);
        Uri media = Uri.parse("content://media/external/images/media/1");
        assertTrue(loader.a(media));
        assertFalse(loader.a(Uri.parse("content://other/1")));
        assertEquals(media, ((f_2) loader.b(media, 4, 5, null).fetcher).uri);
    }
}
