package transform;

import java.security.MessageDigest;

import app.resource.ThemeCardHolder;

/** Changes a resource for a target size; updateDiskCacheKey tells the change apart in keys. */
public interface ResourceTransformation {
    ThemeCardHolder transform(com.bumptech.glide.c_2 context, ThemeCardHolder resource, int outWidth,
                              int outHeight);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
