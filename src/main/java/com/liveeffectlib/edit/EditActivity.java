/*
 * Shows a single Pick button that opens the content picker for images. The chosen Uri is passed to
 * pickCallback, an adapter bound to this activity. applyEffects makes the given list the one the
 * preview shows, keeping the caller's list itself rather than a copy.
 */
package com.liveeffectlib.edit;

import android.os.Bundle;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.liveeffectlib.LiveEffectItem;

import java.util.ArrayList;

import picker.PickHost;

/** Edits the effects of a live wallpaper. */
public class EditActivity extends AppCompatActivity implements PickHost {
    public final ArrayList<LiveEffectItem> effectItems = new ArrayList<>();
    /** The effects the preview shows. */
    public ArrayList appliedItems = new ArrayList();
    public boolean changed;
    /** The image picker hands the picked image to this. */
    public final picker.PickCallback pickCallback = new image.loader.CallbackAdapter(this, 0);
    public ActivityResultLauncher<String> picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered during onCreate, before the activity starts. A cancelled pick delivers a null
        // Uri to onUriPicked.
        picker = registerForActivityResult(new ActivityResultContracts.GetContent(), pickCallback::onUriPicked);
        Button pick = new Button(this);
        pick.setText("Pick");
        pick.setOnClickListener(v -> picker.launch("image/*"));
        setContentView(pick);
    }

    public void applyEffects(ArrayList items) {
        appliedItems = items;
    }
}
