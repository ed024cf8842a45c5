package com.liveeffectlib.cyvoto;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.window.embedding.f_2;

import motion.OnPointsChangedListener;

/** Picture motion editor: a picked picture gets motion points. */
public class CyvoToActivity extends ComponentActivity implements OnPointsChangedListener {
    public static int sInstanceCount;
    public final Binding binding = new Binding();
    public Bitmap bitmap;
    public boolean hasImage;
    public int pointChanges;
    public ActivityResultLauncher<String> pickLauncher;

    /** The views the editor works on. */
    public static class Binding {
        public View hintView;
        public View pickButton;
        public TextureCoordinateView textureCoordinateView;
        public TestGLSurfaceView previewView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstanceCount++;
        pickLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new f_2(this));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView hint = new TextView(this);
        hint.setText("Pick a picture to set its motion");
        Button pick = new Button(this);
        pick.setText("Pick picture");
        pick.setOnClickListener(v -> pickLauncher.launch("image/*"));
        binding.hintView = hint;
        binding.pickButton = pick;
        binding.textureCoordinateView = new TextureCoordinateView(this);
        binding.textureCoordinateView.listener = this;
        binding.previewView = new TestGLSurfaceView(this);
        root.addView(hint);
        root.addView(pick);
        root.addView(binding.textureCoordinateView);
        root.addView(binding.previewView);
        setContentView(root);
    }

    @Override
    public void onPointsChanged() {
        pointChanges++;
    }
}
