package common;

import adapter.SiteAdapter;
import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Utils {
    /** The app's file of that name, or null while it does not exist. */
    public static File getFile(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        return file.exists() ? file : null;
    }

    /** The file's text (UTF-8), or null when it cannot be read. */
    public static String readText(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Top sites from text, a site a line as "title|address" (a line without '|' is both). */
    public static List<SiteAdapter.Site> parseSites(String text) {
        ArrayList<SiteAdapter.Site> sites = new ArrayList<>();
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            int bar = line.indexOf('|');
            sites.add(bar < 0 ? new SiteAdapter.Site(line, line)
                    : new SiteAdapter.Site(line.substring(0, bar).trim(), line.substring(bar + 1).trim()));
        }
        return sites;
    }
    /** Returns the argument, or throws NullPointerException with the message when it is null. */
    public static Object checkNotNull(Object arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}
