// Stand-in for the game engine's (libGDX) file access: internal files under a root folder.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

import java.io.File;

public class Files {
    public final File root;

    public Files(File root) {
        this.root = root;
    }

    /** An internal file. */
    public FileHandle a(String path) {
        return new FileHandle(new File(root, path));
    }
}
