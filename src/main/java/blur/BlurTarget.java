package blur;

/**
 * Something the blur wallpaper manager redraws when the wallpaper or the blur setting changes.
 */
public interface BlurTarget {
}
