/*
 * Dispatches one run() call to one of many unrelated jobs, chosen by the integer kind given at
 * construction. Kinds 0 to 15 each name a job, and any other value falls to the default case, the
 * guide-screen animation. The class keeps no state of its own beyond kind and target. Each job
 * reads and writes fields of its target, and the ripple job drives a frame loop by rescheduling
 * the MultiRoleRunnable held in the drawable's updateRunnable field every 16 ms. The tile job
 * calls a private helper that stops the decoder thread before it frees any tiles.
 */
package com.facebook.ads;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.photos.views.TiledImageView;
import com.example.application.usetime.View.AnnularView;
import com.example.search.SearchActivity;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.liblauncher.launcherguide.GuideSetDefaultActivity;
import com.liblauncher.launcherguide.GuideSetDefaultView;
import com.weather.widget.LongPressTracker;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WeatherUpdateTask;
import com.weather.widget.WeatherLocation;

import java.io.IOException;
import java.util.ArrayList;

import image.loader.CallbackAdapter;
import app.wallpaper.delegate.ComponentDelegate;
import dialog.DialogHolder;
import h9.DiskLruCache;
import media.MediaItem;
import q9.BlackholeSink;
import q9.BufferedSink;
import ripple.RippleAnimationDrawable;
import selector.ImageSelectorHolder;
import tiles.TileManager;
import tiles.TileRequest;
import wallpaper.LiveWallpaperSetter;

/**
 * One Runnable serves many targets: kind picks the case and target holds the object that case
 * works on. Each case casts target to its own type, so a kind paired with the wrong target throws
 * ClassCastException.
 */
public final class MultiRoleRunnable implements Runnable {
    /**
     * Chooses the case in run(): 0 to 15 pick a job, and every other value, negatives included,
     * takes the default case.
     */
    public final int kind;
    /**
     * The object the chosen case casts and works on; its required type depends on kind.
     */
    public final Object target;

