/*
 * Groups static helpers for image data URLs, native library file names and connection pool
 * bookkeeping with fixed implementations of several loader interfaces. The tracker methods report
 * every listener as already started and keep none. The transition provider always gives the empty
 * transition, the encoder writes ByteBuffers to files, and the retriever reads from a slice of an
 * asset file descriptor. The two connection helpers attach a StreamAllocation to a pooled
 * RealConnection and keep that connection's allocation references in step.
 */
package image.loader;

import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.util.Base64;
import android.util.Log;

import bitmap.MediaInitializer;
import callback.BackListener;
import connection.RealConnection;
import connection.StreamAllocation;
import connection.StreamAllocationReference;
import http.Address;
import http.ConnectionPool;
import http.Route;
import app.options.EncodeOptions;
import load.Encoder;
import manager.LifecycleCallback;
import manager.LifecycleTracker;
import transition.EmptyTransition;
import transition.ImageTransition;
import transition.TransitionProvider;
import util.ByteBufferUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public final class ImageUtils implements
        Encoder, MediaInitializer, LifecycleTracker, TransitionProvider, BackListener {

    public static ImageUtils instance;
    public static ImageUtils sharedInstance;

    /**
     * Decode bitmap stream from a data URL.
     *
     * @param dataUrl base64 encoded image. e.g., <code>data:image/png;base64,[base64 data]</code>.
     * @return decoded input stream.
     * @throws IllegalArgumentException illegal dataurl argument.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        // Only the text before the first comma is checked for the ";base64" marker; everything
        // after that comma is decoded. Each failed check throws IllegalArgumentException with its
        // own message.
        if (dataUrl.startsWith("data:image")) {
            int commaIndex = dataUrl.indexOf(',');
            if (commaIndex != -1) {
                String enc = dataUrl.substring(0, commaIndex);
                if (enc.endsWith(";base64")) {
                    int start = commaIndex + 1;
                    byte[] byteArray = Base64.decode(dataUrl.substring(start), Base64.DEFAULT);
                    return new ByteArrayInputStream(byteArray);
                } else {
                    throw new IllegalArgumentException("Not a base64 image data URL.");
                }
            } else {
                throw new IllegalArgumentException("Missing comma in data URL.");
            }
        } else {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
    }

    /**
     * Looks for another pooled connection that fits the address on any route and has an HTTP/2
     * connection. The allocation must have no codec and must be the only allocation on its current
     * connection; otherwise IllegalStateException is thrown. On a match, the single reference
     * moves to the new connection and the Socket returned by deallocate is handed back. It returns
     * null when nothing matches.
     */
    public static Socket findConnection(ConnectionPool pool, Address address, StreamAllocation streamAllocation) {
        for (RealConnection connection : (ArrayDeque<RealConnection>) pool.connections) {
            if (connection.isEligible(address, null)
                    && connection.http2Connection != null
                    && connection != streamAllocation.connection()) {
                // The connection matches.
                Socket socket = null;
                if (streamAllocation.codec != null || streamAllocation.connection.allocations.size() != 1) {
                    throw new IllegalStateException();
                }
                Reference ref = (Reference) streamAllocation.connection.allocations.get(0);
                socket = streamAllocation.deallocate(true, false, false);
                streamAllocation.connection = connection;
                connection.allocations.add(ref);
                return socket;
            }
        }
        return null;
    }

    /**
     * Attaches the allocation to the first pooled connection eligible for this address and route,
     * records it as acquired, and adds a reference carrying the call stack trace. An allocation
     * that already has a connection makes this throw. With no match, the allocation is left
     * unchanged.
     */
    public static void acquireConnection(
            ConnectionPool pool, Address address, StreamAllocation streamAllocation, Route route) {
        for (RealConnection connection : (ArrayDeque<RealConnection>) pool.connections) {
            if (connection.isEligible(address, route)) {
                if (streamAllocation.connection != null) {
                    throw new IllegalStateException();
                }
                streamAllocation.connection = connection;
                streamAllocation.reportedAcquired = true;
                connection.allocations.add(
                        new StreamAllocationReference(streamAllocation, streamAllocation.callStackTrace));
                break;
            }
        }
    }

    /**
     * Returns the platform file name of a library, keeping names that already
     * start with {@code lib} and end with {@code .so}.
     */
    public static String libraryFileName(String libraryName) {
        String fileName;
        // Uses the same rule as DefaultDataFactory.libraryFileName: a name like "libfoo.so" is
        // kept as it is, and anything else goes through System.mapLibraryName.
        if (libraryName.startsWith("lib") && libraryName.endsWith(".so")) {
            fileName = libraryName;
        } else {
            fileName = System.mapLibraryName(libraryName);
        }

        return fileName;
    }

    @Override
    public void removeListener(LifecycleCallback listener) {
    }

    /**
     * Calls onStart on the new listener right away and stores nothing, which is why removeListener
     * has nothing to undo.
     */
    @Override
    public void addListener(LifecycleCallback listener) {
        listener.onStart();
    }

    @Override
    public void back(String methodName) {
    }

    @Override
    public ImageTransition build(int dataSource, boolean isFirstResource) {
        return EmptyTransition.INSTANCE;
    }

    /**
     * Reports an IOException as false instead of throwing it.
     */
    @Override
    public boolean encodeToFile(Object data, File file, EncodeOptions options) {
        ByteBuffer bb = (ByteBuffer) data;
        boolean success;
        try {
            ByteBufferUtil.toFile(bb, file);
            success = true;
        } catch (IOException e) {
            Log.isLoggable("ByteBufferEncoder", Log.DEBUG);
            success = false;
        }
        return success;
    }

    /**
     * Passes the start offset and length, so only the asset's own slice of the file descriptor is
     * read.
     */
    @Override
    public void setDataSource(MediaMetadataRetriever retriever, Object data) {
        AssetFileDescriptor afd = (AssetFileDescriptor) data;
        retriever.setDataSource(
                afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    }
}
