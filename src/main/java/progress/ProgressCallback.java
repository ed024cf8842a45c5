package progress;

import java.util.ArrayList;

/** Told how a download goes. */
public interface ProgressCallback {
    void onProgress(int progress);

    void onSuccess(ArrayList files);

    void onFailure();
}
