/*
 * Runs one small job on its target object, chosen by taskType. Case 0 is the large one. It
 * transcodes a video described by a ThumbnailRequest: it opens the source from its path or URI,
 * reads the rotation and dimensions, fills in default settings on the request, and calls
 * Transcoder.transcode. It then reports onComplete or onError to the request's callback and shuts
 * down request.executor before each return. Case 6 keeps draining a TaskScheduler until it reports
 * no further work. The other cases do single steps on UI, widget, preference or analytics objects.
 */
package app.media;

import image.loader.AnimatorHolder;

import android.content.SharedPreferences;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.o_2;
import com.example.search.SearchActivity;
import com.welrovan.parallax.R;
import com.liveeffectlib.cyvoto.CyvoToActivity;
import com.liveeffectlib.views.PlayView;
import com.material.widget.FloatingActionButton;
import com.parallax.ad.billing.PrimeActivity;
import com.umeng.analytics.MobclickAgent;
import com.weather.widget.LiuDigtalClock7;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.WeatherInfo;
import com.weather.widget.LocationInfo;

import tasks.TaskScheduler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;

import adapter.SiteAdapter;

import app.util.MultiRoleHandler;

import app.cyvoto.binding.CyvoToActivityBinding;

import rounded.corners.roundcorner.protectprocess.OnePixelActivity;

/**
 * Which case runs depends on taskType, and the target must be of the type that case casts to. Any
 * taskType outside 0 to 10 is treated as a CyvoToActivity.
 */
public final class MediaTask implements Runnable {
    /**
     * Fixed at construction; run reads it once to pick the switch branch.
     */
    public final int taskType;
    public final Object target;

