package com.welrovan.auto.wallpaper.gallery;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.window.embedding.c_2;

import com.welrovan.auto.wallpaper.util.MultiSelectionController;
import com.welrovan.parallax.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The gallery source's settings: chosen photos, their selection toolbar and the storage permission. */
public class GallerySettingsActivity extends Activity {
    public static SparseIntArray sMenuIds = new SparseIntArray();
    public final MultiSelectionController selectionController = new MultiSelectionController();
    public final ExecutorService background = Executors.newSingleThreadExecutor();
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        toolbar.inflateMenu(R.menu.gallery_selection);
        toolbar.setOnMenuItemClickListener(new c_2(this, 0));
        Button grant = new Button(this);
        grant.setText("Allow");
        grant.setOnClickListener(new GalleryClickListener(this, 0));
        root.addView(toolbar);
        root.addView(grant);
        setContentView(root);
    }

    public void runInBackground(Runnable runnable) {
        background.execute(runnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 3: storage; refused with "don't ask again", it is not asked for again
        if (requestCode == 3 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && !shouldShowRequestPermissionRationale(permissions[0])) {
            getSharedPreferences("permissions", 0).edit().putBoolean("storage_refused", true).apply();
        }
    }
}
