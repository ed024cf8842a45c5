package iconpack;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IconPackManager {
    // Asks the system to uninstall the pack
    public static void uninstall(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }
}
