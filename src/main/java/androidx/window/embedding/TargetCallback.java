/*
 * Bridges four callbacks to a single stored object. A weather string goes to a LiuDigtalClock, a
 * critical section returns an EventStore's cleanUp result, test forwards an ActivityRule and an
 * Intent to EmbeddingAdapter, and an activity result loads a picked image into CyvoToActivity. The
 * image path decodes the uri into the activity's bitmap and marks the activity as having an image.
 * It then clears the texture view's points, hands the bitmap to the view and refreshes the surface
 * view.
 */
package androidx.window.embedding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.window.extensions.core.util.function.Predicate;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.welrovan.parallax.R;
import com.liveeffectlib.cyvoto.CyvoToActivity;
import com.liveeffectlib.cyvoto.TextureCoordinateView;
import com.weather.widget.LiuDigtalClock;

import common.StringCallback;

import java.io.IOException;

import motion.OnPointsChangedListener;

/**
 * Four single-method callbacks share one field. Each method casts target to its own type, so only
 * the method that matches the stored target may be called.
 */
public final class TargetCallback implements Predicate, SynchronizationGuard.CriticalSection, StringCallback, ActivityResultCallback {
    public final Object target;

    public TargetCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void back(String str) {
        // Every weather string gets the same unknown-weather drawable; only the text varies.
        LiuDigtalClock.setWeather((LiuDigtalClock) this.target, R.drawable.weather_unknow, str);
    }

    @Override
    public final Object execute() {
        return ((EventStore) this.target).cleanUp();
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        CyvoToActivity cyvoToActivity = (CyvoToActivity) this.target;
        // A null uri closes the activity instead of leaving it without a picture.
        if (uri == null) {
            cyvoToActivity.finish();
            return;
        }
        // The hint and the pick button leave the layout once a picture arrives.
        cyvoToActivity.binding.backgroundText.setVisibility(View.GONE);
        cyvoToActivity.binding.addWallpaper.setVisibility(View.GONE);
        try {
            // Only IOException is caught. If opening fails that way, bitmap keeps its previous
            // value, and the steps below still run and set hasImage to true.
            ParcelFileDescriptor descriptor = cyvoToActivity.getContentResolver().openFileDescriptor(uri, "r");
            BitmapFactory.Options options = new BitmapFactory.Options();
            cyvoToActivity.bitmap = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, options);
            descriptor.close();
        } catch (IOException e) {
        }
        cyvoToActivity.hasImage = true;
        // Reset the texture view's points and show the new picture
        TextureCoordinateView textureCoordinateView = cyvoToActivity.binding.textureView;
        Bitmap bitmap = cyvoToActivity.bitmap;
        // Points and the selected point are cleared before the listener fires, so onPointsChanged
        // sees an empty set; the new bitmap is swapped in only afterwards.
        textureCoordinateView.points.clear();
        textureCoordinateView.selectedPoint = null;
        textureCoordinateView.invalidate();
        OnPointsChangedListener listener = textureCoordinateView.listener;
        // The listener is cast to CyvoToActivity, so a listener of any other type would throw
        // here.
        if (listener != null) {
            ((CyvoToActivity) listener).onPointsChanged();
        }
        textureCoordinateView.bitmap = bitmap;
        // onBitmapChanged is called after the field is set, so it sees the new bitmap.
        textureCoordinateView.onBitmapChanged();
        cyvoToActivity.binding.surfaceView.refresh();
    }

    @Override
    public final boolean test(Object obj) {
        return EmbeddingAdapter.c((ActivityRule) this.target, (Intent) obj);
    }
}
