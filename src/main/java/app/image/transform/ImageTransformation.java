package app.image.transform;

import options.EncodeOptions;

import holders.ThemeCardHolder;

/**
 * Turns one held resource into another, with encode options passed through.
 */
public interface ImageTransformation {

    ThemeCardHolder transform(ThemeCardHolder input, EncodeOptions config);
}
