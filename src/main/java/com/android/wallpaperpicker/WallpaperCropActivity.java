/*
 * Shows the image named by the intent's data in a tiled view. The image is decoded on a worker
 * thread, and the view switches to a preview-region tile source only once the load succeeds. On
 * destroy the tile source is cleared, which moves the view's active tiles onto its recycle queue.
 */
package com.android.wallpaperpicker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import app.image.source.ImageSource;
import app.image.source.PreviewRegionSource;
import app.image.source.UriImageSource;
import com.android.photos.views.TiledImageView;
import image.loader.AnimatorHolder;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Crops an image to a wallpaper; reusableBitmaps keeps decoded bitmaps to decode into again. */
public class WallpaperCropActivity extends Activity {
    /**
     * Backed by a WeakHashMap, so a bitmap leaves the set once nothing else holds it.
     */
    public final Set<Bitmap> reusableBitmaps = Collections.newSetFromMap(new WeakHashMap<>());
    public TiledImageView cropView;
    public UriImageSource imageSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropView = new TiledImageView(this);
        setContentView(cropView);
        Uri uri = getIntent().getData();
        // Without data the view stays empty and no load starts.
        if (uri == null) {
            return;
        }
        imageSource = new UriImageSource(this, uri);
        imageSource.path = uri.getPath();
        AnimatorHolder holder = new AnimatorHolder(0, '\0');
        holder.payload = this;
        // The picture is decoded on a worker; a loaded one is shown from its preview region
        new Thread(() -> {
            imageSource.load(holder);
            if (imageSource.state == ImageSource.STATE_LOADED) {
                // The tile source is set on the UI thread because Android views may only be
                // changed there; the buffer is 16 * 1024 = 16384 bytes.
                runOnUiThread(() -> cropView.setTileSource(new PreviewRegionSource(this, imageSource, new byte[16 * 1024])));
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        cropView.setTileSource(null);
        super.onDestroy();
    }
}
