/*
 * Multipurpose adapter that implements nine callback interfaces. Each instance is usable only for
 * the methods whose cast matches target, the object its constructor stored, such as a preview
 * activity, a color-picker holder, an AdComponentFrameLayout, a byte-array pool, a buffered
 * stream, a list of wallpaper slots or an application context. Calling a method meant for another
 * kind of target throws ClassCastException, so the constructor chosen decides which methods are
 * valid; the type code only changes toString. Static helpers derive change-icon names, create the
 * change-icon directory and write bitmaps there. Two lazily created shared instances hold a
 * SparseArray and the application context.
 */
package app.wallpaper.delegate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import callback.ListCallback;

import app.core.listener.ChangeListener;

import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.gallery.imageselector.VideoSelectorActivity;
import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.theme.store.MineTabActivity;
import com.liveeffectlib.PictureEffectSettingActivity;
import com.liveeffectlib.colorpicker.OnColorSelectedListener;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.rgbLight.BreathLightSettingActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;

import data.Sink;

import load.EncodeOptions;
import encoding.OnUpdateListener;

import fragment.Fragment2;
import fragment.FragmentHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import wallpaper.LiveWallpaperSetter;

import wallpaper.LiveWallpaperPaths;

import app.colorpicker.ColorPickerHolder;

import pool.ArrayPool;

import prefs.PreferenceWriter;

import progress.ProgressCallback;

import query.SlotQuery;

import settings.IntSettingListener;

import slot.SlotOwner;
import slot.WallpaperSlot;

import stream.RecyclableBufferedStream;

import util.DialogThemeUtil;

public final class ComponentDelegate implements OnUpdateListener, AdComponentViewParentApi, IntSettingListener, ProgressCallback, ListCallback, FragmentHost, Sink, ChangeListener, OnColorSelectedListener {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built delegate.
     */
    public static volatile ComponentDelegate instance;
    public static ComponentDelegate appContextInstance;
    /**
     * Set by each constructor; toString is its only reader.
     */
    public final int type;
    /**
     * Its runtime class decides which interface methods can run without a ClassCastException.
     */
    public Object target; // Field to hold the target object

    /**
     * Type 2 starts an empty slot list for addEntry, findMatching and removeReferencing, and type
     * 9 a one-element int array. Any other code leaves target null until it is assigned, as
     * getInstance does for type 0.
     */
    public ComponentDelegate(int type) {
        this.type = type;
        switch (type) {
            case 2:
                this.target = new ArrayList<WallpaperSlot>();
                break;
            case 9:
                this.target = new int[1];
                break;
        }
    }

