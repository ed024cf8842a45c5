/*
 * Opens an image's bytes from a content Uri through the context's content resolver and wraps them
 * in a BufferedInputStream.
 */
package stream;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import core.AppPaths;

/** An image input read through the content resolver. */
public final class UriStreamSource extends AppPaths {
    public final Context context;
    public final Uri uri;

    public UriStreamSource(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public BufferedInputStream openStream() throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream can return null instead of throwing, so null becomes an IOException that
        // names the uri.
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return new BufferedInputStream(in);
    }
}
