package com.android.photos.views;

import android.content.Context;
import android.view.View;

import tiles.TileManager;

/** Shows a large image in tiles. */
public class TiledImageView extends View {
    public final TileController tileController = new TileController();

    public TiledImageView(Context context) {
        super(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        new com.facebook.ads.e_2(this, 9).run();
    }

    /** Drives the tiles that the view draws. */
    public static final class TileController {
        public final TileManager tileManager = new TileManager();
    }
}
