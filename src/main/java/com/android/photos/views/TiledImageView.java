package com.android.photos.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import tiles.TileManager;
import tiles.TileRegionSource;
import tiles.TileRequest;

/** Shows a large image in tiles. */
public class TiledImageView extends View {
    public final TileController tileController = new TileController();
    public TileRegionSource source;

    public TiledImageView(Context context) {
        super(context);
    }

    /** Shows the source; the tiles of the former one go onto the recycle queue. */
    public void setTileSource(TileRegionSource source) {
        TileManager tiles = tileController.tileManager;
        for (int i = 0; i < tiles.activeTiles.size(); i++) {
            tiles.recycleQueue.pushNode(tiles.activeTiles.valueAt(i));
        }
        tiles.activeTiles.clear();
        this.source = source;
        if (source != null) {
            TileRequest tile = new TileRequest();
            tile.bitmap = source.decodeTile(null, 0, 0, 0);
            tiles.activeTiles.put(0, tile);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source == null || source.getRewindableDecoder() == null) {
            return;
        }
        // The preview fills the width; the first tile draws its corner at full detail
        float scale = (float) getWidth() / source.getImageWidth();
        canvas.drawBitmap(source.getRewindableDecoder().bitmap, null, new RectF(0, 0, getWidth(), source.getImageHeight() * scale), null);
        float side = source.getTileSize() * scale;
        canvas.drawBitmap(tileController.tileManager.activeTiles.get(0).bitmap, null, new RectF(0, 0, side, side), null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        new com.facebook.ads.MultiRoleRunnable(this, 9).run();
    }

    /** Drives the tiles that the view draws. */
    public static final class TileController {
        public final TileManager tileManager = new TileManager();
    }
}
