/*
 * Returns true for an existing file or directory; a null path gives false.
 */
package com.parallax.launcher.allapps;

import java.io.File;

public class PathCheckUtils {
    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }
}
