/*
 * Picks the loader by type: 0 builds SimpleLoader(1), 1 builds a Uri delegate over the
 * Uri-to-AssetFileDescriptor loader, and any other type builds a URL stream loader over the
 * ImageUrl-to-InputStream loader.
 */
package image.loader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.InputStream;

public final class UriLoaderFactory implements ModelLoaderFactory {

    public final int type;

    public UriLoaderFactory(int type) {
        this.type = type;
    }

    @Override
    public ModelLoader build(CompositeLoaderFactory multiFactory) {
        switch (type) {
            case 0: {
                return new SimpleLoader(1);
            }
            case 1: {
                return new UriDelegateLoader(multiFactory.build(Uri.class, AssetFileDescriptor.class), 0);
            }
            default: {
                return new UrlStreamLoader(multiFactory.build(ImageUrl.class, InputStream.class));
            }
        }
    }
}
