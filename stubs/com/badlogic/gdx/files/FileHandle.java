// Stand-in for the game engine's (libGDX) file handle.
package com.badlogic.gdx.files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileHandle {
    public final File file;

    public FileHandle(File file) {
        this.file = file;
    }

    /** The whole file as UTF-8 text. */
    public String j() {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + file, e);
        }
    }
}
