/*
 * Builds the motion editor by inflating a layout and constructing its data binding by hand. The
 * add button launches an image picker whose result goes to a TargetCallback. The coordinate view
 * reports point changes to onPointsChanged, and the play button starts the surface view's
 * playback. A repeating progress runnable is posted on a main-thread handler once the screen is
 * set.
 */
package com.liveeffectlib.cyvoto;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.window.embedding.TargetCallback;
import app.cyvoto.binding.CyvoToActivityBinding;
import app.cyvoto.binding.CyvoToActivityBindingImpl;
import com.liveeffectlib.views.PlayView;
import com.welrovan.parallax.R;
import motion.OnPointsChangedListener;

/** Picture motion editor: a picked picture gets motion points. */
public class CyvoToActivity extends AppCompatActivity implements OnPointsChangedListener {
    public CyvoToActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because activity result launchers must be registered before the
        // activity is started.
        pickLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new TargetCallback(this));
        View root = getLayoutInflater().inflate(R.layout.cyvo_to_activity, null);
        // Collects the layout's bound views into an array of 19, placed by the indices
        // sViewsWithIds gives their ids.
        View[] v = ViewDataBinding.mapBindings(root, 19, CyvoToActivityBindingImpl.sViewsWithIds);
        // the parameters take the views in the order of their ids' names, as generated bindings do
        binding = new CyvoToActivityBindingImpl(null, root, (ImageView) v[3], (ImageView) v[17],
                (TextView) v[4], (ConstraintLayout) v[6], (LinearLayout) v[7], (LinearLayout) v[5],
                (LinearLayout) v[13], (LinearLayout) v[12], (PlayView) v[10], (ImageView) v[9],
                (LinearLayout) v[14], (ImageView) v[8], (TextView) v[16], (ImageView) v[18],
                (LinearLayout) v[15], (SeekBar) v[11], (TestGLSurfaceView) v[2], (TextureCoordinateView) v[1]);
        // Binds this activity to layout variable 2 so layout expressions can reach it.
        binding.setVariable(2, this);
        binding.addWallpaper.setOnClickListener(view -> pickLauncher.launch("image/*"));
        binding.textureView.listener = this;
        binding.playView.setOnClickListener(view -> {
            // playState is set to 1 before playback starts.
            binding.playView.playState = 1;
            binding.surfaceView.play();
        });
        setContentView(binding.getRoot());
        progressRunnable = new app.media.MediaTask(this, 11);
        handler.post(progressRunnable);
    }

    /**
     * Tied to the main looper, so progressRunnable always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Moves the progress (a MediaTask of kind 11 and up) and posts itself again every 300 ms. */
    public Runnable progressRunnable;
    public Bitmap bitmap;
    public boolean hasImage;
    public int pointChanges;
    public ActivityResultLauncher<String> pickLauncher;


    @Override
    public void onPointsChanged() {
        // Only counts the changes; nothing else happens here.
        pointChanges++;
    }
}
