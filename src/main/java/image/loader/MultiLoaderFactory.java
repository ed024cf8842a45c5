/*
 * Type 0 builds a byte-array loader that converts through DefaultDataFactory. Any other type
 * builds a Uri delegate over the composite factory's Uri-to-ParcelFileDescriptor loader.
 */
package image.loader;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

public final class MultiLoaderFactory implements ModelLoaderFactory {

    public final int type;

    public MultiLoaderFactory(int type) {
        this.type = type;
    }

    @Override
    public ModelLoader build(CompositeLoaderFactory multiFactory) {
        switch (type) {
            case 0: {
                return new ByteArrayLoader(new DefaultDataFactory(), 0);
            }
            default: {
                return new UriDelegateLoader(multiFactory.build(Uri.class, ParcelFileDescriptor.class), 0);
            }
        }
    }
}
