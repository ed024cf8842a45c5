package model;

import java.io.Serializable;

/** One theme: an installed pack or a store entry with its likes. */
public class ThemeInfo implements Serializable {
    public String packageName;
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
