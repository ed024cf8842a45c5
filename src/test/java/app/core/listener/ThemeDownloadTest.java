/*
 * Robolectric tests of theme download. setUp builds a zip with one 20000-byte entry and starts a
 * local HTTP server. The server returns the zip for any .zip path except /bad.zip, a 40x80 PNG at
 * /t.jpg, and a 500 for anything else. setUp then points the store root, the theme path and the
 * server preference at a temporary folder and this server. One test checks the cover, the unpack,
 * the finished button and a large-size percentage. The other checks that failed and truncated
 * downloads leave nothing unpacked.
 */
package app.core.listener;

import static app.core.listener.ThemeStoreTest.until;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.preference.PreferenceManager;
import com.sun.net.httpserver.HttpServer;
import com.welrovan.theme.store.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.util.zip.*;
import model.ThemeInfo;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import pref.AppPaths;

@RunWith(RobolectricTestRunner.class)
public class ThemeDownloadTest {
    /**
     * Each test gets a new folder, deleted afterwards, so unpacked files do not carry over between
     * tests.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    HttpServer server;
    ByteArrayOutputStream zip = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry("a.txt"));
            z.write(new byte[20000]);
        }
        byte[] png = ThemeStoreTest.png(40, 80);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            String path = x.getRequestURI().getPath();
            // /t.zip and /short.zip both get the zip. /bad.zip and unknown paths get null, and so
            // a 500.
            byte[] body = path.endsWith(".zip") && !path.equals("/bad.zip") ? zip.toByteArray() : path.equals("/t.jpg") ? png : null;
            // -1 means no body. Otherwise the full length is declared, even for short.zip, so the
            // client sees a stream that ends early.
            x.sendResponseHeaders(body == null ? 500 : 200, body == null ? -1 : body.length);
            // short.zip breaks off after half its length
            if (body != null) x.getResponseBody().write(body, 0, path.equals("/short.zip") ? body.length / 2 : body.length);
            x.close();
        });
        server.start();
        // The static paths are redirected into the temporary folder before any activity starts.
        KKStoreTabHostActivity.rootPath = tmp.getRoot().getPath();
        AppPaths.themePath = tmp.getRoot() + "/.ThemePlay/theme/";
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("theme_server_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    ThemeDownloadActivity open(String name) {
        ThemeInfo theme = new ThemeInfo();
        theme.name = name;
        return Robolectric.buildActivity(ThemeDownloadActivity.class, new Intent().putExtra("theme_data", theme)).setup().get();
    }

    @Test
    public void coverThenDownload() throws Exception {
        ThemeDownloadActivity a = open("t");
        ThemeDownloadAdapter adapter = (ThemeDownloadAdapter) a.binding.previewList.getAdapter();
        // Polls until fixedWidth is set before reading the first preview row.
        until(() -> adapter.fixedWidth > 0);
        ImageView image = ((PreviewViewHolder) a.binding.previewList.findViewHolderForAdapterPosition(0)).imageView;
        // The cover keeps the PNG's 40-pixel width.
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        DownLoadButton button = a.binding.downloadButton;
        button.performClick();
        until(() -> new File(AppPaths.themePath + "t/a.txt").length() == 20000);
        // After the unpack, the button is expected at state 2 with progress 100.
        assertEquals(2, button.state);
        assertEquals(100, button.progress);
        ThemeDownloadTask big = new ThemeDownloadTask(a, "http://127.0.0.1/t.zip", tmp.getRoot().getPath(), a);
        // 24,000,000 × 100 exceeds the int range, so getting 80 here shows the percentage is
        // computed without int overflow.
        big.totalLength = 30_000_000;
        big.onProgressUpdate(24_000_000);
        assertEquals(80, button.progress);
    }

    @Test
    public void failedOrBrokenOffDownloadIsNotUnpacked() throws Exception {
        // bad gets a 500 and short breaks off halfway. Both must bring the button back to state 0.
        for (String name : new String[] {"bad", "short"}) {
            DownLoadButton button = open(name).binding.downloadButton;
            button.performClick();
            until(() -> button.state == 0);
            // No theme folder may exist after a failed or truncated download.
            assertFalse(new File(AppPaths.themePath + name).exists());
        }
    }
}