    /**
     * Takes target first and kind second; nothing is checked here, so a mismatch only shows when
     * run() casts.
     */
    public MultiRoleRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Rebuilds the media view's API: the old children and component API are dropped
                // before a new API is made from the context in the constructor params, attached,
                // and then initialized with those params and the view.
                MediaView mediaView = (MediaView) this.target;
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            case 1:
                LongPressTracker longPressTracker = (LongPressTracker) this.target;
                // The long press fires only if the view is long-clickable, attached to a parent,
                // in a focused window and not already long-pressed, so a repeat run after a
                // success does nothing.
                if (longPressTracker.view.isLongClickable() && longPressTracker.view.getParent() != null && longPressTracker.view.hasWindowFocus() && !longPressTracker.longPressed) {
                    // The pressed state is cleared and longPressed is set only when
                    // performLongClick reports the click handled; an unhandled click leaves the
                    // flag false, so a later run can try again.
                    if (longPressTracker.view.performLongClick()) {
                        longPressTracker.view.setPressed(false);
                        longPressTracker.longPressed = true;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                WeatherUpdateTask weatherUpdateTask = (WeatherUpdateTask) this.target;
                Exception error;
                try {
                    // Fetches data for the activity's query and parses it; an exception here is
                    // printed by the outer catch, and no message is sent.
                    WeatherInfo weatherInfo = LiveWallpaperSetter.parseWeather(WidgetWeatherActivity.getWeatherData(weatherUpdateTask.activity.weatherQuery));
                    WidgetWeatherActivity widgetWeatherActivity = weatherUpdateTask.activity;
                    try {
                        // A parsed result takes its name and id from the stored location, but only
                        // when that location's name is non-empty; otherwise the parsed values
                        // stay.
                        if (weatherInfo != null && !TextUtils.isEmpty(widgetWeatherActivity.location.name)) {
                            WeatherLocation weatherLocation = widgetWeatherActivity.location;
                            weatherInfo.name = weatherLocation.name;
                            weatherInfo.id = weatherLocation.id;
                        }
                        // Posts what 105 to the activity's handler whatever the parse returned, so
                        // a null result is sent too; an exception while sending is printed after
                        // the inner catch.
                        Message message = Message.obtain();
                        message.what = 105;
                        message.obj = weatherInfo;
                        widgetWeatherActivity.handler.sendMessage(message);
                        return;
                    } catch (Exception exception) {
                        error = exception;
                    }
                } catch (Exception exception) {
                    error = exception;
                    error.printStackTrace();
                    return;
                }
                error.printStackTrace();
                return;
            case 3:
                try {
                    ((SharedPreferences.Editor) this.target).commit();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 4:
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) this.target;
                // Fades the tip out over 300 ms and clears tipShowing at once, so a second run
                // while the fade plays does not start another.
                if (imageSelectorActivity.tipShowing) {
                    ObjectAnimator.ofFloat(imageSelectorActivity.tipView, "alpha", new float[]{1.0f, 0.0f}).setDuration(300).start();
                    imageSelectorActivity.tipShowing = false;
                    return;
                }
                return;
            case 5:
                ImageSelectorHolder imageSelectorHolder = (ImageSelectorHolder) this.target;
                ArrayList imageList = imageSelectorHolder.activity.images;
                // Only a non-empty image list is loaded, and its first item is then selected; null
                // or empty does nothing.
                if (!(imageList == null || imageList.isEmpty())) {
                    ImageSelectorActivity.loadImages(imageSelectorHolder.activity);
                    imageSelectorHolder.activity.selectImage((MediaItem) imageSelectorHolder.activity.images.get(0));
                    return;
                }
                return;
            case 6:
                ComponentDelegate componentDelegate = (ComponentDelegate) this.target;
                // The holder's own target is the video activity, and the list is read from it
                // twice.
                ArrayList videoList = ((VideoSelectorActivity) componentDelegate.target).videos;
                if (!(videoList == null || videoList.isEmpty())) {
                    VideoSelectorActivity videoSelectorActivity = (VideoSelectorActivity) componentDelegate.target;
                    ArrayList currentVideos = videoSelectorActivity.videos;
                    if (currentVideos == null || currentVideos.isEmpty()) {
                        videoSelectorActivity.videos.get(0);
                        return;
                    }
                    // The layout manager is set before loadVideos so the list can lay out what
                    // loading supplies.
                    videoSelectorActivity.list.setLayoutManager(new LinearLayoutManager(videoSelectorActivity));
                    VideoSelectorActivity.loadVideos(videoSelectorActivity);
                    return;
                }
                return;
            case 7:
                // Counts step from 1 up to max, sending message 16 and storing step as progress
                // each time, then sleeping for the current delay.
                int step = 1;
                while (true) {
                    AnnularView annularView = (AnnularView) this.target;
                    if (step <= annularView.max) {
                        annularView.handler.sendEmptyMessage(16);
                        // Clearing running stops the loop at the next step; an interrupted sleep
                        // is only printed and counting continues.
                        if (annularView.running) {
                            annularView.progress = step;
                            try {
                                Thread.sleep(annularView.delay);
                            } catch (InterruptedException interruptedException) {
                                interruptedException.printStackTrace();
                            }
                            // Slow down over the last eighth of the range.
                            if (step > (annularView.max * 7) / 8) {
                                annularView.delay++;
                            }
                            step++;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
            case 8:
                DiskLruCache cache = (DiskLruCache) this.target;
                // Locks the target itself, so this body never runs at the same time as other code
                // synchronized on it. A failure in trimToSize() only sets mostRecentTrimFailed and
                // still lets the journalRebuildRequired() check run. rebuildJournal() runs and
                // redundantOpCount is reset to 0 only when that check returns true. An IOException
                // there sets mostRecentRebuildFailed and replaces journalWriter.
                synchronized (cache) {
                    // Both flags are always read because of the non-short-circuit |; the body runs
                    // only when initialized is true and closed is false.
                    if (!(!cache.initialized | cache.closed)) {
                        try {
                            cache.trimToSize();
                        } catch (IOException ignored) {
                            cache.mostRecentTrimFailed = true;
                        }
                        try {
                            if (cache.journalRebuildRequired()) {
                                cache.rebuildJournal();
                                cache.redundantOpCount = 0;
                            }
                        } catch (IOException rebuildError) {
                            cache.mostRecentRebuildFailed = true;
                            cache.journalWriter = new BufferedSink(new BlackholeSink());
                        }
                    }
                }
                return;
            case 9:
                // Stops tile decoding and frees all tile bitmaps of the TiledImageView target.
                releaseTiles();
                return;
            case 10:
                RippleAnimationDrawable rippleAnimationDrawable = (RippleAnimationDrawable) this.target;
                int state = rippleAnimationDrawable.state;
                MultiRoleRunnable updater = rippleAnimationDrawable.updateRunnable;
                // States -1 and 0 animate both alpha and radius; state 1 animates only the radius,
                // and any other state returns without drawing or rescheduling.
                if (state == -1 || state == 0) {
                    int phase = rippleAnimationDrawable.phase;
                    PointF center = rippleAnimationDrawable.center;
                    int duration = rippleAnimationDrawable.duration;
                    int color = rippleAnimationDrawable.color;
                    int fadeDuration = rippleAnimationDrawable.fadeDuration;
                    if (phase != 4) {
                        // Both fractions are elapsed time since startTime over a duration, capped
                        // at 1; with fadeDuration 200 and 100 ms elapsed, fadeFraction is 0.5.
                        float fadeFraction = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - rippleAnimationDrawable.startTime)) / ((float) fadeDuration));
                        TimeInterpolator interpolator = rippleAnimationDrawable.fadeInInterpolator;
                        // Alpha scales the colour's own alpha; an interpolated 0.5 on a colour
                        // alpha of 128 gives 64/255, about 0.25.
                        rippleAnimationDrawable.alpha = (interpolator.getInterpolation(fadeFraction) * ((float) Color.alpha(color))) / 255.0f;
                        float growFraction = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - rippleAnimationDrawable.startTime)) / ((float) duration));
                        rippleAnimationDrawable.fadeProgress = interpolator.getInterpolation(growFraction);
                        rippleAnimationDrawable.drawCircle(center.x, center.y, interpolator.getInterpolation(growFraction) * rippleAnimationDrawable.radius);
                        // Only when both fade and growth are done is startTime reset, so the next
                        // state measures from now; phase 1 moves to state 2, any other phase to 4.
                        if (fadeFraction == 1.0f && growFraction == 1.0f) {
                            rippleAnimationDrawable.startTime = SystemClock.uptimeMillis();
                            rippleAnimationDrawable.setState(rippleAnimationDrawable.phase == 1 ? 2 : 4);
                        }
                    } else {
                        // Phase 4 fades out while the circle widens from 1 to 1.5 times radius;
                        // with duration 300 and 150 ms elapsed a linear interpolator gives 1.25
                        // times radius.
                        float fadeOutFraction = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - rippleAnimationDrawable.startTime)) / ((float) fadeDuration));
                        TimeInterpolator outInterpolator = rippleAnimationDrawable.fadeOutInterpolator;
                        rippleAnimationDrawable.alpha = ((1.0f - outInterpolator.getInterpolation(fadeOutFraction)) * ((float) Color.alpha(color))) / 255.0f;
                        float shrinkFraction = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - rippleAnimationDrawable.startTime)) / ((float) duration));
                        rippleAnimationDrawable.fadeProgress = 1.0f - outInterpolator.getInterpolation(shrinkFraction);
                        rippleAnimationDrawable.drawCircle(center.x, center.y, rippleAnimationDrawable.radius * ((outInterpolator.getInterpolation(shrinkFraction) * 0.5f) + 1.0f));
                        // startTime is not reset here, since state 0 is entered without a timed
                        // follow-on.
                        if (fadeOutFraction == 1.0f && shrinkFraction == 1.0f) {
                            rippleAnimationDrawable.setState(0);
                        }
                    }
                    // Rescheduling only while running stops the loop once setState leaves the
                    // drawable idle; invalidateSelf still runs so the last frame is drawn.
                    if (rippleAnimationDrawable.isRunning()) {
                        rippleAnimationDrawable.scheduleSelf(updater, SystemClock.uptimeMillis() + 16);
                    }
                    rippleAnimationDrawable.invalidateSelf();
                    return;
                } else if (state == 1) {
                    // A single fraction drives both growth and fade-out in this state, measured
                    // against duration alone.
                    float progress = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - rippleAnimationDrawable.startTime)) / ((float) rippleAnimationDrawable.duration));
                    int currentPhase = rippleAnimationDrawable.phase;
                    PointF rippleCenter = rippleAnimationDrawable.center;
                    if (currentPhase != 4) {
                        rippleAnimationDrawable.drawCircle(rippleCenter.x, rippleCenter.y, rippleAnimationDrawable.fadeInInterpolator.getInterpolation(progress) * rippleAnimationDrawable.radius);
                        if (progress == 1.0f) {
                            rippleAnimationDrawable.startTime = SystemClock.uptimeMillis();
                            if (rippleAnimationDrawable.phase == 1) {
                                rippleAnimationDrawable.setState(2);
                            } else {
                                // Outside phase 1 the circle is collapsed to radius 0 before
                                // entering state 4.
                                rippleAnimationDrawable.drawCircle(rippleCenter.x, rippleCenter.y, 0.0f);
                                rippleAnimationDrawable.setState(4);
                            }
                        }
                    } else {
                        rippleAnimationDrawable.drawCircle(rippleCenter.x, rippleCenter.y, rippleAnimationDrawable.fadeOutInterpolator.getInterpolation(progress) * rippleAnimationDrawable.radius);
                        if (progress == 1.0f) {
                            rippleAnimationDrawable.setState(0);
                        }
                    }
                    if (rippleAnimationDrawable.isRunning()) {
                        rippleAnimationDrawable.scheduleSelf(updater, SystemClock.uptimeMillis() + 16);
                    }
                    rippleAnimationDrawable.invalidateSelf();
                    return;
                } else {
                    return;
                }
            case 11:
                SearchActivity searchActivity = (SearchActivity) this.target;
                // Shows the loading view, hides the empty view and starts the loading animation,
                // in that order.
                searchActivity.viewHolder.loadingView.setVisibility(View.VISIBLE);
                searchActivity.viewHolder.emptyView.setVisibility(View.GONE);
                searchActivity.loadingAnimator.start();
                return;
            case 12:
                ((DialogHolder) this.target).dialog.dismiss();
                return;
            case 13:
                ((t0.RegistryEventPoster) this.target).registry.handle(t0.RegistryEvent.l);
                return;
            case 14:
                ((ThemeApplyActivity) this.target).getClass();
                return;
            case 15:
                // Takes items from worker.queue one at a time and runs each in order on the
                // calling thread, which this case keeps until an unchecked exception escapes.
                w.SerialWorker worker = (w.SerialWorker) this.target;
                while (true) {
                    try {
                        // This loop never returns. An interrupt ends only the current wait, and
                        // the next item is waited for.
                        worker.run(worker.queue.remove());
                    } catch (InterruptedException interrupted) {
                    }
                }
            default:
                // Reached by every kind outside 0 to 15, so a stray kind must still carry a
                // GuideSetDefaultActivity target.
                GuideSetDefaultActivity guideSetDefaultActivity = (GuideSetDefaultActivity) this.target;
                guideSetDefaultActivity.background.setAlpha(1.0f);
                // The fade-in and fade-out animators start together after the background is made
                // fully opaque.
                guideSetDefaultActivity.fadeIn.start();
                guideSetDefaultActivity.fadeOut.start();
                GuideSetDefaultView guideSetDefaultView = guideSetDefaultActivity.guideView;
                // The guide animation plays once per run while animationCount is non-zero; with a
                // count of 2, two runs play it and the third skips it.
                if (guideSetDefaultView != null && guideSetDefaultView.animationCount != 0) {
                    AnimatorSet animatorSet = guideSetDefaultView.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.start();
                    }
                    guideSetDefaultView.animationCount--;
                    return;
                }
                return;
        }
    }

    /**
     * Called only from case 9; the target must be a TiledImageView.
     */
    private final void releaseTiles() {
        TileManager tileManager = ((TiledImageView) this.target).tileController.tileManager;
        // released is set before the decoder thread is interrupted and joined, so clearing below
        // happens only after that thread has ended; an interrupt during join is ignored and
        // clearing goes ahead.
        tileManager.released = true;
        Thread thread = tileManager.decoderThread;
        thread.interrupt();
        try {
            thread.join();
        } catch (InterruptedException ignored) {
        }
        // Pending decode and upload requests are dropped under queueLock, so no other code holding
        // that lock sees a half-cleared queue.
        synchronized (tileManager.queueLock) {
            tileManager.decodeQueue.request = null;
            tileManager.uploadQueue.request = null;
            // Pop every queued tile and release it.
            CallbackAdapter callbackAdapter = tileManager.recycleQueue;
            // recycleQueue is a singly linked list through next; each pop moves the head to the
            // next request before that request is cleared.
            TileRequest tileRequest = (TileRequest) callbackAdapter.target;
            if (tileRequest != null) {
                callbackAdapter.target = tileRequest.next;
            }
            while (tileRequest != null) {
                tileRequest.clear();
                // Only requests that still hold a bitmap are recycled; clear() runs on every
                // request.
                if (tileRequest.bitmap != null) {
                    tileRequest.recycle();
                }
                CallbackAdapter nextAdapter = tileManager.recycleQueue;
                tileRequest = (TileRequest) nextAdapter.target;
                if (tileRequest != null) {
                    nextAdapter.target = tileRequest.next;
                }
            }
        }
        // Active tiles get the same clear-then-recycle treatment, after which the map is emptied
        // and the visible range reset to all zeros.
        int size = tileManager.activeTiles.size();
        for (int index = 0; index < size; index++) {
            TileRequest activeTile = tileManager.activeTiles.valueAt(index);
            activeTile.clear();
            if (activeTile.bitmap != null) {
                activeTile.recycle();
            }
        }
        tileManager.activeTiles.clear();
        tileManager.activeRange.set(0, 0, 0, 0);
        // Empty the shared tile pool.
        do {
        } while (TileManager.tilePool.acquire() != null);
    }
}
