package launch;

public class ActivityLauncher {
    /** The blur setting: whether the wallpaper behind the app is shown blurred. */
    public static boolean blurEnabled = true;
}
