/*
 * Loads an image from an AppPaths input in two forms: a full-size handle in decoded and a
 * downsampled preview in bitmap. The handle wraps a region decoder or, if that fails, a whole
 * decoded bitmap. load reads rotation first and takes its dimensions from decoded. It then picks a
 * sample size and decodes the preview through decodeBitmap, reusing the smallest fitting bitmap
 * claimed from the target's shared pool. state starts at STATE_LOADING, and load ends it at
 * STATE_FAILED or STATE_LOADED; PreviewRegionSource reads rotation, decoded and bitmap afterwards.
 */
package app.image.source;

import image.loader.AnimatorHolder;

import data.BitmapHolder;

import util.DialogThemeUtil;

import core.AppPaths;

import stream.UriStreamSource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.net.Uri;
import android.opengl.GLUtils;
import android.util.Log;

import com.android.wallpaperpicker.WallpaperCropActivity;

import java.io.BufferedInputStream;
import java.io.IOException;

public class ImageSource {

    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;

    public final Context context;
    public final AppPaths input;

    public int state = STATE_LOADING;

    public Bitmap bitmap;
    public int rotation;
    /**
     * Null after load when neither the region decoder nor the whole-image decode worked.
     */
    public DecodedImage decoded;

    public ImageSource(Context context, Uri uri) {
        this(new UriStreamSource(context, uri), context);
    }

    public ImageSource(AppPaths input, Context context) {
        this.input = input;
        this.context = context;
    }

    public int getRotation() {
        return input.readRotation(context);
    }

    /**
     * Opens its own stream on every call, so load can call it again after a failed attempt. On
     * IOException or OutOfMemoryError it closes the stream and returns null. An
     * IllegalArgumentException, which decodeStream raises when it can't use options.inBitmap,
     * isn't caught here and reaches the catch in load.
     */
    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        BufferedInputStream stream = null;
        try {
            stream = input.openStream();
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            DialogThemeUtil.closeQuietly(stream);
            return bitmap;
        } catch (IOException | OutOfMemoryError e) {
            DialogThemeUtil.closeQuietly(stream);
            Log.e("InputStreamSource", "Failed to load stream", e);
            // bad file or out of memory
            return null;
        }
    }

    /**
     * target.payload must be a WallpaperCropActivity, since its reusableBitmaps list is cast and
     * locked below.
     */
    public final void load(AnimatorHolder target) {
        rotation = getRotation();
        final int width;
        final int height;

        DecodedImage decoded = null;
        try {
            BufferedInputStream inputStream = input.openStream();
            try {
                // Formats the region decoder doesn't support raise IOException, caught below,
                // which leaves decoded null and triggers the full decode.
                BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(inputStream, false);
                if (decoder != null) {
                    AnimatorHolder regionDecoder = new AnimatorHolder(9, '\0');
                    regionDecoder.payload = decoder;
                    decoded = regionDecoder;
                }

            } catch (IOException e) {
                decoded = null;
            }
            // The first stream is spent by the decoder attempt, so the fallback opens a second
            // one.
            DialogThemeUtil.closeQuietly(inputStream);

            // Fall back to decoding the whole image when region decoding is unavailable.
            if (decoded == null) {
                BufferedInputStream is = input.openStream();
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                if (bitmap != null) {
                    decoded = new BitmapHolder();
                    ((BitmapHolder) decoded).bitmap = bitmap;
                }

                DialogThemeUtil.closeQuietly(is);
            }
        } catch (IOException e) {
            Log.e("InputStreamSource", "Failed to load stream", e);
            decoded = null;
        }

        this.decoded = decoded;

        if (this.decoded == null) {
            // Failed to decode.
            state = STATE_FAILED;
            return;
        } else {
            width = this.decoded.getWidth();
            height = this.decoded.getHeight();
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPreferQualityOverSpeed = true;

        // Aim for a preview whose longer side is about 1024 pixels.
        int scale = 1024;
        // Example: a 4000x3000 image gives a ratio of 0.256, and 1/0.256 is about 3.9, so
        // sampleSize is 3, then rounded to 2 below; an image 10000 wide gives 9, rounded to 8.
        float screenToImageRatio = (float) scale / Math.max(width, height);
        int sampleSize = (int) Math.floor(1f / screenToImageRatio);

        // Sizes up to 1 stay 1, sizes 2 to 8 drop to a power of two (3 becomes 2), and larger ones
        // drop to a multiple of 8 (19 becomes 16).
        if (sampleSize <= 1) {
            sampleSize = 1;
        } else if (sampleSize <= 8) {
            if (sampleSize <= 0) {
                throw new IllegalArgumentException();
            } else {
                sampleSize = Integer.highestOneBit(sampleSize);
            }
        } else {
            sampleSize = sampleSize / 8 * 8;
        }

        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        int expectedWidth = width / sampleSize;
        int expectedHeight = height / sampleSize;
        // A pooled bitmap qualifies by pixel count alone; for 4000x3000 at sample 2 that count is
        // 2000*1500 = 3000000.
        int minSizeApprox = expectedWidth * expectedHeight;
        Bitmap recycledBitmap = null;

        // Take the smallest reusable bitmap that is large enough.
        synchronized (((WallpaperCropActivity) target.payload).reusableBitmaps) {
            int minPixels = Integer.MAX_VALUE;
            for (Bitmap candidate : ((WallpaperCropActivity) target.payload).reusableBitmaps) {
                int area = candidate.getWidth() * candidate.getHeight();
                if (area < minPixels && area >= minSizeApprox) {
                    minPixels = area;
                    recycledBitmap = candidate;
                }
            }
            if (recycledBitmap != null) {
                ((WallpaperCropActivity) target.payload).reusableBitmaps.remove(recycledBitmap);
            }
        }

        if (recycledBitmap != null) {
            options.inBitmap = recycledBitmap;
            try {
                bitmap = decodeBitmap(options);
            } catch (IllegalArgumentException e) {
                options.inBitmap = null;
                bitmap = null;
            }
        }

        // If we failed to decode using a recycled bitmap, try again
        if (bitmap == null) {
            bitmap = decodeBitmap(options);
        }

        if (bitmap == null) {
            state = STATE_FAILED;
            return;
        }

        try {
            // Ensure it can be loaded this way
            GLUtils.getInternalFormat(bitmap);
            GLUtils.getType(bitmap);
        } catch (IllegalArgumentException e) {
            // Fail to load
            state = STATE_FAILED;
            return;
        }

        state = STATE_LOADED;
    }
}
