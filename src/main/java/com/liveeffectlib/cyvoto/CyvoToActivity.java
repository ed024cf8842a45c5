package com.liveeffectlib.cyvoto;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.window.embedding.f_2;

import com.welrovan.parallax.R;

import motion.OnPointsChangedListener;

/** Picture motion editor: a picked picture gets motion points. */
public class CyvoToActivity extends AppCompatActivity implements OnPointsChangedListener {
    public static int sInstanceCount;
    public final Binding binding = new Binding();
    public Bitmap bitmap;
    public boolean hasImage;
    public int pointChanges;
    public ActivityResultLauncher<String> pickLauncher;

    /** The views the editor works on, named as in the layout's binding. */
    public static class Binding {
        public TextView backgroundText;
        public ImageView addWallpaper;
        public TextureCoordinateView textureView;
        public TestGLSurfaceView surfaceView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstanceCount++;
        pickLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new f_2(this));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        binding.backgroundText = new TextView(this);
        binding.backgroundText.setText("Pick a picture to set its motion");
        binding.addWallpaper = new ImageView(this);
        binding.addWallpaper.setImageResource(R.drawable.add_picture);
        binding.addWallpaper.setContentDescription("Pick picture");
        binding.addWallpaper.setOnClickListener(v -> pickLauncher.launch("image/*"));
        binding.textureView = new TextureCoordinateView(this);
        binding.textureView.listener = this;
        binding.surfaceView = new TestGLSurfaceView(this);
        root.addView(binding.backgroundText);
        root.addView(binding.addWallpaper);
        root.addView(binding.textureView);
        root.addView(binding.surfaceView);
        setContentView(root);
    }

    @Override
    public void onPointsChanged() {
        pointChanges++;
    }
}
