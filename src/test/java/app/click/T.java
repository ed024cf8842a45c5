/*
 * Shared Robolectric helpers for the click tests. They start activities, reach views by position,
 * take the next started intent, answer permission requests, and seed the media provider,
 * preferences, files and the package manager. They also make small PNG pictures and serve them as
 * content Uris. The fixture builders write a list, point a server preference at it, open the
 * screen and poll until rows appear. idle runs queued main-looper work once, while until repeats
 * it with sleeps for work that finishes later.
 */
package app.click;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;
import com.liveeffectlib.preview.PreviewActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.welrovan.theme.store.livewallpaper.LiveWallpaperTabView;
import java.io.*;
import java.util.function.BooleanSupplier;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

public final class T {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * setup drives the activity through create, start, resume and visible, so views and listeners
     * exist before a test clicks.
     */
    static <A extends Activity> A start(Class<A> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static <A extends Activity> A start(Class<A> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Casts the content frame to ViewGroup. i picks among its direct children.
     */
    static View content(Activity a, int i) {
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(i);
    }

    /**
     * Each call takes one intent off the application's started-activity queue, so a second call
     * returns the following intent, or null if there is none.
     */
    static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The host's answer to the permission the activity asked for last: denied. */
    static void deny(Activity a) {
        // Only the last request is answered, and the result array has one entry, -1, which is
        // PackageManager.PERMISSION_DENIED.
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[] {-1});
    }

    /** MediaStore rows under uri, readable with the permission granted. */
    static void media(Uri uri, String permission, String... names) {
        for (String name : names) {
            ContentValues v = new ContentValues();
            // Each name becomes one row of uri with only its display name filled. The permission
            // is granted after all the inserts.
            v.put("_display_name", name);
            app().getContentResolver().insert(uri, v);
        }
        shadowOf(app()).grantPermissions(permission);
    }

    /** Points the store's server setting at a local folder. */
    public static void server(File dir) {
        // commit writes synchronously, so an activity started right after reads the new value.
        prefs().edit().putString("theme_server_url", dir.toURI().toString()).commit();
    }

    /** The wallpaper screen's live tab, listing a and b from the local store folder. */
    public static WallpaperTabActivity liveTab() throws Exception {
        File dir = app().getFilesDir();
        // Writes a two-line list naming a and b into the files directory, which server then sets
        // as a file: URI.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "live_wallpapers.txt"))) {
            out.write("a\nb\n".getBytes());
        }
        server(dir);
        WallpaperTabActivity a = start(WallpaperTabActivity.class);
        ((ViewGroup) ((ViewGroup) a.pages.getParent()).getChildAt(0)).getChildAt(2).performClick();
        RecyclerView list = ((LiveWallpaperTabView) a.pages.getChildAt(2)).recyclerView;
        // The list fills asynchronously, so it is polled until both rows are laid out.
        until(() -> list.getChildCount() == 2);
        return a;
    }

    /** The 3D tab's rows from the cached wallpaper list (a, b); row i tapped: its preview. */
    public static PreviewActivity preview(int i) throws Exception {
        try (FileOutputStream out = app().openFileOutput("wallpapers.json", 0)) {
            // Lenient JSON with unquoted keys and values. Only the second entry carries tags.
            out.write("{wallpapers:[{name:a,label:wp,key:k},{name:b,label:wp,key:j,tags:[dog,cat]}]}".getBytes());
        }
        WallpaperTabActivity a = start(WallpaperTabActivity.class);
        ((ViewGroup) ((ViewGroup) a.pages.getParent()).getChildAt(0)).getChildAt(1).performClick();
        ListView rows = (ListView) a.pages.getChildAt(1);
        until(() -> rows.getChildCount() == 2);
        assertEquals("b", ((TextView) rows.getChildAt(1)).getText());
        // The tap on row i starts the preview. Robolectric does not launch it, so next() takes its
        // intent and the preview is started directly.
        rows.performItemClick(rows.getChildAt(i), i, i);
        return start(PreviewActivity.class, next());
    }

    /** A server on this machine that answers body, behind the setting; stop it after. */
    public static com.sun.net.httpserver.HttpServer serve(String setting, String body) throws IOException {
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // A length of 0 means chunked encoding, so the body is written without declaring its
            // size.
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write(body.getBytes());
            x.close();
        });
        server.start();
        prefs().edit().putString(setting, "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        return server;
    }

    /** Launchable apps that the package manager lists, each under its label. */
    public static void launchers(String... labels) {
        for (String label : labels) {
            android.content.pm.ResolveInfo ri = new android.content.pm.ResolveInfo();
            ri.activityInfo = new android.content.pm.ActivityInfo();
            // The label, the package name and the activity name all get the same string.
            ri.nonLocalizedLabel = ri.activityInfo.packageName = ri.activityInfo.name = label;
            shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
        }
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /** A 4x4 picture, written to out. */
    static void png(OutputStream out) {
        // A blank ARGB bitmap. Quality 100 has no effect because PNG is lossless.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    public static File png(String name) throws IOException {
        File png = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            png(out);
        }
        return png;
    }

    /** A gallery picture's content Uri, streamed (available() is 0) from b. */
    public static Uri content(byte[] b) {
        // The byte count forms the Uri's last segment, so two arrays of equal length share one
        // Uri.
        Uri uri = Uri.parse("content://media/external/images/media/" + b.length);
        // Going through a channel hides ByteArrayInputStream's available() count, so readers see 0
        // and must read to the end. The supplier hands out a fresh stream on each open.
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(uri,
                () -> java.nio.channels.Channels.newInputStream(java.nio.channels.Channels.newChannel(new ByteArrayInputStream(b))));
        return uri;
    }

    /** A 4x4 picture in the gallery: its content Uri. */
    public static Uri picture() {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        png(b);
        return content(b.toByteArray());
    }

    /** Taps the wallpaper picker's Pick and answers uri (null: cancelled). */
    public static void pick(Activity a, Uri uri) {
        ((ViewGroup) content(a, 0)).getChildAt(1).performClick();
        // -1 is RESULT_OK and 0 is RESULT_CANCELED. The started-for-result intent is consumed and
        // answered with uri as its data.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, uri == null ? 0 : -1, new Intent().setData(uri));
    }

    /** The system's crop-and-set request for the picture in file. */
    public static Intent cropAndSet(File file) throws IOException {
        Intent i = new Intent(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER, content(java.nio.file.Files.readAllBytes(file.toPath())));
        assertNotNull(app().getPackageManager().resolveActivity(new Intent(i).setDataAndType(i.getData(), "image/*"), 0));
        return i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    static void idle() {
        // Runs only the tasks already due on the main looper. It does not wait for background
        // threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void until(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times, 10 ms apart with an idle each time, so about three seconds pass
        // before the final assertion fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
