package callback;

import java.util.ArrayList;

/** Told the videos a background query found. */
public interface ListCallback {
    void onVideosLoaded(ArrayList videos);
}
