/*
 * An ImageSource over a content Uri that reads its rotation from the path field instead of from
 * the stream source.
 */
package app.image.source;

import android.content.Context;
import android.net.Uri;

import util.DialogThemeUtil;

public final class UriImageSource extends ImageSource {

    public String path;

    public UriImageSource(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    public final int getRotation() {
        return DialogThemeUtil.getRotationFromPath(path);
    }
}
