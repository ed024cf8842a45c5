/*
 * Mutable settings for one transcoding job, which MediaTask case 0 reads and partly fills in
 * before transcoding. Only path and name are fixed at construction.
 */
package app.media;

import image.loader.AnimatorHolder;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.util.concurrent.ExecutorService;

import app.util.MultiRoleHandler;

public final class ThumbnailRequest {
    public static final int DEFAULT_MODE = 0;
    public AnimatorHolder callback;
    public final String path;
    public Context context;
    public Uri uri;
    public final String name;
    public ContentResolver resolver;
    public MultiRoleHandler extractor;
    public codec.CodecPool pool;
    /**
     * -1 means derive the bitrate from the target size when the task runs.
     */
    public int bitrate = -1;
    public int frameRate = 30;
    /**
     * Left null to have the task derive it from the video's size and rotation.
     */
    public geometry.VideoSize targetSize;
    /**
     * Shut down by the task when it finishes or fails.
     */
    public ExecutorService executor;
    public int mode = 1;

    public int quality = 1;
    public long endTimeUs;
    public long startTimeUs;


    public ThumbnailRequest(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
