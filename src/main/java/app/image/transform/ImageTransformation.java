/*
 * Contract for turning one resource into another under encode options.
 */
package app.image.transform;

import app.options.EncodeOptions;

import app.resource.ThemeCardHolder;

public interface ImageTransformation {

    ThemeCardHolder transform(ThemeCardHolder input, EncodeOptions config);
}
