package request;

import target.ImageTarget;

/** Told when an image load ends. */
public interface ImageLoadListener {
    void onLoadFailed(ImageTarget target);

    void onResourceReady(Object resource, ImageTarget target);
}
