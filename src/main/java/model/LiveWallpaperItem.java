package model;

/** One downloaded live wallpaper and its files. */
public class LiveWallpaperItem {
    public String iconPath, type, backgroundPath, maskPath, videoUrl, thumbnailUrl, name, zipPath, folderPath;
}
