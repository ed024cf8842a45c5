package apps;

/** An installed app in the select-apps list. */
public class AppInfo {
    public boolean selected;
}
