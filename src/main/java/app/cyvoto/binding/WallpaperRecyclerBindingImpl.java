/*
 * Concrete binding for the recycler layout with no variables. dirtyFlags, read and written under
 * the instance lock, is set by invalidateAll and cleared by executeBindings, which touches no
 * view.
 */
package app.cyvoto.binding;

import android.view.View;

import com.liveeffectlib.wallpaper.WallpaperRecyclerView;

public final class WallpaperRecyclerBindingImpl extends WallpaperRecyclerBinding {

    public long dirtyFlags;

    public WallpaperRecyclerBindingImpl(Object _bindingComponent, View _root, WallpaperRecyclerView wallpaperRecycler) {
        super(_bindingComponent, _root, wallpaperRecycler);
    }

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
     * Returns true for any id and value and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
