/*
 * Lists the photos chosen for the gallery source, stored in the "chosen_photos" preferences as
 * numeric string ids mapped to uri strings. onCreate builds a toolbar, a permission button, a
 * chooser button and a multiple-choice list, then registers for preference changes and fills the
 * list once. Every later change to those preferences rebuilds the list. A picked image is saved
 * under one more than the largest id, which in turn triggers the rebuild. Row taps toggle ids in
 * the selection controller, and runInBackground hands work to a single worker thread, so tasks run
 * one at a time in order.
 */
package com.welrovan.auto.wallpaper.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.window.embedding.MultiRoleCallback;

import com.welrovan.auto.wallpaper.util.MultiSelectionController;
import com.welrovan.parallax.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The gallery source's settings: chosen photos, their selection toolbar and the storage permission. */
public class GallerySettingsActivity extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MultiSelectionController selectionController = new MultiSelectionController();
    public final ExecutorService background = Executors.newSingleThreadExecutor();
    public Toolbar toolbar;
    /** The chosen photos by id; a row's id is at its position in photoIds. */
    public SharedPreferences photos;
    /**
     * Parallel to photoAdapter: index i in both is the same photo, and both are rebuilt together
     * in onSharedPreferenceChanged.
     */
    public final ArrayList<Long> photoIds = new ArrayList<>();
    public ArrayAdapter<String> photoAdapter;
    public ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        toolbar.inflateMenu(R.menu.gallery_selection);
        toolbar.setOnMenuItemClickListener(new MultiRoleCallback(this, 0));
        Button grant = new Button(this);
        grant.setText("Allow");
        grant.setOnClickListener(new GalleryClickListener(this, 0));
        root.addView(toolbar);
        root.addView(grant);
        Button choose = new Button(this);
        choose.setText("Choose photos");
        choose.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 4));
        root.addView(choose);
        photoAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(photoAdapter);
        // A tapped row is selected, tapped again it is not
        list.setOnItemClickListener((parent, view, position, id) -> {
            // remove returns false when the id was not selected, so a second tap on a row undoes
            // the first.
            if (!selectionController.selectedIds.remove(photoIds.get(position))) {
                selectionController.selectedIds.add(photoIds.get(position));
            }
        });
        root.addView(list);
        photos = getSharedPreferences("chosen_photos", Context.MODE_PRIVATE);
        photos.registerOnSharedPreferenceChangeListener(this);
        // Called once directly with a null key so the list is filled before any change happens.
        onSharedPreferenceChanged(photos, null);
        setContentView(root);
    }

    /** Lists the chosen photos again. */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        photoIds.clear();
        photoAdapter.clear();
        // Choices are cleared because row positions may now belong to other photos.
        list.clearChoices();
        // Keys compare as numbers, so "10" sorts after "9"; a key that is not a number throws
        // NumberFormatException here.
        TreeMap<String, Object> byId = new TreeMap<>(Comparator.comparing(Long::valueOf));
        byId.putAll(preferences.getAll());
        for (Map.Entry<String, ?> photo : byId.entrySet()) {
            photoIds.add(Long.valueOf(photo.getKey()));
            photoAdapter.add(String.valueOf(photo.getValue()));
        }
    }

    /** 4: a chosen photo, kept under the next free id. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Starting at 1 and taking the largest key plus 1 gives the next id: with keys 1, 2
            // and 5 saved, id becomes 6; with none saved, it stays 1.
            long id = 1;
            for (String key : photos.getAll().keySet()) {
                id = Math.max(id, Long.parseLong(key) + 1);
            }
            // apply writes asynchronously; the registered change listener then rebuilds the list.
            photos.edit().putString(String.valueOf(id), data.getData().toString()).apply();
        }
    }

    public void runInBackground(Runnable runnable) {
        background.execute(runnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 3: storage; refused with "don't ask again", it is not asked for again
        if (requestCode == 3 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && !shouldShowRequestPermissionRationale(permissions[0])) {
            // Nothing in this class clears this flag once it is set.
            getSharedPreferences("permissions", Context.MODE_PRIVATE).edit().putBoolean("storage_refused", true).apply();
        }
    }
}
