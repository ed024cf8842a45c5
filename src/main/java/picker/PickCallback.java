package picker;

import android.net.Uri;

/** Told the uri of a picked image. */
public interface PickCallback {
    void onUriPicked(Uri uri);
}
