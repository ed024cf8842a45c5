package model;

import java.io.Serializable;
import java.util.ArrayList;

/** One theme: installed (packageName) or online (onlineData and onlineId). */
public class ThemeInfo implements Serializable {
    public String onlineData;
    public String onlineId;
    public int onlineLikeNum;
    public int localLikeNum;
    public String packageName;
    public boolean liked;
    public boolean needDownload;
    public ArrayList<String> tags = new ArrayList<>();
    /** File the theme's wallpaper is copied to. */
    public String wallpaperPath;
    public String name;
    public boolean applied;
    public String themeId;
    public int likeNum;
    public boolean isLiked;

    // The name shown in lists
    @Override
    public String toString() {
        return name;
    }
}
