package app.click;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.*;
import java.util.function.BooleanSupplier;
import org.robolectric.*;

public final class T {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static <A extends Activity> A start(Class<A> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static <A extends Activity> A start(Class<A> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static View content(Activity a, int i) {
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(i);
    }

    static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Points the store's server setting at a local folder. */
    public static void server(java.io.File dir) {
        prefs().edit().putString("theme_server_url", dir.toURI().toString()).commit();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
