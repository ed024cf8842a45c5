package selector;

import com.gallery.imageselector.ImageSelectorActivity;

/** Refers to the image picker from a posted runnable. */
public class ImageSelectorHolder {
    public final ImageSelectorActivity activity;

    public ImageSelectorHolder(ImageSelectorActivity activity) {
        this.activity = activity;
    }
}
