/*
 * Lets the user pick images from the device and returns the chosen file paths. onCreate builds the
 * screen in code: a tip, a list and a Done button. After 3 s a MultiRoleRunnable of kind 4 fades
 * the tip out over 300 ms. If the media permission is held, a background thread queries MediaStore
 * and hands the result to onImagesLoaded, which hops back to the UI thread to fill the list and
 * select the first image. Picks go into the static selectedImages list, and handleDoneClick
 * returns a copy of it under "select_result".
 */
package com.gallery.imageselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.welrovan.parallax.R;
import java.util.ArrayList;
import media.MediaItem;
import android.widget.Button;
import app.click.ActionClickListener2;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import app.click.DrawOverDialogListener;
import app.click.PermissionDialogListener;

/** Picks an image; images holds those found on the device. */
public class ImageSelectorActivity extends AppCompatActivity {
    /**
     * Stays null until the first query finishes. It is assigned on the query thread in
     * onImagesLoaded and read on the UI thread.
     */
    public ArrayList images;
    public boolean tipShowing;
    public View tipView;
    public ArrayAdapter<Object> adapter;
    public MediaItem selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tip = new TextView(this);
        tip.setText(R.string.image_selector_tip);
        tipView = tip;
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        layout.addView(tipView);
        layout.addView(list);
        Button done = new Button(this);
        done.setText(R.string.done);
        done.setOnClickListener(new ActionClickListener2(this, 4));
        layout.addView(done);
        setContentView(layout);
        // This must be true before the delayed fade runs, because kind 4 fades the tip only while
        // the flag is set, and it clears the flag when it does.
        tipShowing = true;
        tipView.postDelayed(new com.facebook.ads.MultiRoleRunnable(this, 4), 3000);
        // The list is static, so it outlives this activity. Clearing it here keeps picks made in
        // an earlier instance out of this result.
        selectedImages.clear();
        // The position indexes images directly, which works because loadImages fills the adapter
        // from that same list in the same order.
        list.setOnItemClickListener((parent, view, position, id) -> selectImage((MediaItem) images.get(position)));
        checkPermission();
    }

    /** With the media permission the images are queried off the main thread; without it, it is asked for. */
    void checkPermission() {
        // From API 33 on, READ_MEDIA_IMAGES is checked; below that, READ_EXTERNAL_STORAGE is
        // checked.
        checkPermission(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? android.Manifest.permission.READ_MEDIA_IMAGES : android.Manifest.permission.READ_EXTERNAL_STORAGE,
                () -> onImagesLoaded(queryMedia(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));
    }

    /**
     * When the permission is held, each call starts a new Thread, so the query and its callback
     * run off the main thread. Otherwise the permission is requested with request code 1, and the
     * answer arrives in onRequestPermissionsResult.
     */
    public static void checkPermission(Activity activity, String permission, Runnable query) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            new Thread(query).start();
        } else {
            activity.requestPermissions(new String[]{permission}, 1);
        }
    }

    /** The files MediaStore lists under uri. */
    public static ArrayList queryMedia(Context context, Uri uri) {
        ArrayList found = new ArrayList();
        // Only the DATA column is projected. The try-with-resources closes the cursor, and a null
        // cursor gives an empty list.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Index 0 is DATA, because it is the only column projected.
                found.add(new MediaItem(cursor.getString(0)));
            }
        }
        return found;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the app's settings: check the permission again
        if (openedSettings) {
            openedSettings = false;
            checkPermission();
        }
    }

    /** Shows the images found. */
    public static void loadImages(ImageSelectorActivity activity) {
        // The adapter is cleared first so that a repeated load does not show each image twice.
        activity.adapter.clear();
        activity.adapter.addAll(activity.images);
    }

    /** The media query hands the images found to this, off the main thread. */
    public void onImagesLoaded(ArrayList list) {
        images = list;
        // The holder wraps this activity. Kind 5 runs on the UI thread, where it calls loadImages
        // and selects the first image, but only when the list is non-empty.
        runOnUiThread(new com.facebook.ads.MultiRoleRunnable(new selector.ImageSelectorHolder(this), 5));
    }

    public void selectImage(MediaItem item) {
        selected = item;
        // Removing the path before adding it keeps each path only once and moves it to the end.
        // For example, [a, b] with a selected again becomes [b, a].
        selectedImages.remove(item.path);
        selectedImages.add(item.path);
    }
    public static ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * onResume reads this flag and clears it; nothing in this class sets it.
     */
    public boolean openedSettings;

    /** Denied storage: "cancel" closes the selector, "settings" opens the app's settings. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults does nothing. A grant calls checkPermission again, which now
        // starts the query. The request code is not checked.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this).setMessage(R.string.storage_denied).setNegativeButton(R.string.cancel, new DrawOverDialogListener(this, 1))
                    .setPositiveButton(R.string.go_to_set, new PermissionDialogListener(this, 2)).show();
        } else if (grantResults.length > 0) {
            checkPermission();
        }
    }

    public void handleDoneClick() {
        // The extra gets a copy, so later changes to the static list do not reach the result.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", new ArrayList<>(selectedImages)));
        finish();
    }
}
