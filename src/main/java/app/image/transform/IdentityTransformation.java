/*
 * A no-op ImageTransformation that returns its input resource unchanged; instance is the shared
 * object to use.
 */
package app.image.transform;

import app.options.EncodeOptions;

import app.resource.ThemeCardHolder;

public final class IdentityTransformation implements ImageTransformation {

    public static final IdentityTransformation instance = new IdentityTransformation();

    @Override
    public final ThemeCardHolder transform(ThemeCardHolder resource, EncodeOptions config) {
        return resource;
    }
}
