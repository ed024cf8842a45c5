/*
 * Concrete menu binding with no variables or expressions: its only state is dirtyFlags, guarded by
 * the instance lock, which invalidateAll sets and executeBindings clears, so hasPendingBindings
 * reports whether a requested rebind has not run yet.
 */
package app.cyvoto.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrovan.parallax.R;

public final class AddWallpaperMenuBindingImpl extends AddWallpaperMenuBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps seven layout view ids to the indexes 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_title, 1);
        sViewsWithIds.put(R.id.add_image, 2);
        sViewsWithIds.put(R.id.add_gif_file, 3);
        sViewsWithIds.put(R.id.add_gif_folder, 4);
        sViewsWithIds.put(R.id.add_video, 5);
        sViewsWithIds.put(R.id.add_video_bg, 6);
        sViewsWithIds.put(R.id.add_parallax, 7);
    }

    public long dirtyFlags;

    public AddWallpaperMenuBindingImpl(Object _bindingComponent, View _root, TextView settingTitle, TextView addImage, TextView addGifFile, TextView addGifFolder, TextView addVideo, TextView addVideoBg) {
        super(_bindingComponent, _root, settingTitle, addImage, addGifFile, addGifFolder, addVideo, addVideoBg);
    }

    /**
     * The flag is set under the lock, and requestRebind is called only after the lock is released,
     * asking the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every variable id as handled without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole rebind, since there are no expressions to evaluate and no
     * view is written.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
