/*
 * Adapts one target object to three callback interfaces, and each method casts target to the type
 * it needs. onActivityResult takes a picked uri and either builds a square crop request for an
 * EditInfoActivity, storing the output path and source uri on it, or opens WallpaperSetActivity
 * from a MineTabActivity. onMenuItemClick acts on a GallerySettingsActivity's current photo
 * selection, and test forwards to EmbeddingAdapter. A caller must pair the target type with the
 * interface it uses, or the cast throws ClassCastException.
 */
package androidx.window.embedding;

import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.window.extensions.core.util.function.Predicate;

import com.welrovan.auto.wallpaper.gallery.ChosenPhoto;
import com.welrovan.auto.wallpaper.gallery.GalleryArtSource;
import com.welrovan.auto.wallpaper.gallery.GallerySettingsActivity;
import com.welrovan.auto.wallpaper.gallery.RemovePhotosTask;
import com.welrovan.auto.wallpaper.util.MultiSelectionController;
import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.parallax.R;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

import wallpaper.LiveWallpaperPaths;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

/**
 * Field kind picks the branch in onActivityResult: 2 crops a picked image for EditInfoActivity, and
 * any other value hands the uri to MineTabActivity. The other two methods ignore kind.
 */
public final class MultiRoleCallback implements Predicate, Toolbar.OnMenuItemClickListener, ActivityResultCallback {
    public final int kind;
    public final Object target;

    public MultiRoleCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        switch (this.kind) {
            case 2: {
                // A null uri starts nothing and leaves cropOutputPath and sourceUri as they were.
                EditInfoActivity editInfoActivity = (EditInfoActivity) this.target;
                if (uri != null) {
                    // The pattern runs the date and the hour together, and names are unique only
                    // to the second, so two picks within one second share a path.
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-ddHH-mm-ss", Locale.SIMPLIFIED_CHINESE);
                    StringBuilder sb = new StringBuilder();
                    String iconDir = EditInfoActivity.getIconDir();
                    sb.append(LiveWallpaperPaths.builderOf(iconDir, "/launcher_"));
                    sb.append(simpleDateFormat.format(new Date()));
                    sb.append(".png");
                    // The path is kept on the activity rather than put in the intent; the intent
                    // asks for return-data instead.
                    editInfoActivity.cropOutputPath = sb.toString();
                    File file = new File(iconDir);
                    // mkdirs also creates missing parent folders. Its result is not checked, so a
                    // failure surfaces only when the path is used.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Crop the picked image to a square icon
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("crop", "true");
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    // getDimension gives pixels as a float, and the cast truncates (47.9 becomes
                    // 47). Both outputs get the same value so the crop stays square.
                    int iconSize = (int) editInfoActivity.getResources().getDimension(R.dimen.app_icon_size);
                    intent.putExtra("outputX", iconSize);
                    intent.putExtra("outputY", iconSize);
                    intent.putExtra("scale", true);
                    intent.putExtra("outputFormat", "PNG");
                    intent.putExtra("return-data", true);
                    // The read grant lets the crop activity read the picked uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    editInfoActivity.sourceUri = uri;
                    try {
                        // If no activity handles the crop action, the exception is printed and
                        // nothing more happens, although cropOutputPath and sourceUri are already
                        // set.
                        editInfoActivity.startActivityForResult(intent, 16);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                // Every kind other than 2 reaches this branch, so such a kind with a target that
                // isn't a MineTabActivity fails at this cast.
                MineTabActivity mineTabActivity = (MineTabActivity) this.target;
                if (uri != null) {
                    Intent intent = new Intent(mineTabActivity, WallpaperSetActivity.class);
                    intent.setData(uri);
                    mineTabActivity.startActivityForResult(intent, 1);
                }
                return;
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        GallerySettingsActivity gallerySettingsActivity = (GallerySettingsActivity) this.target;
        int itemId = menuItem.getItemId();
        // Ids other than the two handled items return false, which leaves the click unhandled.
        boolean handled = false;
        MultiSelectionController multiSelectionController = gallerySettingsActivity.selectionController;
        if (itemId != R.id.action_force_now) {
            if (itemId == R.id.action_remove) {
                HashSet selectedIds = multiSelectionController.selectedIds;
                // The ids are copied into a new list for the background task, so the task doesn't
                // hold the controller's own set.
                HashSet selection = new HashSet(selectedIds);
                ArrayList ids = new ArrayList(selection);
                gallerySettingsActivity.runInBackground(new RemovePhotosTask(gallerySettingsActivity, ids));
                // Reset runs right after the task is queued, without waiting for the removal to
                // finish.
                multiSelectionController.reset();
                handled = true;
            }
        } else {
            HashSet selectedIds = multiSelectionController.selectedIds;
            HashSet selection = new HashSet(selectedIds);
            // Only one photo is forced: the first id in the HashSet's iteration order, which isn't
            // tied to the order of selection. An empty selection skips the service and toast but
            // still resets and reports the click handled.
            if (selection.size() > 0) {
                // The selected ids must be Long values for this cast to succeed.
                Uri photoUri = ChosenPhoto.buildUri((Long) selection.iterator().next());
                gallerySettingsActivity.startService(new Intent(gallerySettingsActivity, GalleryArtSource.class).setAction("com.welrovan.auto.wallpaper.gallery.action.PUBLISH_NEXT_GALLERY_ITEM").putExtra("com.welrovan.auto.wallpaper.gallery.extra.FORCE_URI", photoUri));
                Toast.makeText(gallerySettingsActivity, R.string.gallery_temporary_force_image, Toast.LENGTH_SHORT).show();
            }
            multiSelectionController.reset();
            handled = true;
        }
        return handled;
    }

    @Override
    public final boolean test(Object obj) {
        return EmbeddingAdapter.a((SplitPairRule) this.target, (Pair) obj);
    }
}
