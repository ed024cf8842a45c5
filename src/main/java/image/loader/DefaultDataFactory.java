/*
 * Supplies small conversions used by the image loading code. Byte arrays become InputStreams, an
 * animated GIF drawable's encoded data becomes a byte resource, a ByteBuffer feeds a
 * MediaMetadataRetriever, and SHA-256 digest containers are created on demand. It also builds
 * request managers and pads views below a display cutout. The class keeps no state, so one
 * instance can serve every caller.
 */
package image.loader;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.image.transform.ImageTransformation;
import app.resource.BytesResource;

import bitmap.ByteBufferMediaDataSource;
import bitmap.MediaInitializer;
import cache.DigestContainer;
import app.resource.ThemeCardHolder;
import gif.AnimatedGifDrawable;
import app.options.EncodeOptions;
import manager.FragmentHost;
import manager.LifecycleTracker;
import manager.RequestManagerBuilder;
import pool.ObjectFactory;
import util.BackedArray;
import util.ByteBufferUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DefaultDataFactory
        implements ByteArrayConverter, MediaInitializer, ImageTransformation, RequestManagerBuilder,
        OnApplyWindowInsetsListener, ObjectFactory {

    /**
     * Leaves a name like "libfoo.so" as it is; any other name is mapped by the platform, for
     * example "foo" becomes "libfoo.so" on Linux.
     */
    public static String libraryFileName(String nickname) {
        String fullname;
        if (nickname.startsWith("lib") && nickname.endsWith(".so")) {
            // Our library name is already a full name.
            fullname = nickname;
        } else {
            // Convert nickname to fullname. E.g. "kd" to "libkd.so" on linux.
            fullname = System.mapLibraryName(nickname);
        }
        return fullname;
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public ThemeCardHolder transform(ThemeCardHolder load, EncodeOptions options) {
        // Copies the drawable's encoded bytes, from index 0 up to the limit, into a new array. For
        // a limit of 1024, this gives a 1024-byte array.
        AnimatedGifDrawable drawable = (AnimatedGifDrawable) load.get();
        ByteBuffer byteBuffer = drawable.state.loader.decoder.data.asReadOnlyBuffer();
        int bufferSize = ByteBufferUtil.bufferSize;
        BackedArray backedArray;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            backedArray = new BackedArray(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        } else {
            backedArray = null;
        }
        byte[] data;
        // Use the backing array directly only when it covers the whole buffer; otherwise copy.
        if (backedArray != null && backedArray.offset == 0
                && backedArray.limit == backedArray.data.length) {
            data = byteBuffer.array();
        } else {
            // The copy is made through a separate view, so the drawable's own buffer keeps its
            // position. The cast to Buffer calls position through Buffer's signature, which avoids
            // a missing-method error on runtimes where ByteBuffer does not override it.
            ByteBuffer readOnlyCopy = byteBuffer.asReadOnlyBuffer();
            data = new byte[readOnlyCopy.limit()];
            ((Buffer) readOnlyCopy).position(0);
            readOnlyCopy.get(data);
        }
        return new BytesResource(data);
    }

    @Override
    public Object create() {
        try {
            // Every Java platform must provide SHA-256, so the checked exception is only rethrown
            // unchecked.
            return new DigestContainer(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object data) {
        mediaMetadataRetriever.setDataSource(new ByteBufferMediaDataSource((ByteBuffer) data));
    }

    @Override
    public Object wrapBytes(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public com.bumptech.glide.o_2 build(
            com.bumptech.glide.b glide, LifecycleTracker lifecycle, FragmentHost requestManagerTreeNode,
            Context context) {
        return new com.bumptech.glide.o_2(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Sets the top padding to the cutout's safe inset and zeroes the other sides, which replaces
     * any padding set before. Without a cutout the padding is left alone. The insets are returned
     * unconsumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        DisplayCutoutCompat dc = windowInsets.getDisplayCutout();
        if (dc != null) {
            view.setPadding(0, dc.getSafeInsetTop(), 0, 0);
        }
        return windowInsets;
    }
}
