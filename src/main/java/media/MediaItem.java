package media;

/** An image or video on the device. */
public class MediaItem {
    public final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
