// Stand-in for Glide's request builder: reads the model's URL on a worker thread, decodes it and
// hands the drawable to the target (and the listener) on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import request.ImageLoadListener;
import target.CustomTarget;
import target.ImageTarget;
import transition.Transition;

public class n_2 {
    final Context context;
    final Object model;
    int width, height, placeholder;
    boolean centerCrop;
    f_2 priority;
    ImageLoadListener listener;

    n_2(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    /**
     * Priority is stored but never read in this stub, unlike Glide, which uses it to order pending
     * loads.
     */
    public n_2 u(f_2 priority) {
        this.priority = priority;
        return this;
    }

    public n_2 r(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public n_2 d() {
        centerCrop = true;
        return this;
    }

    public n_2 t(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public n_2 listener(ImageLoadListener listener) {
        this.listener = listener;
        return this;
    }

    public ImageTarget I(final ImageView view) {
        if (placeholder != 0) view.setImageResource(placeholder);
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return J(new CustomTarget() {
            public void onResourceReady(Object resource, Transition transition) {
                view.setImageDrawable((Drawable) resource);
            }

            public void onLoadCleared(Drawable drawable) {
            }
        });
    }

    public ImageTarget J(final ImageTarget target) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(model.toString()).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null && width > 0) bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Drawable drawable = bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
            main.post(() -> {
                // On a failed decode the target gets no callback in this stub, unlike Glide, which
                // calls the target's onLoadFailed.
                if (drawable == null) {
                    if (listener != null) listener.onLoadFailed(target);
                    return;
                }
                if (listener != null) listener.onResourceReady(drawable, target);
                target.onResourceReady(drawable, null);
            });
        }).start();
        return target;
    }
}