    /**
     * Keeps the given object as target unchanged; type 10 with a Fragment2 target is the case
     * toString reports.
     */
    public ComponentDelegate(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Returns key unchanged when suffix is null; otherwise hands key, "_" and suffix to
     * LiveWallpaperPaths.concat. The same derived name is the file name in saveBitmap and the
     * preference key in getStoredIconName, so both need identical key and suffix pairs to refer to
     * the same icon.
     */
    public static String suffixedKey(String key, String suffix) {
        return suffix == null ? key : LiveWallpaperPaths.concat(key, "_", suffix);
    }

    /**
     * key is only checked for null and never enters the path; fileName alone names the file,
     * inside .changeicon beneath EditInfoActivity.getStorageDir(), which is created when missing.
     */
    public static File getChangeIconFile(String key, String fileName) {
        if (key == null) {
            return null;
        }
        File changeIconDir = new File(EditInfoActivity.getStorageDir() + "/.changeicon");
        if (!changeIconDir.exists()) {
            changeIconDir.mkdirs();
        }
        return new File(changeIconDir, fileName);
    }

    /**
     * The unsynchronized read keeps the common path lock-free, and the second check under the
     * class lock stops two threads from each creating a delegate. The SparseArray target is
     * assigned before the delegate is published to instance.
     */
    public static ComponentDelegate getInstance() {
        if (instance == null) {
            synchronized (ComponentDelegate.class) {
                if (instance == null) {
                    ComponentDelegate delegate = new ComponentDelegate(0);
                    delegate.target = new SparseArray<>();
                    instance = delegate;
                }
            }
        }
        return instance;
    }

    /**
     * Builds the type-6 delegate from the first caller's context and returns that same delegate on
     * later calls, whatever context they pass.
     */
    public static ComponentDelegate getContextInstance(Context context) {
        if (ComponentDelegate.appContextInstance == null) {
            ComponentDelegate.appContextInstance = new ComponentDelegate(context);
        }
        return ComponentDelegate.appContextInstance;
    }

    /**
     * Writes bitmap as a PNG to the change-icon file named suffixedKey(key, suffix). The stream is
     * opened before the null check, so a null bitmap leaves an empty file. A null key gives a null
     * File, which makes the FileOutputStream constructor throw. Every exception here is swallowed,
     * and the stream is closed in finally.
     */
    public static void saveBitmap(Bitmap bitmap, String key, String suffix) {
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(getChangeIconFile(key, suffixedKey(key, suffix)));
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }
        } catch (Exception ignored) {
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final void onColorSelected(int color) {
        ColorPickerHolder colorPickerHolder = (ColorPickerHolder) this.target;
        colorPickerHolder.colorView.setImageDrawable(new ColorDrawable(color));
        int index = colorPickerHolder.index;
        int[] colors = colorPickerHolder.colors;
        colors[index] = color;
        BreathLightSettingActivity activity = colorPickerHolder.activity;
        if (activity.colorPicker.getPanel() != null) {
            activity.colorPicker.getPanel().setColors(colors);
        }
    }

    @Override
    public final void addView(View view) {
        // Forwards to the target AdComponentFrameLayout through access$901; this and the other
        // view-hook overrides below each pass their arguments unchanged to a matching access
        // method on the same target.
        AdComponentFrameLayout.access$901((AdComponentFrameLayout) this.target, view);
    }

    /**
     * Only valid for the type-13 delegate, whose stream rewind also resets.
     */
    @Override
    public final void release() {
        ((RecyclableBufferedStream) this.target).release();
    }

    @Override
    public final void bringChildToFront(View view) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout) this.target, view);
    }

    /**
     * The target is a PreviewActivity. Its progress bar becomes clickable again and goes to state
     * 0, the same bar onSuccess sets to state 3, then a long "error" toast is shown.
     */
    @Override
    public final void onFailure() {
        PreviewActivity previewActivity = (PreviewActivity) this.target;
        previewActivity.progressBar.setClickable(true);
        previewActivity.progressBar.setState(0);
        Toast.makeText(previewActivity, "error", Toast.LENGTH_LONG).show();
    }

    /**
     * Copies the whole InputStream into file. success is set only after the loop reaches end of
     * stream (-1) and the explicit close succeeds, so an IOException while opening, reading,
     * writing or closing returns false. With full reads, a 150000-byte stream is written as 65536,
     * 65536 and 18928 bytes.
     */
    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool byteArrayPool = (ArrayPool) this.target;
        // The pooled buffer is returned in finally on every path; each write uses only the count
        // just read, never the buffer's full length.
        byte[] buffer = (byte[]) byteArrayPool.get(byte[].class, 65536);
        FileOutputStream fileOutputStream = null;
        boolean success = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                final int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.close();
            success = true;
        } catch (IOException ignored) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            byteArrayPool.put(buffer);
        }
        return success;
    }

    /**
     * Resets the type-13 stream to the position marked in its constructor and returns that same
     * stream object, so reading restarts from there.
     */
    @Override
    public final Object rewind() {
        RecyclableBufferedStream recyclableBufferedStream = (RecyclableBufferedStream) this.target;
        recyclableBufferedStream.reset();
        return recyclableBufferedStream;
    }

    /**
     * The target is a PreviewActivity. The progress bar goes to state 3, the list is reloaded for
     * the current item's label and key, and the adapter gets null rather than an empty list. The
     * item is then marked pending and its icon name reloaded before saveItem, so the saved record
     * has both. The current live wallpaper is updated only when this item's key is the one in use.
     */
    @Override
    public final void onSuccess(ArrayList arrayList) {
        PreviewActivity previewActivity = (PreviewActivity) this.target;
        previewActivity.progressBar.setClickable(true);
        previewActivity.progressBar.setState(3);
        WallpaperItem item = previewActivity.currentItem;
        ArrayList items = DialogThemeUtil.loadItems(previewActivity, item.label, item.key);
        boolean empty = DialogThemeUtil.isEmpty(items);
        if (previewActivity.resultListener != null) {
            previewActivity.resultListener.onResult(items);
        }
        previewActivity.listAdapter.setItems(empty ? null : items);
        if (previewActivity.resultListener != null) {
            previewActivity.resultListener.onResult(empty ? null : items);
        }
        previewActivity.setBusy(false);
        previewActivity.currentItem.pending = true;
        String iconName = DialogThemeUtil.loadIconName(previewActivity, previewActivity.currentItem.key);
        previewActivity.currentItem.iconName = iconName;
        DialogThemeUtil.saveItem(previewActivity, previewActivity.currentItem);
        if (LiveWallpaperSetter.isCurrentWallpaper(previewActivity, previewActivity.currentItem.key)) {
            DialogThemeUtil.updateCurrentWallpaper(previewActivity, previewActivity.currentItem);
        }
    }

    /**
     * Parses value as a decimal int, so "3" selects effect index 3, while non-numeric text throws
     * NumberFormatException before the activity changes. refreshView and applyEffect both run with
     * the new index already set. Returns true on every path that does not throw.
     */
    @Override
    public final boolean onValueChanged(String value) {
        int parseInt = Integer.parseInt(value);
        PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity) this.target;
        pictureEffectSettingActivity.effectIndex = parseInt;
        pictureEffectSettingActivity.refreshView();
        pictureEffectSettingActivity.applyEffect();
        return true;
    }

    /**
     * Shows progress on the preview's bar with an empty label.
     */
    @Override
    public final void onProgress(int progress) {
        ((PreviewActivity) this.target).progressBar.setText("", progress);
    }

    @Override
    public final void onVideosLoaded(ArrayList arrayList) {
        // The list is stored on the activity before the MultiRoleRunnable (role 6, with this
        // delegate) is queued on the UI thread.
        VideoSelectorActivity videoSelectorActivity = (VideoSelectorActivity) this.target;
        videoSelectorActivity.videos = arrayList;
        videoSelectorActivity.runOnUiThread(new com.facebook.ads.MultiRoleRunnable(this, 6));
    }

    /**
     * Type-2 delegates only; duplicates are allowed, and the list keeps insertion order.
     */
    public void addEntry(WallpaperSlot slot) {
        ((ArrayList<WallpaperSlot>) this.target).add(slot);
    }

    /**
     * Scans in insertion order and returns the first slot that matches query and is not the very
     * object excludedSlot (compared by reference), or null if there is none. A null excludedSlot
     * excludes nothing.
     */
    public WallpaperSlot findMatching(WallpaperSlot excludedSlot, SlotQuery query) {
        for (WallpaperSlot slot : (ArrayList<WallpaperSlot>) this.target) {
            if (slot.matches(query) && slot != excludedSlot) {
                return slot;
            }
        }
        return null;
    }

    @Override
    public final void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout) this.target);
    }

    @Override
    public final void onComplete() {
        ((MineTabActivity) this.target).selectTab(0);
    }

    @Override
    public final void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout) this.target);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout) this.target, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onVisibilityChanged(View view, int visibility) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout) this.target, view, visibility);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout) this.target, hasFocus);
    }

    /**
     * Needs the type-6 delegate, whose target is the application context. Reads the name stored
     * under suffixedKey(key, suffix) in "change_icon", with null as the default; saveBitmap uses
     * the same derived name for the file.
     */
    public final String getStoredIconName(String key, String suffix) {
        return PreferenceWriter.with((Context) target).getString("change_icon", suffixedKey(key, suffix), null);
    }

    /**
     * A slot that references owner in primary, secondary or tertiary (compared by reference) is
     * dropped. Matches are gathered first and removed in one removeAll, since removing inside the
     * for-each loop would throw ConcurrentModificationException.
     */
    public final void removeReferencing(SlotOwner owner) {
        ArrayList toRemove = new ArrayList();
        ArrayList<WallpaperSlot> slots = (ArrayList<WallpaperSlot>) target;
        for (WallpaperSlot wallpaperSlot : slots) {
            if (wallpaperSlot.primary == owner || wallpaperSlot.secondary == owner || wallpaperSlot.tertiary == owner) {
                toRemove.add(wallpaperSlot);
            }
        }
        slots.removeAll(toRemove);
    }

    @Override
    public final void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout) this.target, layoutParams);
    }

    @Override
    public final void setMeasuredDimension(int width, int height) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout) this.target, width, height);
    }

    @Override
    public final String toString() {
        // Only type 10 appends its Fragment2 target; for that type, a target of another class
        // makes the cast throw.
        switch (this.type) { // Switch based on type
            case 10:
                return super.toString() + "{fragment=" + ((Fragment2) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final void addView(View view, int index) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout) this.target, view, index);
    }

    /**
     * Type 6 stores the application context rather than the passed one.
     */
    public ComponentDelegate(Context context) {
        this.type = 6;
        this.target = context.getApplicationContext();
    }

    @Override
    public final void addView(View view, int width, int height) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout) this.target, view, width, height);
    }

    /**
     * Type 13 wraps inputStream in a RecyclableBufferedStream that shares byteArrayPool, and marks
     * it at once with a limit of 5242880 bytes (5 × 1024 × 1024); rewind resets to that mark.
     */
    public ComponentDelegate(InputStream inputStream, ArrayPool byteArrayPool) {
        this.type = 13;
        this.target = new RecyclableBufferedStream(inputStream, byteArrayPool);
        RecyclableBufferedStream recyclableBufferedStream = (RecyclableBufferedStream) this.target;
        recyclableBufferedStream.mark(5242880);
    }

    @Override
    public final void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$801((AdComponentFrameLayout) this.target, view, index, layoutParams);
    }

    @Override
    public final void addView(View view, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout) this.target, view, layoutParams);
    }
}
