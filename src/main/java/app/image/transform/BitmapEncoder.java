/*
 * Compresses the bitmap held by a resource into bytes with the configured format and quality. It
 * recycles the input resource and returns a BytesResource.
 */
package app.image.transform;

import android.graphics.Bitmap;

import app.resource.BytesResource;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

import app.options.EncodeOptions;

import app.resource.ThemeCardHolder;

public final class BitmapEncoder implements ImageTransformation {

    /**
     * transform casts this to Bitmap.CompressFormat, so it must hold one.
     */
    public Serializable format;
    public int quality;

    @Override
    public ThemeCardHolder transform(ThemeCardHolder resource, EncodeOptions config) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        Bitmap bitmap = (Bitmap) resource.get();
        Bitmap.CompressFormat format = (Bitmap.CompressFormat) this.format;
        bitmap.compress(format, quality, output);
        resource.recycle();

        return new BytesResource(output.toByteArray());
    }
}
