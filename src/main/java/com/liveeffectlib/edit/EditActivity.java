package com.liveeffectlib.edit;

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

    public void applyEffects(ArrayList items) {
        appliedItems = items;
    }
}
