/*
 * A transformation that hands back the given resource as is, for callers that require some
 * transformation to be applied.
 */
package app.bitmap;

import com.bumptech.glide.c_2;

import java.security.MessageDigest;

import app.resource.ThemeCardHolder;

import transform.ResourceTransformation;

// Returns the resource unchanged.
public final class IdentityTransformation implements ResourceTransformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final ThemeCardHolder transform(c_2 context, ThemeCardHolder resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Writes nothing into the digest, so this transformation adds nothing to the disk cache key.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
