package common;

import java.util.HashSet;

/** Names of the wallpapers the app knows. */
public class KnownWallpapers {
    public static HashSet sNames = new HashSet();
}
