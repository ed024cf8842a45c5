package bitmap;

import android.media.MediaMetadataRetriever;

/** Hands a source of some kind to a retriever. */
public interface MediaInitializer {
    void setDataSource(MediaMetadataRetriever retriever, Object source);
}
