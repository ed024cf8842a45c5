/*
 * Static helpers: one tests whether a Uri belongs to the media provider, and the other sends a
 * blocking HTTP GET whose query comes from a Bundle and returns the body as UTF-8 text. fetch
 * opens, checks and disconnects its connection within the one call.
 */
package helper;

import android.net.Uri;
import android.os.Bundle;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class AdStatsTracker {
    /** True for content://media/... uris. */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
    /** GETs the url with the params as query and returns the body; a non-200 answer throws. */
    public static String fetch(String url, Bundle params) throws Exception {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (String key : params.keySet()) {
            // String.valueOf turns a null bundle value into the text "null"; appendQueryParameter
            // encodes each key and value.
            builder.appendQueryParameter(key, String.valueOf(params.get(key)));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(builder.build().toString()).openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), "UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
