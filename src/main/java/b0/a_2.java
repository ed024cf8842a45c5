package b0;

import image.loader.f0_2;
import image.loader.g0_2;
import image.loader.h0_2;
import image.loader.i0_2;
import image.loader.j0_2;
import image.loader.y_2;

import java.util.ArrayDeque;

import q0.k_2;

import t.i_2;

import u.m_2;

public final class a_2 implements j0_2 {
    /**
     * The value stored in the options under this key becomes the timeout of each new m_2.
     */
    public static final t.h_2 b = t.h_2.a(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final h0_2 a;

    public a_2(h0_2 modelCache) {
        this.a = modelCache;
    }

    @Override
    public final boolean a(Object obj) {
        // Every model is accepted.
        return true;
    }

    @Override
    public final i0_2 b(Object obj, int width, int height, i_2 options) {
        y_2 url = (y_2) obj;
        h0_2 modelCache = this.a;
        if (modelCache != null) {
            // Reuse an equal cached url, or cache this one
            g0_2 key = g0_2.a(url);
            k_2 cache = (f0_2) modelCache.b;
            Object cached = cache.a(key);
            // The lookup key goes into the shared static queue under its lock. A fresh key is
            // built when storing a miss.
            ArrayDeque keyQueue = g0_2.d;
            synchronized (keyQueue) {
                keyQueue.offer(key);
            }
            y_2 cachedUrl = (y_2) cached;
            // On a hit, the cached instance replaces url, so equal models share one object.
            if (cachedUrl == null) {
                cache.d(g0_2.a(url), url);
            } else {
                url = cachedUrl;
            }
        }
        int timeout = (Integer) options.c(a_2.b);
        return new i0_2(url, new m_2(url, timeout));
    }
}