    /**
     * Neither argument is checked, so a target of the wrong type only shows up as a
     * ClassCastException when run executes.
     */
    public MediaTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        // These locals sit outside the switch: stream is used by case 0, text by case 9, and
        // rotation defaults to 0 for case 0.
        FileInputStream stream = null;
        String text = null;
        int rotation = 0;
        switch (this.taskType) {
            case 0:
                {
                    Transcoder worker = new Transcoder();
                    worker.listener = new AnimatorHolder(this, 1);
                    ThumbnailRequest request;
                    // request.name is the output path, and any existing file there is deleted
                    // before transcoding starts.
                    File file = new File((request = (ThumbnailRequest) this.target).name);
                    if (file.exists()) {
                        file.delete();
                    }
                    String path;
                    File sourceFile = new File(path = request.path);
                    // The plain file path is tried first; the content URI is only a fallback when
                    // that open fails.
                    try {
                        stream = new FileInputStream(sourceFile);
                    } catch (FileNotFoundException e) {
                        FileNotFoundException notFound = e;
                        Uri uri = request.uri;
                        // With no URI, stream stays null and the null check below reports the
                        // original FileNotFoundException.
                        if (uri != null) {
                            try {
                                stream = (FileInputStream) request.resolver.openInputStream(uri);
                            } catch (FileNotFoundException uriError) {
                                uriError.printStackTrace();
                                AnimatorHolder callback = request.callback;
                                if (callback != null) {
                                    // The callback gets the path error notFound, not uriError.
                                    callback.onError(notFound);
                                }
                                request.executor.shutdown();
                                return;
                            }
                        }
                        // The trace of the path error is printed even when the URI fallback
                        // succeeded; execution then continues with the URI stream.
                        notFound.printStackTrace();
                        if (stream == null) {
                            if (request.callback != null) {
                                request.callback.onError(notFound);
                            }
                            request.executor.shutdown();
                            return;
                        }
                    }
                    try {
                        // The transcoder reads from the file descriptor of whichever stream
                        // opened.
                        worker.input = stream.getFD();
                    } catch (IOException e) {
                        e.printStackTrace();
                        AnimatorHolder callback = request.callback;
                        if (callback != null) {
                            callback.onError(e);
                        }
                        request.executor.shutdown();
                        return;
                    }
                    Uri uri = request.uri;
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    // If the data source fails or the rotation cannot be parsed, rotation stays 0
                    // and the task goes on.
                    l1: {
                        try {
                            if (uri != null) {
                                retriever.setDataSource(request.context, uri);
                            } else {
                                retriever.setDataSource(path);
                            }
                        } catch (Exception e) {
                            Log.e("MediaMetadataRetriever", "getVideoRotation error");
                            break l1;
                        }
                        String rotationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                        try {
                            // Integer.valueOf throws NumberFormatException when the metadata is
                            // null or not numeric, so that case leaves rotation at 0.
                            rotation = Integer.valueOf(rotationText);
                        } catch (Exception e) {
                        }
                    }
                    try {
                        // Release runs whether or not the block above was left early.
                        retriever.release();
                    } catch (Exception e) {
                    }
                    // Width and height are read from a second retriever. Nothing catches errors
                    // here, so a bad source or missing value makes run throw.
                    MediaMetadataRetriever sizeRetriever = new MediaMetadataRetriever();
                    if (uri != null) {
                        sizeRetriever.setDataSource(request.context, uri);
                    } else {
                        sizeRetriever.setDataSource(path);
                    }
                    int videoWidth = Integer.valueOf(sizeRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    int videoHeight = Integer.valueOf(sizeRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    try {
                        sizeRetriever.release();
                    } catch (Exception e) {
                    }
                    // videoSize keeps the dimensions as stored in the file, before any rotation
                    // swap.
                    geometry.VideoSize videoSize = new geometry.VideoSize(videoWidth, videoHeight);
                    if (request.pool == null) {
                        request.pool = new codec.CodecPool();
                    }
                    // A mode of 0 is normalized to 1 before it is used below.
                    if (request.mode == 0) {
                        request.mode = 1;
                    }
                    // targetSize is only derived when the caller left it null. Mode 3 always keeps
                    // the stored orientation. For other modes, a 1920x1080 video whose orientation
                    // code is 2 gets a targetSize of 1080x1920.
                    if (request.targetSize == null) {
                        if (request.mode != 3) {
                            int orientation = androidx.emoji2.text.flatbuffer.Helpers.orientationCode(rotation);
                            // Rotated by 90 or 270 degrees: swap width and height
                            if (orientation == 2 || orientation == 4) {
                                request.targetSize = new geometry.VideoSize(videoHeight, videoWidth);
                            } else {
                                request.targetSize = videoSize;
                            }
                        } else {
                            request.targetSize = videoSize;
                        }
                    }
                    // Quality values below 2, including 0 and negatives, become 1. Values of 2 and
                    // above are kept.
                    if (request.quality < 2) {
                        request.quality = 1;
                    }
                    geometry.VideoSize size;
                    int width;
                    int height;
                    // Scaling by 1.0F leaves the dimensions unchanged, but it replaces
                    // request.targetSize with a new object. It also captures width and height for
                    // the bitrate formula.
                    geometry.VideoSize scaledSize = request.targetSize = new geometry.VideoSize(width = (int) ((size = request.targetSize).width * 1.0F), height = (int) (size.height * 1.0F));
                    Exception failure;
                    l2: {
                        String name;
                        MultiRoleHandler extractor;
                        int bitrate;
                        int frameRate;
                        int orientation;
                        int mode;
                        int quality;
                        long startTimeUs;
                        long endTimeUs;
                        try {
                            // A negative bitrate, such as the default -1, is derived as width *
                            // 7.5 * height. For example, 1280x720 gives 921600 * 7.5 = 6912000.
                            if (request.bitrate < 0) {
                                request.bitrate = (int) (width * 7.5 * height);
                            }
                            name = request.name;
                            extractor = request.extractor;
                            bitrate = request.bitrate;
                            frameRate = request.frameRate;
                            // The same orientation code as for the size swap is passed to the
                            // transcoder, so the encoder sees the rotation separately from the
                            // swapped target size.
                            orientation = androidx.emoji2.text.flatbuffer.Helpers.orientationCode(rotation);
                            mode = request.mode;
                            quality = request.quality;
                            startTimeUs = request.startTimeUs;
                            endTimeUs = request.endTimeUs;
                        } catch (Exception e) {
                            failure = e;
                            break l2;
                        }
                        try {
                            // Any exception from transcode falls through to the shared failure
                            // path below, so the callback receives either onComplete or onError,
                            // never both.
                            worker.transcode(name, scaledSize, extractor, bitrate, frameRate, orientation, videoSize, mode, quality, startTimeUs, endTimeUs);
                        } catch (Exception e) {
                            failure = e;
                            break l2;
                        }
                        AnimatorHolder callback = request.callback;
                        if (callback != null) {
                            callback.onComplete();
                        }
                        request.executor.shutdown();
                        return;
                    }
                    // Shared exit for failures while reading settings or transcoding: print,
                    // notify onError, shut the executor down.
                    failure.printStackTrace();
                    AnimatorHolder callback = request.callback;
                    if (callback != null) {
                        callback.onError(failure);
                    }
                    request.executor.shutdown();
                    return;
                }
            case 1:
                {
                    o_2 task = (o_2) this.target;
                    task.c.addListener(task);
                    return;
                }
            case 2:
                {
                    View button;
                    View view = button = (View) this.target;
                    ((FloatingActionButton) button).refreshState();
                    View tag = (View) view.getTag(R.id.fab_label);
                    return;
                }
            case 3:
                {
                    // Stops the weather icon animation only when the drawable is Animatable; other
                    // drawables are left alone.
                    Drawable drawable = ((LiuDigtalClock7) this.target).weatherIconIv.getDrawable();
                    if (drawable instanceof Animatable) {
                        ((Animatable) drawable).stop();
                    }
                    return;
                }
            case 4:
                {
                    WidgetWeatherActivity activity = (WidgetWeatherActivity) this.target;
                    try {
                        // The location name and key overwrite the loaded values only when the
                        // activity has a non-empty location name and a result came back.
                        WeatherInfo weather = wallpaper.LiveWallpaperSetter.loadWeather(WidgetWeatherActivity.toWeatherQuery(activity.location));
                        if (weather != null && !TextUtils.isEmpty(activity.locationInfo.name)) {
                            LocationInfo info = activity.locationInfo;
                            weather.locationName = info.name;
                            weather.locationKey = info.key;
                        }
                        // Message 105 is sent even when weather is null, so the handler must cope
                        // with a null obj. An exception anywhere above skips the message entirely.
                        Message message = Message.obtain();
                        message.what = 105;
                        message.obj = weather;
                        activity.handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 5:
                {
                    ((SharedPreferences.Editor) this.target).commit();
                    return;
                }
            case 6:
                // Runs due tasks, then waits until the next one is ready
                while (true) {
                    // runDueTasks returns -1 to end the loop and 0 to check again immediately. A
                    // positive result is a wait in nanoseconds.
                    long delay = ((TaskScheduler) this.target).runDueTasks(System.nanoTime());
                    if (delay == -1L) {
                        return;
                    }
                    if (delay > 0L) {
                        // The wait is split for Object.wait(millis, nanos). For example, 2500000
                        // ns becomes 2 ms and 500000 ns.
                        long millis = delay / 1000000L;
                        long nanos = delay - 1000000L * millis;
                        TaskScheduler lock;
                        lock = (TaskScheduler) this.target;
                        // wait needs the scheduler's monitor. A notify on it wakes the loop early,
                        // and an interrupt is swallowed; either way the loop recomputes the delay.
                        synchronized (lock) {
                            try {
                                ((TaskScheduler) this.target).wait(millis, (int) nanos);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }
            case 7:
                {
                    ((OnePixelActivity) this.target).moveTaskToBack(true);
                    return;
                }
            case 8:
                {
                    ((SearchActivity) this.target).refreshResults();
                    return;
                }
            case 9:
                {
                    MultiRoleHandler handler = (MultiRoleHandler) this.target;
                    // Reads TopSites.txt. A missing file leaves text null, which counts as empty
                    // and hides the container.
                    File file = common.Utils.getFile((SearchActivity) handler.target, "TopSites.txt");
                    if (file != null) {
                        text = common.Utils.readText(file);
                    }
                    boolean empty = TextUtils.isEmpty(text);
                    SearchActivity activity = (SearchActivity) handler.target;
                    if (!empty) {
                        activity.views.topSitesContainer.setVisibility(View.VISIBLE);
                        // The parsed list is assigned to both the activity and the adapter, so the
                        // two hold the same list object.
                        activity.topSites = common.Utils.parseSites(text);
                        SiteAdapter sitesAdapter = activity.topSitesAdapter;
                        sitesAdapter.sites = activity.topSites;
                        sitesAdapter.notifyDataSetChanged();
                    } else {
                        activity.views.topSitesContainer.setVisibility(View.GONE);
                    }
                    return;
                }
            case 10:
                {
                    PrimeActivity activity = (PrimeActivity) this.target;
                    // Logs the analytics event only when the pay UI is still pending at the time
                    // this runs.
                    if (activity.isPayUiPending()) {
                        MobclickAgent.onEvent(activity, "click_pay_not_show_gpui_10s_timeout");
                    }
                    return;
                }
            default:
                {
                    // Default branch for any other taskType: updates playback progress, then
                    // reschedules.
                    CyvoToActivity activity = (CyvoToActivity) this.target;
                    CyvoToActivityBinding binding = activity.binding;
                    PlayView playView = binding.playView;
                    if (playView.playState == 1) {
                        motion.MotionState state = binding.surfaceView.controller.state;
                        float factor = state.scale;
                        // Position is (elapsed - 0.2, floored at 0) times scale, clamped to [0,
                        // maxProgress]. For example, elapsed 1.2 with scale 100 gives 100.
                        int position = (int) (Math.max(0.0F, state.elapsed - 0.2F) * factor);
                        playView.progress = Math.max(Math.min(playView.maxProgress, position), 0);
                        playView.invalidate();
                    }
                    // progressRunnable is posted again after 300 ms whether or not playback is
                    // active, so polling continues until something removes it from the handler.
                    activity.handler.postDelayed(activity.progressRunnable, 300L);
                    return;
                }
        }
    }
}
