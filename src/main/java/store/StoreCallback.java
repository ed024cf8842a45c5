package store;

import java.util.ArrayList;

/** Told the wallpapers the store has loaded. */
public interface StoreCallback {
    void onWallpapersLoaded(ArrayList list);
}
