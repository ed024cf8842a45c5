package image.loader;

import static org.junit.Assert.*;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import b0.a_2;
import b0.c_2;
import b0.f_2;
import b0.g;
import b0.h_2;
import fetcher.DataCallback;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pool.ObjectPool;
import u.m_2;

@RunWith(RobolectricTestRunner.class)
public class LoaderFactoryTest {
    final CompositeLoaderFactory factory = new CompositeLoaderFactory(new ObjectPool(4, ArrayList::new));
    final t.i_2 options = new t.i_2();

    static Object fetch(LoadData data) {
        Object[] out = new Object[1];
        data.fetcher.loadData(com.bumptech.glide.f_2.HIGH, new DataCallback() {
            public void onDataReady(Object d) { out[0] = d; }
            public void onLoadFailed(Exception e) { out[0] = e; }
        });
        return out[0];
    }

    @Test
    public void bytesLoadAsStream() throws Exception {
        factory.append(byte[].class, InputStream.class, new MultiLoaderFactory(0));
        ModelLoader loader = factory.build(byte[].class, InputStream.class);
        Object data = fetch(loader.buildLoadData(new byte[] {7, 8}, 1, 1, null));
        assertEquals(7, ((InputStream) data).read());
        assertEquals(InputStream.class, loader.buildLoadData(new byte[0], 1, 1, null).fetcher.getDataClass());
    }

    @Test
    public void stringsGoToTheUriLoaders() {
        factory.append(Uri.class, ParcelFileDescriptor.class, new UriLoaderFactory(0));
        factory.append(Uri.class, AssetFileDescriptor.class, new UriLoaderFactory(0));
        ModelLoader pfd = new MultiLoaderFactory(1).build(factory);
        ModelLoader afd = new UriLoaderFactory(1).build(factory);
        assertEquals(Uri.parse("content://x/1"), fetch(pfd.buildLoadData("content://x/1", 1, 1, null)));
        assertEquals(Uri.fromFile(new File("/a.png")), fetch(afd.buildLoadData("/a.png", 1, 1, null)));
    }

    @Test
    public void httpUrisAndUrlsBecomeImageUrls() throws Exception {
        factory.append(ImageUrl.class, InputStream.class, new UriLoaderFactory(0));
        ModelLoader uris = new UriLoaderFactory(2).build(factory);
        assertTrue(uris.handles(Uri.parse("https://h/a.png")));
        assertFalse(uris.handles(Uri.parse("ftp://h/a.png")));
        Object data = fetch(uris.buildLoadData(Uri.parse("http://h/a.png"), 1, 1, null));
        assertEquals(new ImageUrl(new URL("http://h/a.png")), data);
        ByteArrayLoader urls = new ByteArrayLoader(factory.build(ImageUrl.class, InputStream.class), 1);
        assertEquals(new ImageUrl(new URL("http://h/b")), fetch(urls.buildLoadData(new URL("http://h/b"), 1, 1, null)));
    }

    @Test
    public void codedHttpLoadersShareCachedUrlsAndTimeout() throws Exception {
        t0_2 registry = new t0_2();
        registry.append(y_2.class, InputStream.class, f -> new a_2(new h0_2(10)));
        j0_2 http = new b0.b(registry.c(y_2.class, InputStream.class));
        assertTrue(http.a(Uri.parse("http://h/a")));
        assertFalse(http.a(Uri.parse("file:///a")));
        options.values.put(a_2.b, 900);
        i0_2 data = http.b(Uri.parse("http://h/a"), 1, 1, options);
        assertEquals(900, ((m_2) data.fetcher).timeout);
        j0_2 cached = new a_2(new h0_2(10));
        y_2 first = (y_2) cached.b(new y_2("http://h/c"), 1, 1, options).sourceKey;
        assertSame(first, cached.b(new y_2("http://h/c"), 1, 1, options).sourceKey);
        i0_2 viaUrl = new h_2().a(registry).b(new URL("http://h/d"), 1, 1, new t.i_2());
        assertEquals(new y_2("http://h/d"), viaUrl.sourceKey);
        assertEquals(2500, ((m_2) viaUrl.fetcher).timeout);
    }

    @Test
    public void mediaStoreUrisGetTheMediaFetcher() {
        t0_2 registry = new t0_2();
        j0_2 any = new b0.b(null);
        registry.append(Object.class, InputStream.class, f -> any);
        g media = (g) new c_2(RuntimeEnvironment.getApplication(), InputStream.class) {}.a(registry);
        Uri uri = Uri.parse("content://media/external/images/media/1");
        assertTrue(media.a(uri));
        assertFalse(media.a(Uri.parse("content://other/1")));
        f_2 fetcher = (f_2) media.b(uri, 3, 4, options).fetcher;
        assertSame(uri, fetcher.uri);
        assertEquals(InputStream.class, fetcher.dataClass);
    }
}
