/*
 * Checks that loader factories, once appended to a composite registry, turn each model type into
 * the expected data. Each test builds a loader and asks it for load data. It then runs the fetcher
 * through fetch, which returns whatever the fetcher delivered synchronously.
 */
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
import u.HttpUrlFetcher;

@RunWith(RobolectricTestRunner.class)
public class LoaderFactoryTest {
    /**
     * JUnit makes a new test instance for each test method, so factories appended in one test
     * never reach another.
     */
    final CompositeLoaderFactory factory = new CompositeLoaderFactory(null);

    /**
     * Returns null when the fetcher fails or calls back only after loadData returns, since
     * onLoadFailed is ignored and out[0] is read straight away.
     */
    static Object fetch(LoadData data) {
        // A one-element array is used because the anonymous callback can only capture an
        // effectively final local.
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
        // Built against the registry that now holds the Uri factory, the path loader turns "/a"
        // into a file Uri.
        ModelLoader paths = new MultiLoaderFactory(1).build(factory);
        assertEquals(Uri.fromFile(new File("/a")), fetch(paths.buildLoadData("/a", 1, 1, null)));
    }

    @Test
    public void httpUrisAndUrls() throws Exception {
        factory.append(ImageUrl.class, InputStream.class, new UriLoaderFactory(0));
        ModelLoader uris = new UriLoaderFactory(2).build(factory);
        URL url = new URL("http://h/a");
        // An http Uri comes out as an ImageUrl for the same address.
        assertEquals(new ImageUrl(url), fetch(uris.buildLoadData(Uri.parse("http://h/a"), 1, 1, null)));
        ByteArrayLoader urls = new ByteArrayLoader(factory.build(ImageUrl.class, InputStream.class), 1);
        assertEquals(new ImageUrl(url), fetch(urls.buildLoadData(url, 1, 1, null)));
    }

    @Test
    public void codedHttpLoaders() throws Exception {
        MultiModelLoaderFactory registry = new MultiModelLoaderFactory();
        registry.append(GlideUrl.class, InputStream.class, f -> new HttpGlideUrlLoader(new ModelCache(10)));
        GlideModelLoader http = new HttpUriLoader(registry.build(GlideUrl.class, InputStream.class));
        t.Options options = new t.Options();
        Object first = http.buildLoadData(Uri.parse("http://h/a"), 1, 1, options).sourceKey;
        // The second lookup's fetcher holds the very object that was the first key, so that URL
        // object is reused rather than rebuilt.
        assertSame(first, ((HttpUrlFetcher) http.buildLoadData(Uri.parse("http://h/a"), 1, 1, options).fetcher).url);
        GlideLoadData viaUrl = new UrlStreamFactory().build(registry).buildLoadData(new URL("http://h/d"), 1, 1, options);
        assertEquals(new GlideUrl("http://h/d"), viaUrl.sourceKey);
        assertEquals(2500, ((HttpUrlFetcher) viaUrl.fetcher).timeout);
    }

    @Test
    public void mediaStoreLoaderTakesOnlyMediaUris() {
        MediaStoreUriLoader loader = new MediaStoreUriLoader(RuntimeEnvironment.getApplication(), null, null, InputStream.class);
        Uri media = Uri.parse("content://media/external/images/media/1");
        assertTrue(loader.handles(media));
        assertFalse(loader.handles(Uri.parse("content://other/1")));
        // The fetcher keeps the Uri it was built for.
        assertEquals(media, ((MediaStoreUriFetcher) loader.buildLoadData(media, 4, 5, null).fetcher).uri);
    }
}
