package helper;

import android.net.Uri;

public final class AdStatsTracker {
    /** True for content://media/... uris. */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}
