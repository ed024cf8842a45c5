package b0;

import image.loader.ModelKey;
import image.loader.ModelCache;
import image.loader.GlideLoadData;
import image.loader.GlideModelLoader;
import image.loader.GlideUrl;

import q0.LruCache;

import t.Options;

import u.HttpUrlFetcher;

public final class HttpGlideUrlLoader implements GlideModelLoader {
    /**
     * The value stored in the options under this key becomes the timeout of each new HttpUrlFetcher.
     */
    public static final t.Option TIMEOUT = t.Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final ModelCache modelCache;

    public HttpGlideUrlLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object obj) {
        // Every model is accepted.
        return true;
    }

    @Override
    public final GlideLoadData buildLoadData(Object obj, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) obj;
        if (modelCache != null) {
            // Reuse an equal cached url, or cache this one
            ModelKey key = ModelKey.get(url);
            LruCache cache = modelCache.cache;
            Object cached = cache.get(key);
            // The lookup key goes into the shared static queue under its lock. A fresh key is
            // built when storing a miss.
            synchronized (ModelKey.KEY_QUEUE) {
                ModelKey.KEY_QUEUE.offer(key);
            }
            GlideUrl cachedUrl = (GlideUrl) cached;
            // On a hit, the cached instance replaces url, so equal models share one object.
            if (cachedUrl == null) {
                cache.put(ModelKey.get(url), url);
            } else {
                url = cachedUrl;
            }
        }
        int timeout = (Integer) options.get(HttpGlideUrlLoader.TIMEOUT);
        return new GlideLoadData(url, new HttpUrlFetcher(url, timeout));
    }
}
